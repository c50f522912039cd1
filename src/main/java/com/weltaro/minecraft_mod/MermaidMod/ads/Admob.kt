package com.weltaro.minecraft_mod.MermaidMod.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Holds the loaded AdMob interstitial; null until one loads and again once it has been shown.
 */
var admobInterstitial: InterstitialAd? = null

/**
 * Sets how many of the next showInterstitial calls are skipped after an interstitial was shown.
 */
fun setIntervalCounter(interval: Int) {
    // With 2, the next two showInterstitial calls are skipped and the third may show an ad.
    intervalCounter = interval
}

/**
 * Skips SDK initialization when no AdMob unit id is configured; otherwise the first interstitial is
 * requested right away.
 */
fun initAdmobAds(activity: Activity) {
    // All three ids empty turns AdMob off entirely, so MobileAds is never initialized.
    if (ITEM_MODEL.admob_banner.isEmpty() && ITEM_MODEL.admob_interstitial.isEmpty() && ITEM_MODEL.admob_native.isEmpty()) {
        Log.d("LOG", "Admob ads disable")
    } else {
        Log.d("LOG", "Init Admob Ads")
        // The SDK is initialized before the first interstitial is requested.
        MobileAds.initialize(activity)
        initAdmobInterstitial(activity)
    }
}

/**
 * ORDER is the priority slot to try next. If there is no ID or the load fails, control returns to
 * initBanner so the next network in the list gets the container.
 */
fun initAdmobBanner(activity: Activity, ad_view_container: RelativeLayout, ORDER: Int) {
    if (ITEM_MODEL.admob_banner.isEmpty()) {
        Log.d("LOG", "Admob Banner ID Not Set")
        initBanner(activity, ad_view_container, ORDER)
    } else {
        Log.d("LOG", "Admob Banner Init")
        // The container is emptied first and the view is added only once it loads, so a failure
        // leaves it empty for the next network.
        ad_view_container.removeAllViews()
        val adView = AdView(activity)
        adView.adUnitId = ITEM_MODEL.admob_banner
        adView.setAdSize(AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Log.d("LOG", "Admob Banner onAdLoaded")
                ad_view_container.addView(adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("LOG", "Admob Banner onAdFailedToLoad " + error.message)
                initBanner(activity, ad_view_container, ORDER)
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}

/**
 * Loads one native ad into the small layout; without an ID or on failure, the native chain goes on
 * with the next slot.
 */
fun initAdmobNative(activity: Activity, lyNativeAds: RelativeLayout, ORDER: Int) {
    if (ITEM_MODEL.admob_native.isEmpty()) {
        Log.d("LOG", "Admob Native ID Not Set")
        initNative(activity, lyNativeAds, ORDER)
    } else {
        Log.d("LOG", "Admob Native Init")
        lyNativeAds.removeAllViews()
        AdLoader.Builder(activity, ITEM_MODEL.admob_native)
            .forNativeAd { nativeAd ->
                Log.d("LOG", "Admob Native onNativeAdLoaded")
                // Inflated without attaching, because the view is filled before it is added by
                // hand.
                val adView = activity.layoutInflater.inflate(R.layout.native_ads_layout_admob_small, lyNativeAds, false) as NativeAdView
                populateAdmobNativeSmall(nativeAd, adView)
                lyNativeAds.addView(adView)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("LOG", "Admob Native onAdFailedToLoad " + error.message)
                    initNative(activity, lyNativeAds, ORDER)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}

/**
 * Loads the next interstitial, and again each time one is dismissed.
 */
fun initAdmobInterstitial(activity: Activity) {
    if (ITEM_MODEL.admob_interstitial.isEmpty()) {
        Log.d("LOG", "Admob Interstitial ID Not Set")
        // No request is made, and admobInterstitial keeps whatever it held.
        return
    }
    InterstitialAd.load(activity, ITEM_MODEL.admob_interstitial, AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("LOG", "Admob Interstitial onAdLoaded")
                // Kept until showInterstitialAdmob takes it. The dismiss callback below loads the
                // next one.
                admobInterstitial = interstitialAd
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("LOG", "Admob Interstitial onAdDismissedFullScreenContent")
                        // Reloading on dismissal keeps one interstitial ready for the next show.
                        initAdmobInterstitial(activity)
                    }
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("LOG", "Admob Interstitial onAdFailedToLoad " + error.message)
                // Null makes showInterstitialAdmob hand the call on to the next network.
                admobInterstitial = null
            }
        })
}

/**
 * Shows a loaded interstitial and restarts the interval counter; otherwise the next network in the
 * interstitial priority list is tried.
 */
fun showInterstitialAdmob(activity: Activity, ORDER: Int = 0) {
    val interstitial = admobInterstitial
    if (interstitial != null) {
        // Cleared before show so the same ad is not shown twice. A new one comes only through the
        // dismiss callback.
        admobInterstitial = null
        interstitial.show(activity)
        // The counter restarts only after a show, so missed calls leave it as it is.
        setIntervalCounter(ITEM_MODEL.interstitial_interval)
        Log.d("LOG", "Interstitial Admob Show")
    } else {
        Log.d("LOG", "Interstitial Admob not loaded")
        // Returns to the priority chain with this ORDER.
        showInterstitial(activity, ORDER)
    }
}
