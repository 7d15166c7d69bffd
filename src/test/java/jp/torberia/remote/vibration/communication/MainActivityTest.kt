package jp.torberia.remote.vibration.communication

import android.os.Looper
import android.view.View
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsTheStartState() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportActionBar)
        assertEquals("Room: None", activity.requireViewById<android.widget.TextView>(R.id.roomName).text.toString())
        assertEquals("Receive", activity.requireViewById<android.widget.TextView>(R.id.userStatusText).text.toString())
        assertEquals(R.drawable.receive, shadowOf(activity.requireViewById<android.widget.ImageView>(R.id.userStatusImage).drawable).createdFromResId)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progress).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.roomBatu).visibility)
        assertFalse(activity.requireViewById<View>(R.id.sendBtn).isEnabled)
        // The consent stand-in asks the user and requires privacy options, so both show.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.gdprBtn).visibility)
        assertTrue(activity.requireViewById<android.view.ViewGroup>(R.id.adViewContainer).getChildAt(0) is AdView)
    }
}
