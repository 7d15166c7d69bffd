/*
 * Runs the consent flow and, once it allows ads, adds a banner to adViewContainer. Nothing happens
 * until checkGdpr is called. It asks for a consent update, and only on success lets UMP show its
 * form if one is needed. The form's dismissal callback then reads consentInformation to decide
 * whether to load the banner and whether to show gdprBtn, whose click handler opens the privacy
 * options form.
 */
package jp.torberia.remote.vibration.communication

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks for consent through UMP, then shows the banner in adViewContainer when ads may be
 * requested. gdprBtn shows only when privacy options are required, and opens them.
 */
class AdmobSettings(private val activity: Activity, private val gdprBtn: ImageButton, private val adViewContainer: FrameLayout) {

    /**
     * Read in the dismissal callback, after the form has run, so canRequestAds reflects the answer
     * just given.
     */
    private val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

    fun checkGdpr(){
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                if (formError != null) Log.w("TEST", formError.message)
                // Checked even when the form reported an error, since consent given earlier may
                // still allow ads.
                if (consentInformation.canRequestAds()) loadBanner()
                if (consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    gdprBtn.visibility = View.VISIBLE
                }
            }
        }, { requestConsentError ->
            Log.w("TEST", requestConsentError.message)
        })

        gdprBtn.setOnClickListener {
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                if (formError != null) Log.w("TEST", formError.message)
            }
        }
    }

    private fun loadBanner(){
        val adView = AdView(activity)
        // The unit ID and size are set before loadAd, as the Mobile Ads SDK requires.
        adView.adUnitId = activity.getString(R.string.banner_ad_unit_id)
        adView.setAdSize(AdSize.BANNER)
        adViewContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
