// Stand-in for Google Mobile Ads (play-services-ads is not on Maven Central; its ads need Google's
// servers). Called members only: a load with a non-empty ad unit id reports a blank ad loaded.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A native ad with no assets: empty store and advertiser, and no other text. */
class NativeAd {
    val store: String = ""
    val advertiser: String = ""
    val headline: String? = null
    val body: String? = null
    val callToAction: String? = null
    val starRating: Double? = null
    val icon: Image? = null

    class Image(val drawable: Drawable?)

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var callToActionView: View? = null
    var headlineView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null
    var starRatingView: View? = null
    var bodyView: View? = null
    private var ad: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        // Only stored; the real view tracks clicks on its asset views.
        this.ad = ad
    }
}
