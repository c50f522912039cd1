package com.weltaro.minecraft_mod.MermaidMod.ads

import android.view.View
import com.weltaro.minecraft_mod.MermaidMod.databinding.NativeAdsLayoutMopupBinding
import com.facebook.ads.NativeAd

/**
 * Fills the medium native layout with the ad's assets and registers its clickable views.
 *
 * @param nativeAd the loaded ad
 * @param adView   the inflated native_ads_layout_facebook view
 */
fun populateFacebookNative(nativeAd: NativeAd, adView: View) {
    // bind only looks up children, so adView must already hold the native layout.
    val binding = NativeAdsLayoutMopupBinding.bind(adView)
    binding.nativeTitle.text = nativeAd.advertiserName
    binding.nativeText.text = nativeAd.adBodyText
    binding.nativeSponsoredTextView.text = nativeAd.sponsoredTranslation
    binding.nativeCta.text = nativeAd.adCallToAction
    // Besides the media and icon views, only the title and the call-to-action text respond to
    // clicks.
    nativeAd.registerViewForInteraction(adView, binding.nativeMainImage, binding.nativeIconImage,
        listOf(binding.nativeTitle, binding.nativeCta))
}
