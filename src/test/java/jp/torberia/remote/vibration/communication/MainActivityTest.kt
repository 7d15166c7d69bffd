/*
 * Launches MainActivity once and checks its starting screen: no action bar, no room, Receive mode,
 * hidden progress and leave icon, and a disabled send button. It also checks what the consent flow
 * left behind, the privacy button and the banner.
 */
package jp.torberia.remote.vibration.communication

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsTheStartState() {
        // launch idles the main looper after setup, so posted work such as the consent callbacks
        // has run before the checks.
        val activity = launch()

        assertNull(activity.supportActionBar)
        assertEquals("Room: None", activity.text(R.id.roomName))
        assertEquals("Receive", activity.text(R.id.userStatusText))
        assertEquals(R.drawable.receive, activity.statusImage())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progress).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.roomBatu).visibility)
        assertFalse(activity.requireViewById<View>(R.id.sendBtn).isEnabled)
        // The consent stand-in asks the user and requires privacy options, so both show.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.gdprBtn).visibility)
        // loadBanner adds this AdView as the container's first child once canRequestAds is true.
        assertTrue(activity.requireViewById<ViewGroup>(R.id.adViewContainer).getChildAt(0) is AdView)
    }
}
