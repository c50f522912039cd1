/*
 * Loads Meta Audience Network banner, native and interstitial ads using the placement IDs held in
 * ITEM_MODEL. Every loader takes an ORDER index that is already the next slot of the priority
 * waterfall in InitMobileAds. When its ID is empty or its load fails, the loader hands control
 * back to initBanner, initNative or showInterstitial with that ORDER, so the next network is
 * tried. SDK initialization must finish before the interstitial is created. The shared
 * facebookInterstitial is only filled in after that, so showInterstitialFacebook falls back to the
 * waterfall until then.
 */
package com.weltaro.minecraft_mod.MermaidMod.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.activity.DetailActivity
import com.weltaro.minecraft_mod.MermaidMod.activity.MainActivity
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView

/**
 * Single interstitial shared by initFacebookInterstitial, which replaces it, and
 * showInterstitialFacebook, which reads it; it stays null until the SDK init callback runs with an
 * interstitial ID set.
 */
var facebookInterstitial : InterstitialAd?=null

fun initFacebookAds(activity: Activity) {

    // The SDK is initialized unless all three IDs are null or empty, so one non-empty ID is enough
    // to start it.
    if (ITEM_MODEL.facebook_banner.isNullOrEmpty() && ITEM_MODEL.facebook_interstitial.isNullOrEmpty() &&ITEM_MODEL.facebook_native.isNullOrEmpty()
    ) {
        Log.d("LOG", "Facebook ads disable")
    } else {
        Log.d("LOG", "Init Facebook Ads")

        AudienceNetworkAds.buildInitSettings(activity)
            .withInitListener { result ->
                Log.d("LOG", "Facebook Ads Initialized")
                // The interstitial is requested inside the init listener so the load only starts
                // after the SDK reports that initialization is done.
                initFacebookInterstitial(activity)
            }
            .initialize()

    }


}


/**
 * ORDER is the waterfall index to resume at if this network cannot serve; for example, initBanner
 * at index 0 calls this with 1, and a failure here continues with initBanner(…, 1).
 */
fun initFacebookBanner(activity: Activity, ad_view_container: RelativeLayout, ORDER: Int) {
    if (ITEM_MODEL.facebook_banner.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Banner ID Not Set")
        initBanner(activity,ad_view_container,ORDER)
    } else {
        Log.d("LOG", "Facebook Banner Init")
        // Clears whatever ad the container held before, so a new ad replaces the old one instead
        // of stacking on it.
        ad_view_container.removeAllViews()
        val adView = AdView(
            activity,
            ITEM_MODEL.facebook_banner,
            AdSize.BANNER_HEIGHT_50
        )
        val adListener: AdListener = object : AdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d("LOG", " Facebook Banner onError" + adError?.errorMessage)
                // The view is only added in onAdLoaded, so after a failed load the container stays
                // empty while the next network in the list is tried.
                initBanner(activity,ad_view_container,ORDER)

            }

            override fun onAdLoaded(ad: Ad) {
                Log.d("LOG", " Facebook Banner onAdLoaded")
                ad_view_container.addView(adView)
            }

            override fun onAdClicked(ad: Ad) {

                Log.d("LOG", " Facebook Banner onAdClicked")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("LOG", "Facebook Banner onLoggingImpression")
            }
        }
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build())

    }
}

fun initFacebookNativeBanner(activity: Activity,ad_view_container: RelativeLayout,ORDER: Int){
    Log.d("LOG", "Facebook Native Banner Init")
    ad_view_container.removeAllViews()
    val mNativeBannerAd = NativeBannerAd(activity, ITEM_MODEL.facebook_banner)
    val nativeAdListener: NativeAdListener = object : NativeAdListener {

        override fun onMediaDownloaded(ad: Ad) {
            Log.d("LOG", "Facebook Native Banner onMediaDownloaded")
        }

        override fun onError(ad: Ad, adError: AdError?) {
            Log.d("LOG", "Facebook Native Banner onError" + adError?.errorMessage)
            // A native banner error falls back to the native waterfall, not the banner one,
            // because this is reached from initFacebookNative.
            initNative(activity,ad_view_container,ORDER)
        }

        override fun onAdLoaded(ad: Ad) {
            Log.d("LOG", "Facebook Native Banner onAdLoaded")
            // Builds the view from the loaded ad with the SDK's fixed 100-dp-high template; no
            // layout from the app is used.
            val adView = NativeBannerAdView.render(
                activity,
                mNativeBannerAd,
                NativeBannerAdView.Type.HEIGHT_100
            )
            ad_view_container.addView(adView)

        }

        override fun onAdClicked(ad: Ad) {
            Log.d("LOG", "Facebook Native Banner onAdClicked")

        }

        override fun onLoggingImpression(ad: Ad) {
            Log.d("LOG", "Facebook Native Banner onLoggingImpression")
        }

    }

    mNativeBannerAd.loadAd(
        mNativeBannerAd.buildLoadAdConfig()
            .withAdListener(nativeAdListener)
            .build()
    )

}

fun initFacebookNative(activity: Activity,lyNativeAds: RelativeLayout,ORDER: Int = 0){
    if (ITEM_MODEL.facebook_native.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Native ID not set ")
        initNative(activity, lyNativeAds,ORDER)

    } else {
        // The layout depends on the activity type: "small" gives the native banner, and any other
        // value gives the medium layout, including the empty string used for other activities.
        val native_mode =
            if (activity is MainActivity) ITEM_MODEL.home_native_view else if (activity is DetailActivity) ITEM_MODEL.detail_native_view else ""
        if (native_mode == "small") {
            initFacebookNativeBanner(activity, lyNativeAds, ORDER)
        } else {
            initFacebookNativeMedium(activity, lyNativeAds, ORDER)
        }

    }

}
fun initFacebookNativeMedium(activity: Activity,ad_view_container: RelativeLayout,ORDER: Int){

    Log.d("LOG","Facebook Native Medium  Init")
    ad_view_container.removeAllViews()
    val inflater = activity.layoutInflater
    // Inflated with attachToRoot false, so the view is only attached in onAdLoaded after it has
    // been populated.
    val adView = inflater.inflate(R.layout.native_ads_layout_facebook, ad_view_container, false)
    val nativeAd = NativeAd(activity, ITEM_MODEL.facebook_native)
    val adListener: NativeAdListener = object : NativeAdListener {
        override fun onMediaDownloaded(ad: Ad) {
            Log.d("LOG","Facebook Native Medium onMediaDownloaded")
        }

        override fun onError(ad: Ad, adError: AdError?) {
            Log.d("LOG","Facebook Native Medium onError" + adError?.errorMessage)
            initNative(activity,ad_view_container,ORDER)
        }

        override fun onAdLoaded(ad: Ad) {
            Log.d("LOG","Facebook Native Medium onAdLoaded")
            // Only the ad created here is rendered; a callback carrying a different Ad returns
            // without adding anything.
            if (nativeAd == null || nativeAd != ad) {
                return
            }

            if (adView == null) {
                return
            }

            // Drops any earlier view registration before populateFacebookNative binds this ad to
            // the freshly inflated view.
            nativeAd.unregisterView()

            populateFacebookNative(
                nativeAd,
                adView
            )
            ad_view_container.addView(adView)
        }


        override fun onAdClicked(ad: Ad) {
            Log.d("LOG","Facebook Native Medium onAdClicked")
        }

        override fun onLoggingImpression(ad: Ad) {
            Log.d("LOG","Facebook Native Medium onLoggingImpression")
        }
    }

    // Request an ad
    nativeAd.loadAd(
        nativeAd.buildLoadAdConfig()
            .withAdListener(adListener)
            .build()
    )

}
fun initFacebookInterstitial(activity: Activity) {
    if (ITEM_MODEL.facebook_interstitial.isNullOrEmpty()) {
        Log.d("LOG", "Facebook Interstitial ID Not Set")
    } else {
        Log.d("LOG", "Init Facebook Interstitial ")
        // Each call creates a new instance and overwrites the global, so the most recent load is
        // the one shown.
        facebookInterstitial = InterstitialAd(
            activity,
            ITEM_MODEL.facebook_interstitial
        )
        facebookInterstitial?.loadAd(facebookInterstitial?.buildLoadAdConfig()?.withAdListener(object :
            InterstitialAdListener {
            override fun onInterstitialDismissed(ad: Ad) {
                Log.d("LOG", "Facebook Interstitial onInterstitialDismissed")
                // Requests a fresh ad after dismissal, so a later showInterstitialFacebook can
                // find one loaded.
                facebookInterstitial?.loadAd()
            }

            override fun onError(ad: Ad, adError: AdError?) {
                // Errors are only logged here; the fallback to another network happens at show
                // time, when isAdLoaded is still false.
                Log.d("LOG", "Facebook Interstitial onError " + adError?.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                Log.d("LOG", "Facebook Interstitial onAdLoaded")
            }

            override fun onAdClicked(ad: Ad) {
                Log.d("LOG", "Facebook Interstitial onAdClicked")
            }

            override fun onLoggingImpression(ad: Ad) {
                Log.d("LOG", "Facebook Interstitial onLoggingImpression")
            }

            override fun onInterstitialDisplayed(ad: Ad) {
                Log.d("LOG", "Facebook Interstitial onInterstitialDisplayed")
            }

        })?.build())
    }
}
 fun showInterstitialFacebook(activity: Activity,ORDER:Int=0) {
    // The ad is shown only when this is exactly true; a null instance or an unloaded ad both take
    // the else branch.
    if (facebookInterstitial?.isAdLoaded == true) {
        facebookInterstitial?.show()
        Log.d("LOG", "Interstitial Facebook Show")
    }else{
        Log.d("LOG", "Interstitial Facebook not loaded")
        // ORDER is already the next slot, so the waterfall moves past the Facebook entry instead
        // of looping back to it.
        showInterstitial(activity,ORDER)
    }
}
