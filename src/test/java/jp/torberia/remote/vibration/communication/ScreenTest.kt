/*
 * Tests one screen at a time: switching mode, composing a pattern and its total, the settings
 * dialog's steps and bounds, dialogs that survive recreation, stopping vibration, the stored
 * resume count, and how the pattern text wraps. Times come from four settings (interval, long,
 * short and space), with one interval between each two entries.
 */
package jp.torberia.remote.vibration.communication

import android.content.Context
import android.widget.Button
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class ScreenTest {

    @Test
    fun changingModeTogglesReceiveAndTransmit() {
        val phone = launch()
        phone.tap(R.id.userStatusChange)
        assertEquals("Change Mode ?", alertTitle())
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("Receive", phone.text(R.id.userStatusText))

        phone.changeMode()
        assertEquals("Transmit", phone.text(R.id.userStatusText))
        assertEquals(R.drawable.transmit, phone.statusImage())
        // Transmit mode alone does not enable the entry buttons; a room is needed too.
        assertFalse(phone.requireViewById<View>(R.id.addLongBtn).isEnabled)
        phone.joinRoom("201")
        assertTrue(phone.requireViewById<View>(R.id.addLongBtn).isEnabled)

        phone.tap(R.id.addLongBtn)
        // The reset leaves only what the mode change does, so isCancelled below comes from
        // switching back to Receive.
        ShadowVibrator.reset()
        phone.changeMode()
        assertEquals("Receive", phone.text(R.id.userStatusText))
        assertEquals(R.drawable.receive, phone.statusImage())
        assertFalse(phone.requireViewById<View>(R.id.addLongBtn).isEnabled)
        assertEquals("", phone.text(R.id.vibrationText))
        assertTrue(phone.vibrator().isCancelled)
    }

    @Test
    fun composingBuildsThePatternAndItsTotal() {
        val phone = transmitter("202")
        phone.tap(R.id.addLongBtn, R.id.addShortBtn, R.id.addSpaceBtn)
        // Long shows as －, short as ・, and space as a full-width space.
        assertEquals("－・　", phone.text(R.id.vibrationText))
        // 2400 = 600 long + 300 + 200 short + 300 + 1000 space: two intervals for three entries.
        assertEquals("total time: 2400 ms", phone.text(R.id.totalTimeText))
        phone.tap(R.id.backBtn)
        assertEquals("－・", phone.text(R.id.vibrationText))
        // After back, 1100 = 600 + 300 + 200: the interval before the removed space goes too.
        assertEquals("total time: 1100 ms", phone.text(R.id.totalTimeText))
        // Three backs on two entries: the extra one, on an empty pattern, changes nothing.
        phone.tap(R.id.backBtn, R.id.backBtn, R.id.backBtn)
        assertEquals("", phone.text(R.id.vibrationText))
        assertEquals("total time: 0 ms", phone.text(R.id.totalTimeText))

        phone.tap(R.id.addShortBtn, R.id.clearBtn)
        assertEquals("Delete All ?", alertTitle())
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("・", phone.text(R.id.vibrationText))
        phone.tap(R.id.clearBtn)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("", phone.text(R.id.vibrationText))
        assertEquals("total time: 0 ms", phone.text(R.id.totalTimeText))
    }

    @Test
    fun totalLeavesOutTheIntervalAsSet() {
        val phone = transmitter("203")
        phone.tap(R.id.settingsBtn)
        val settings = phone.dialog("SettingDialog")
        // Two steps of 100 take the interval from 300 to 500 ms, so the total below is 600 + 500 +
        // 200.
        repeat(2) { settings.requireViewById<View>(R.id.intervalPlus).performClick() }
        phone.tap(R.id.addLongBtn, R.id.addShortBtn)
        assertEquals("total time: 1300 ms", phone.text(R.id.totalTimeText))
        phone.tap(R.id.sendBtn)
        assertEquals("Timer: 1300 ms", phone.text(R.id.timerText))
    }

    /**
     * Each row holds the minus, value and plus views for one setting, in the order of the defaults
     * checked below.
     */
    private val rows = listOf(
        listOf(R.id.intervalMinus, R.id.intervalTime, R.id.intervalPlus),
        listOf(R.id.longVibrationMinus, R.id.longVibrationTime, R.id.longVibrationPlus),
        listOf(R.id.shortVibrationMinus, R.id.shortVibrationTime, R.id.shortVibrationPlus),
        listOf(R.id.spaceMinus, R.id.spaceTime, R.id.spacePlus))

    @Test
    fun settingsChangeEachTimeByAStepAndTheTotalAtOnce() {
        val phone = transmitter("204")
        phone.tap(R.id.addLongBtn, R.id.addSpaceBtn, R.id.addShortBtn)
        phone.tap(R.id.settingsBtn)
        val settings = phone.dialog("SettingDialog")
        val shown = rows.map { (_, time, _) -> settings.requireViewById<TextView>(time).text.toString() }
        assertEquals(listOf("300 ms", "600 ms", "200 ms", "1000 ms"), shown)

        // "132": long, space and short, with two intervals between them.
        val totals = rows.map { (minus, time, plus) ->
            settings.requireViewById<View>(plus).performClick()
            // Read right after plus, so the total must already follow the new value.
            val up = settings.requireViewById<TextView>(time).text.toString() to phone.text(R.id.totalTimeText)
            settings.requireViewById<View>(minus).performClick()
            up
        }
        // The interval's step counts twice (2600); a step of long, short or space counts once
        // (2500).
        assertEquals(listOf(
            "400 ms" to "total time: 2600 ms", "700 ms" to "total time: 2500 ms",
            "300 ms" to "total time: 2500 ms", "1100 ms" to "total time: 2500 ms"), totals)
        assertEquals("total time: 2400 ms", phone.text(R.id.totalTimeText))
    }

    @Test
    fun settingsStayWithin100And3000() {
        val phone = launch()
        phone.tap(R.id.settingsBtn)
        val settings = phone.dialog("SettingDialog")
        for ((minus, time, plus) in rows) {
            // 30 steps pass both bounds from any default: going down from 1000 needs 9, and going
            // up from 100 reaches 3000 after 29.
            repeat(30) { settings.requireViewById<View>(minus).performClick() }
            assertEquals("100 ms", settings.requireViewById<TextView>(time).text.toString())
            repeat(30) { settings.requireViewById<View>(plus).performClick() }
            assertEquals("3000 ms", settings.requireViewById<TextView>(time).text.toString())
        }
    }

    @Test
    fun dialogsOutliveTheScreenBeingRecreated() {
        val screen = start()
        screen.get().tap(R.id.room)
        // recreate builds a new activity; the restored dialog must act on it, not on the old one.
        screen.recreate()
        idle()
        screen.get().enter("206")
        assertEquals("Room: 206", screen.get().text(R.id.roomName))

        screen.get().tap(R.id.settingsBtn)
        screen.recreate()
        idle()
        screen.get().dialog("SettingDialog").requireViewById<View>(R.id.intervalPlus).performClick()
        // The click from the restored settings dialog set the new activity's intervalTime from 300
        // to 400.
        assertEquals(400L, screen.get().intervalTime)
    }

    @Test
    fun stopAsksThenCancelsTheVibration() {
        val phone = launch()
        phone.tap(R.id.stopBtn)
        assertEquals("Stop Vibration ?", alertTitle())
        answer(AlertDialog.BUTTON_NEGATIVE)
        // The negative answer leaves the vibration running.
        assertFalse(phone.vibrator().isCancelled)
        phone.tap(R.id.stopBtn)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(phone.vibrator().isCancelled)
    }

    @Test
    fun resumesCountUntilTheReviewPrompt() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("dataStore", Context.MODE_PRIVATE)
        fun resumeFrom(count: Int): Int {
            preferences.edit().putInt("reviewCount", count).commit()
            start()
            return preferences.getInt("reviewCount", 0)
        }
        // Counts below 20 rise by one per start; 20 and above are left as they are.
        assertEquals(listOf(1, 20, 20, 50, 51), listOf(0, 19, 20, 50, 51).map { resumeFrom(it) })
    }

    @Test
    fun aLongPatternWrapsToTheViewWidth() {
        val phone = transmitter("205")
        val view = phone.requireViewById<WrapTextView>(R.id.vibrationText)
        val width = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
        repeat(width + 10) { phone.requireViewById<Button>(R.id.addShortBtn).performClick() }
        val lines = view.text.split("\n")
        assertEquals(2, lines.size)
        assertTrue(lines.all { android.text.Layout.getDesiredWidth(it, view.paint) <= width })
        // No symbol is lost in wrapping: split drops only the inserted newline.
        assertEquals(width + 10, lines.sumOf { it.length })
    }

    @Test
    fun wrapFilterBreaksBeforeTheCharacterThatOverflows() {
        val view = WrapTextView(RuntimeEnvironment.getApplication(), null)
        val width = android.text.Layout.getDesiredWidth("－・　", view.paint).toInt()
        view.layout(0, 0, width, 100)
        // A newline in the text starts a line of its own.
        view.text = "－・\n－・　－"
        // The existing newline starts a line, and the second line breaks before the － that would
        // overflow.
        assertEquals("－・\n－・　\n－", view.text.toString())
    }
}
