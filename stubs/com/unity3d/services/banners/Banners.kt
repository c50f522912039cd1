// Stand-in for Unity Ads 3.x (not served on Maven Central; its ads need Unity's servers). Called
// members only: a placement is ready once the SDK is initialised, and a show reports start, then finish.
package com.unity3d.services.banners

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout

class BannerErrorInfo(val errorMessage: String)

class UnityBannerSize(val width: Int, val height: Int) {
    companion object {
        /**
         * Always 320 by 50 here; Unity sizes it to the screen.
         */
        fun getDynamicSize(context: Context) = UnityBannerSize(320, 50)
    }
}

/** A banner: a plain grey area, at the size's width and height; a non-empty placement id loads. */
class BannerView(activity: Activity, private val placementId: String?, size: UnityBannerSize) : FrameLayout(activity) {
    var listener: IListener? = null

    init {
        minimumWidth = (size.width * resources.displayMetrics.density).toInt()
        minimumHeight = (size.height * resources.displayMetrics.density).toInt()
        setBackgroundColor(Color.LTGRAY)
    }

    interface IListener {
        fun onBannerLoaded(bannerView: BannerView?)
        fun onBannerClick(bannerView: BannerView?)
        fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?)
        fun onBannerLeftApplication(bannerView: BannerView?)
    }

    fun load() {
        if (placementId.isNullOrEmpty()) listener?.onBannerFailedToLoad(this, BannerErrorInfo("No fill"))
        else listener?.onBannerLoaded(this)
    }
}
