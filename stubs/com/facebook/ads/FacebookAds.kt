// Stand-in for Facebook Audience Network (not served on Maven Central; its ads need Facebook's
// servers). Called members only: a load with a non-empty placement id reports a blank ad loaded.
package com.facebook.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

enum class AdSize(val height: Int) { BANNER_HEIGHT_50(50) }

class LoadAdConfig(val listener: AdListener?)

class LoadAdConfigBuilder {
    private var listener: AdListener? = null
    fun withAdListener(listener: AdListener) = apply { this.listener = listener }
    fun build() = LoadAdConfig(listener)
}

/** Reports the load to the listener; true when the ad loaded. */
internal fun reportLoad(ad: Ad, placementId: String?, listener: AdListener?): Boolean {
    if (placementId.isNullOrEmpty()) {
        listener?.onError(ad, AdError(1001, "No fill"))
        return false
    }
    listener?.onAdLoaded(ad)
    return true
}

object AudienceNetworkAds {
    fun interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitResult(val isSuccess: Boolean)

    class InitSettingsBuilder {
        private var listener: InitListener? = null
        fun withInitListener(listener: InitListener) = apply { this.listener = listener }
        /**
         * This stub reports success within the call, with no setup work; the real SDK initialises
         * asynchronously and reports the result later.
         */
        fun initialize() = listener?.onInitialized(InitResult(true))
    }

    fun buildInitSettings(context: Context) = InitSettingsBuilder()
}

/** A banner: a plain grey area, 320dp wide at the size's height. */
class AdView(context: Context, private val placementId: String?, size: AdSize) : RelativeLayout(context), Ad {
    init {
        minimumWidth = (320 * resources.displayMetrics.density).toInt()
        minimumHeight = (size.height * resources.displayMetrics.density).toInt()
        setBackgroundColor(Color.LTGRAY)
    }

    fun buildLoadAdConfig() = LoadAdConfigBuilder()
    fun loadAd(config: LoadAdConfig) = reportLoad(this, placementId, config.listener)
}

class InterstitialAd(context: Context, private val placementId: String?) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set

    fun buildLoadAdConfig() = LoadAdConfigBuilder()
    fun loadAd(config: LoadAdConfig?) {
        listener = config?.listener as InterstitialAdListener?
        loadAd()
    }

    fun loadAd() {
        isAdLoaded = reportLoad(this, placementId, listener)
    }

    /**
     * Displayed and dismissed are reported back to back with nothing on screen; the real
     * interstitial reports dismissal only when the user closes the full-screen ad.
     */
    fun show(): Boolean {
        if (!isAdLoaded) return false
        isAdLoaded = false
        listener?.onInterstitialDisplayed(this)
        listener?.onInterstitialDismissed(this)
        return true
    }
}

/** A native ad with no assets: every text is null. */
open class NativeAd(context: Context, private val placementId: String?) : Ad {
    private var listener: AdListener? = null
    private var clickableViews: List<View> = emptyList()
    val advertiserName: String? = null
    val adBodyText: String? = null
    val adCallToAction: String? = null
    val sponsoredTranslation: String? = null

    fun buildLoadAdConfig() = LoadAdConfigBuilder()
    fun loadAd(config: LoadAdConfig) {
        listener = config.listener
        reportLoad(this, placementId, listener)
    }

    fun registerViewForInteraction(view: View, mediaView: ImageView, iconView: ImageView, clickableViews: List<View>) {
        this.clickableViews = clickableViews
        clickableViews.forEach { it.setOnClickListener { listener?.onAdClicked(this) } }
    }

    fun unregisterView() {
        clickableViews.forEach { it.setOnClickListener(null) }
        clickableViews = emptyList()
    }
}

class NativeBannerAd(context: Context, placementId: String?) : NativeAd(context, placementId)

object NativeBannerAdView {
    enum class Type(val height: Int) { HEIGHT_100(100) }

    /** A blank view at the type's height. */
    fun render(context: Context, ad: NativeBannerAd, type: Type): View = View(context).apply {
        minimumHeight = (type.height * resources.displayMetrics.density).toInt()
    }
}
