// Stand-in for Google Mobile Ads (play-services-ads is not on Maven Central; its ads need Google's
// servers). Called members only: a load with a non-empty ad unit id reports a blank ad loaded.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

/** No ad server to reach, so there is nothing to set up. */
object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

internal val NO_FILL = LoadAdError(3, "No fill")

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
    }
}

/** A banner: a plain grey area, at the size's width and height. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener: AdListener? = null

    init {
        setBackgroundColor(Color.LTGRAY)
    }

    fun setAdSize(size: AdSize) {
        minimumWidth = (size.width * resources.displayMetrics.density).toInt()
        minimumHeight = (size.height * resources.displayMetrics.density).toInt()
    }

    fun loadAd(request: AdRequest) {
        if (adUnitId.isEmpty()) adListener?.onAdFailedToLoad(NO_FILL) else adListener?.onAdLoaded()
    }
}

class AdLoader private constructor(
    private val context: Context,
    private val adUnitId: String,
    private val nativeListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?
) {
    class Builder(private val context: Context, private val adUnitId: String) {
        private var nativeListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { nativeListener = listener }
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun build() = AdLoader(context, adUnitId, nativeListener, adListener)
    }

    /**
     * Listeners run before loadAd returns; in Google Mobile Ads they are called later, once a load
     * ends.
     */
    fun loadAd(request: AdRequest) {
        if (adUnitId.isEmpty()) {
            adListener?.onAdFailedToLoad(NO_FILL)
        } else {
            nativeListener?.onNativeAdLoaded(NativeAd())
            adListener?.onAdLoaded()
        }
    }
}
