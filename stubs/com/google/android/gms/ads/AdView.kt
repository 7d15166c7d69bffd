// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), the ad service, which
// is not served here. AdView is a plain, empty frame: loadAd shows nothing.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""

    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) {}
}

class AdSize private constructor() {
    companion object {
        @JvmField
        val BANNER = AdSize()
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
