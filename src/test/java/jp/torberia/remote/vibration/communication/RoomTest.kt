/*
 * Tests joining, leaving, sending to and receiving from rooms. Several MainActivity instances in
 * one process act as phones that share one Firestore store. Helpers such as tap, enter and answer
 * idle the main looper after each action, so snapshot callbacks posted by a write have arrived
 * before the next assertion.
 */
package jp.torberia.remote.vibration.communication

import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVibrator

// Each test has a room of its own: the Firestore stand-in keeps its rooms for the whole run.
@RunWith(RobolectricTestRunner::class)
class RoomTest {

    @Test
    fun enteringANewRoomCreatesItAndConnects() {
        val phone = launch()
        phone.tap(R.id.room)
        // An empty number makes the enter button return early, so the dialog stays open and no
        // room is set.
        phone.enter("")
        assertTrue(phone.dialog("CustomDialog").isShowing)
        assertEquals("Room: None", phone.text(R.id.roomName))

        phone.enter("101")
        assertNull(phone.supportFragmentManager.findFragmentByTag("CustomDialog"))
        // A new room is written with these default timings in ms and an empty pattern; seqNumber
        // is left out because later tests read its value instead of fixing it.
        val timings = mapOf("long" to 600L, "short" to 200L, "interval" to 300L, "space" to 1000L, "pattern" to "")
        assertEquals(timings, room("101")!!.filterKeys { it != "seqNumber" })
        assertEquals("Room: 101", phone.text(R.id.roomName))
        assertEquals(View.VISIBLE, phone.requireViewById<View>(R.id.roomBatu).visibility)
        assertEquals(View.GONE, phone.requireViewById<View>(R.id.progress).visibility)
        assertFalse(phone.requireViewById<View>(R.id.addLongBtn).isEnabled)
        phone.changeMode()
        assertTrue(phone.requireViewById<View>(R.id.addLongBtn).isEnabled)
    }

    @Test
    fun enteringAnExistingRoomOnlyListensToIt() {
        val sender = transmitter("102")
        sender.tap(R.id.addLongBtn, R.id.sendBtn)
        val sent = room("102")

        val phone = launch()
        phone.joinRoom("102")
        // Joining a room that already exists leaves its document as the sender wrote it.
        assertEquals(sent, room("102"))
        assertEquals("Room: 102", phone.text(R.id.roomName))
    }

    @Test
    fun leavingARoomDropsTheDraftAndItsUpdates() {
        val phone = transmitter("103")
        phone.tap(R.id.addShortBtn)
        phone.tap(R.id.room)
        assertEquals("Disconnect?", alertTitle())
        // Tapping the room while in one asks to disconnect; the negative answer keeps the room.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("Room: 103", phone.text(R.id.roomName))

        phone.tap(R.id.room)
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Room: None", phone.text(R.id.roomName))
        assertEquals(View.GONE, phone.requireViewById<View>(R.id.roomBatu).visibility)
        assertEquals("", phone.text(R.id.vibrationText))
        assertFalse(phone.requireViewById<View>(R.id.addShortBtn).isEnabled)

        // A later write to the room it left no longer reaches the first phone: its label and
        // buttons stay as they were after leaving.
        val other = transmitter("103")
        other.tap(R.id.addShortBtn, R.id.sendBtn)
        assertEquals("Room: None", phone.text(R.id.roomName))
        assertFalse(phone.requireViewById<View>(R.id.addShortBtn).isEnabled)
    }

    @Test
    fun sendingWritesThePatternAndCountsDown() {
        val phone = transmitter("104")
        val seqNumber = room("104")!!["seqNumber"] as Long
        // An empty pattern is not sent: seqNumber is unchanged and no toast shows.
        phone.tap(R.id.sendBtn)
        assertEquals(seqNumber, room("104")!!["seqNumber"])
        assertNull(ShadowToast.getTextOfLatestToast())

        phone.tap(R.id.addLongBtn, R.id.addShortBtn, R.id.addSpaceBtn, R.id.sendBtn)
        // Digits record the taps in order, here 1 long, 2 short, 3 space; each send raises
        // seqNumber by one.
        val sent = mapOf("long" to 600L, "short" to 200L, "interval" to 300L, "space" to 1000L, "pattern" to "123", "seqNumber" to seqNumber + 1)
        assertEquals(sent, room("104"))
        assertEquals("Send Success", ShadowToast.getTextOfLatestToast())
        // 2400 ms is 600 long + 300 interval + 200 short + 300 interval + 1000 space.
        assertEquals("Timer: 2400 ms", phone.text(R.id.timerText))

        // A new send replaces the countdown: "2" takes 200 ms.
        phone.tap(R.id.clearBtn)
        answer(AlertDialog.BUTTON_POSITIVE)
        phone.tap(R.id.addShortBtn, R.id.sendBtn)
        // Only changes of the shown text are kept, so the list holds each value once, in order,
        // ending at 0 ms.
        val shown = mutableListOf(phone.text(R.id.timerText))
        repeat(20) {
            Thread.sleep(50)
            idle()
            if (phone.text(R.id.timerText) != shown.last()) shown += phone.text(R.id.timerText)
        }
        assertEquals(listOf("Timer: 200 ms", "Timer: 100 ms", "Timer: 0 ms"), shown)
    }

    @Test
    fun receivingShowsAndPlaysThePattern() {
        val receiver = launch()
        receiver.joinRoom("105")
        val sender = transmitter("105")

        // The first pattern sent to a new room plays.
        sender.tap(R.id.addLongBtn, R.id.addSpaceBtn, R.id.addShortBtn, R.id.sendBtn)
        assertEquals("－　・", receiver.text(R.id.vibrationText))
        // Off and on times alternate, starting with a 300 ms interval: 600 long, then 1600 of
        // silence for interval, space and interval (300 + 1000 + 300), then 200 short.
        assertArrayEquals(longArrayOf(300, 600, 1600, 200), receiver.vibrator().pattern)

        // Spaces alone are shown, with nothing to play.
        ShadowVibrator.reset()
        sender.tap(R.id.clearBtn)
        answer(AlertDialog.BUTTON_POSITIVE)
        sender.tap(R.id.addSpaceBtn, R.id.sendBtn)
        assertEquals("　", receiver.text(R.id.vibrationText))
        // The pattern stays null after the reset: no vibration was started.
        assertNull(receiver.vibrator().pattern)
    }

    @Test
    fun joiningReplaysNothingWhileEachLaterSendPlaysOnce() {
        val sender = transmitter("106")
        sender.tap(R.id.addShortBtn, R.id.sendBtn)

        val receiver = launch()
        receiver.joinRoom("106")
        // A document that already holds a pattern when joined is neither shown nor played.
        assertEquals("", receiver.text(R.id.vibrationText))
        assertNull(receiver.vibrator().pattern)
        // Nor after leaving: what it had seen there does not count in the next room.
        receiver.tap(R.id.room)
        answer(AlertDialog.BUTTON_POSITIVE)
        sender.tap(R.id.sendBtn)
        receiver.joinRoom("106")
        // A send made while the phone was out of the room is likewise not played on rejoining.
        assertNull(receiver.vibrator().pattern)

        // The same pattern again is a new send, and plays; nothing plays twice.
        sender.tap(R.id.sendBtn)
        // The pattern is unchanged but the send is new, so it plays: 300 ms off, then 200 ms
        // short.
        assertArrayEquals(longArrayOf(300, 200), receiver.vibrator().pattern)
        ShadowVibrator.reset()
        idle()
        // Running the pending callbacks after the reset does not play it a second time.
        assertNull(receiver.vibrator().pattern)
        sender.tap(R.id.sendBtn)
        assertEquals("・", receiver.text(R.id.vibrationText))
        assertArrayEquals(longArrayOf(300, 200), receiver.vibrator().pattern)
    }

    @Test
    fun aClosedScreenNoLongerListensNorCountsDown() {
        val receiver = start()
        receiver.get().joinRoom("107")
        val sender = start()
        sender.get().joinRoom("107")
        sender.get().changeMode()
        receiver.destroy()
        ShadowVibrator.reset()
        sender.get().tap(R.id.addShortBtn, R.id.sendBtn)
        // Nothing vibrates after the reset, because the destroyed receiver gets no more writes.
        assertNull(sender.get().vibrator().pattern)

        sender.destroy()
        Thread.sleep(300)
        idle()
        // 300 ms after the sender is destroyed, the timer still shows its first value, 200 ms.
        assertEquals("Timer: 200 ms", sender.get().text(R.id.timerText))
    }
}
