// Stand-in for Google Mobile Ads (play-services-ads is not on Maven Central; its ads need Google's
// servers). Called members only: a load with a non-empty ad unit id reports a blank ad loaded.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.NO_FILL

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Reports shown, then dismissed. */
    fun show(activity: Activity) {
        // Both fire at once; real ads dismiss when the user closes them.
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(NO_FILL) else callback.onAdLoaded(InterstitialAd())
        }
    }
}
