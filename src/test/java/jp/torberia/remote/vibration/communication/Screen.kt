package jp.torberia.remote.vibration.communication

import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVibrator

// What a user does on the launched app's screen, for the tests.

fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

fun launch(): MainActivity = start().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

fun MainActivity.statusImage() = shadowOf(requireViewById<ImageView>(R.id.userStatusImage).drawable).createdFromResId

fun MainActivity.tap(vararg ids: Int) = ids.forEach { requireViewById<View>(it).performClick(); idle() }

fun MainActivity.dialog(tag: String) = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()

/** Types the number into the open room dialog and taps Enter. */
fun MainActivity.enter(room: String) {
    dialog("CustomDialog").requireViewById<EditText>(R.id.roomNumberEdit).setText(room)
    dialog("CustomDialog").requireViewById<View>(R.id.enterBtn).performClick()
    idle()
}

fun MainActivity.joinRoom(room: String) {
    tap(R.id.room)
    enter(room)
}

fun alertTitle() = ShadowDialog.getLatestDialog().requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString()

/** Taps a button of the alert that is showing, e.g. AlertDialog.BUTTON_POSITIVE. */
fun answer(which: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    idle()
}

fun MainActivity.changeMode() {
    tap(R.id.userStatusChange)
    answer(AlertDialog.BUTTON_POSITIVE)
}

/** A phone in Transmit mode in the given room, where the entry buttons work. */
fun transmitter(room: String) = launch().apply {
    joinRoom(room)
    changeMode()
}

fun MainActivity.vibrator(): ShadowVibrator = shadowOf(getSystemService(VibratorManager::class.java)!!.defaultVibrator)

fun room(number: String) = FirebaseFirestore.getInstance().collection("Rooms").document(number).get().result.data
