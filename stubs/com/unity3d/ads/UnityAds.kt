// Stand-in for Unity Ads 3.x (not served on Maven Central; its ads need Unity's servers). Called
// members only: a placement is ready once the SDK is initialised, and a show reports start, then finish.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

interface IUnityAdsListener {
    fun onUnityAdsReady(placementId: String)
    fun onUnityAdsStart(placementId: String)
    fun onUnityAdsFinish(placementId: String, finishState: UnityAds.FinishState)
    fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String)
}

object UnityAds {
    enum class FinishState { ERROR, SKIPPED, COMPLETED }

    enum class UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private val listeners = mutableListOf<IUnityAdsListener>()
    private var initialized = false

    fun initialize(context: Context, gameId: String, testMode: Boolean) {
        // Ready at once and onUnityAdsReady never fires, unlike Unity's asynchronous
        // initialisation.
        initialized = gameId.isNotEmpty()
    }

    fun addListener(listener: IUnityAdsListener) {
        listeners.add(listener)
    }

    fun isReady(placementId: String) = initialized && placementId.isNotEmpty()

    fun show(activity: Activity, placementId: String) {
        if (!isReady(placementId)) {
            listeners.forEach { it.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, " is not ready") }
            return
        }
        listeners.forEach { it.onUnityAdsStart(placementId) }
        listeners.forEach { it.onUnityAdsFinish(placementId, FinishState.COMPLETED) }
    }
}
