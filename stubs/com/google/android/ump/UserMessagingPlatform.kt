// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
// the consent service, which is not served here. It answers as for a user who must be asked:
// the consent update succeeds with privacy options required, and each form ends at once,
// consented, after which ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context) = consentInformation

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        endConsented(listener)

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        endConsented(listener)

    private fun endConsented(listener: ConsentForm.OnConsentFormDismissedListener) {
        consentInformation.consented = true
        listener.onConsentFormDismissed(null)
    }
}

class ConsentInformation internal constructor() {
    internal var consented = false

    val privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) = onSuccess.onConsentInfoUpdateSuccess()

    fun canRequestAds() = consented

    enum class PrivacyOptionsRequirementStatus { REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class FormError internal constructor(val message: String)
