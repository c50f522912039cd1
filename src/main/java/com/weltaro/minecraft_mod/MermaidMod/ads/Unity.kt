/*
 * Sets up Unity Ads from the settings in the global ITEM_MODEL and shows its banner and
 * interstitial placements. When a Unity id is missing or the ad isn't available, it hands off to
 * initBanner or showInterstitial. initUnityAds is meant to run first: it initializes the SDK and
 * registers a listener that only logs lifecycle events. Banner loading is asynchronous, so the
 * view is attached to the container only from its load callback, and a failed load falls back the
 * same way as a missing id.
 */
package com.weltaro.minecraft_mod.MermaidMod.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * An empty game id turns Unity off completely: neither initialize nor addListener is called.
 */
fun initUnityAds(activity: Activity) {
    if (ITEM_MODEL.unity_game_id.isEmpty()) {
        Log.d("LOG", "Unity disable")
    } else {
        // unity_test_mode only chooses the SDK's test flag, and the application context is passed
        // rather than the activity.
        if (ITEM_MODEL.unity_test_mode) {
            Log.d("LOG", "Init Unity Ads Test Mode ")
            UnityAds.initialize(activity.applicationContext, ITEM_MODEL.unity_game_id, true)
        } else {
            Log.d("LOG", "Init Unity Ads Production ")
            UnityAds.initialize(activity.applicationContext, ITEM_MODEL.unity_game_id, false)
        }

        // Every callback only logs, so finishing, skipping or failing an ad changes no state and
        // triggers no fallback.
        UnityAds.addListener(object : IUnityAdsListener {
            override fun onUnityAdsReady(placementId: String) {
                Log.d("LOG", "onUnityAdsReady $placementId")
            }

            override fun onUnityAdsStart(placementId: String) {
                Log.d("LOG", "onUnityAdsStart $placementId")
            }

            override fun onUnityAdsFinish(placementId: String, finishState: UnityAds.FinishState) {
                when (finishState) {
                    UnityAds.FinishState.COMPLETED -> Log.d(
                        "LOG",
                        "onUnityAdsFinish $placementId COMPLETED"
                    )
                    UnityAds.FinishState.SKIPPED -> Log.d(
                        "LOG",
                        "onUnityAdsFinish $placementId SKIPPED"
                    )
                    UnityAds.FinishState.ERROR -> Log.d(
                        "LOG",
                        "onUnityAdsFinish $placementId ERROR"
                    )
                    else -> {
                    }
                }
            }

            override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {
                Log.d("LOG", "onUnityAdsError $message")
            }
        })
    }
}


fun initUnityBanner(activity: Activity, ad_view_container: RelativeLayout, ORDER: Int) {
    // A null or empty unity_banner hands the same container and ORDER straight to initBanner.
    if (ITEM_MODEL.unity_banner.isNullOrEmpty()) {
        Log.d("LOG", "Unity Banner ID Not Set")
        initBanner(activity, ad_view_container, ORDER)
    } else {
        Log.d("LOG", "Unity banner init")
        // The container is emptied before loading, so the childCount check in onBannerLoaded sees
        // zero unless another view is added in the meantime.
        ad_view_container.removeAllViews()
        val bannerView = BannerView(activity, ITEM_MODEL.unity_banner,
            UnityBannerSize.getDynamicSize(activity))
        bannerView.listener = object : BannerView.IListener {
            override fun onBannerLeftApplication(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerLeftApplication ")
            }

            override fun onBannerClick(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerClick ")
            }

            override fun onBannerLoaded(bannerView: BannerView?) {
                Log.d("LOG", "Unity onBannerLoaded ")
                // This guard keeps the Unity banner from being added when the container already
                // has a child, for example after a repeated load callback.
                if (ad_view_container.childCount == 0) {
                    ad_view_container.addView(bannerView)
                }

            }

            override fun onBannerFailedToLoad(bannerView: BannerView?, errorInfo: BannerErrorInfo?) {
                Log.d("LOG", "Unity onBannerFailedToLoad ")
                // On failure the same container and ORDER go to initBanner, so that path may fill
                // the container instead.
                initBanner(activity, ad_view_container, ORDER)
            }



        }
        // load() only starts the request; its result comes back through the listener set above.
        bannerView.load()


    }
}



fun showInterstitialUnity(activity : Activity,order: Int = 0) {
    // The ad shows only when the id is set and the SDK reports the placement ready; otherwise the
    // call falls through to showInterstitial with the same order, which defaults to 0.
    if (ITEM_MODEL.unity_interstitial.isNotEmpty() && UnityAds.isReady(ITEM_MODEL.unity_interstitial)) {
        UnityAds.show(activity, ITEM_MODEL.unity_interstitial)
        // The interval counter is reset only on the show branch, using interstitial_interval.
        setIntervalCounter(ITEM_MODEL.interstitial_interval)
        Log.d("LOG", "Interstitial unity ads Show")
    } else {
        Log.d("LOG", "Interstitial unity ads not loaded")
        showInterstitial(activity, order)
    }
}
