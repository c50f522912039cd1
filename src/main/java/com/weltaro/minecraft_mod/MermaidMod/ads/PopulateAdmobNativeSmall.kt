package com.weltaro.minecraft_mod.MermaidMod.ads

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.weltaro.minecraft_mod.MermaidMod.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Populates a [NativeAdView] object with data from a given
 * [NativeAd].
 *
 * @param nativeAd the object containing the ad's assets
 * @param adView          the view to be populated
 */
fun populateAdmobNativeSmall(nativeAd: NativeAd, adView: NativeAdView) {

    // These lookups are non-null typed, so the layout must contain each id, or the assignment
    // throws.
    val primaryView :TextView =adView.findViewById(R.id.primary);
    val secondaryView :TextView =adView.findViewById(R.id.secondary);
    val tertiaryView :TextView? =adView.findViewById(R.id.tertiary);
    val ratingBar :RatingBar =adView.findViewById(R.id.rating_bar);
    // The rating bar is display-only, so touches cannot change the shown rating.
    ratingBar.setEnabled(false);
    val callToActionView :Button =adView.findViewById(R.id.cta);
    val iconView :ImageView =adView.findViewById(R.id.icon);

    val store = nativeAd.store
    val advertiser = nativeAd.advertiser
    val headline = nativeAd.headline
    val body = nativeAd.body
    val callToAction = nativeAd.callToAction
    val starRating = nativeAd.starRating
    val icon = nativeAd.icon

    adView.callToActionView = callToActionView
    adView.headlineView = primaryView
    secondaryView.visibility = View.VISIBLE

    // the secondary line shows the store if only that is set, else the advertiser
    val secondaryText: String = if (adHasOnlyStore(nativeAd)) {
        // The secondary text view is registered as the store view or the advertiser view, matching
        // whichever text it shows, so the SDK maps clicks and assets to the correct field.
        adView.storeView = secondaryView
        store
    } else if (!TextUtils.isEmpty(advertiser)) {
        adView.advertiserView = secondaryView
        advertiser
    } else {
        ""
    }

    primaryView.text = headline
    callToActionView.text = callToAction

    // A positive star rating takes the secondary line's place. With a rating of 0 or null, the
    // secondary text shows and the rating bar is hidden.
    if (starRating != null && starRating > 0) {
        secondaryView.visibility = View.GONE
        ratingBar.visibility = View.VISIBLE
        // Ratings use a 0–5 scale. For example, a starRating of 4.5 fills four and a half of 5
        // stars.
        ratingBar.max = 5
        ratingBar.rating = starRating.toFloat()
        adView.starRatingView = ratingBar
    } else {
        secondaryView.text = secondaryText
        secondaryView.visibility = View.VISIBLE
        ratingBar.visibility = View.GONE
    }

    if (icon != null) {
        iconView.visibility = View.VISIBLE
        iconView.setImageDrawable(icon.drawable)
    } else {
        iconView.visibility = View.GONE
    }

    if (tertiaryView != null) {
        tertiaryView.text = body
        adView.bodyView = tertiaryView
    }

    // In order for the SDK to process touch events properly, user must call the SDK's
    // implementation of setNativeAd() with the populated NativeAd
    // and the view group containing the NativeAd.
    adView.setNativeAd(nativeAd)
}


/**
 * True only when store is non-empty and advertiser is null or empty.
 */
private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
    val store = nativeAd.store
    val advertiser = nativeAd.advertiser
    return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
}
