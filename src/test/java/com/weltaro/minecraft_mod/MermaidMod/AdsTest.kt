/*
 * Robolectric tests of how ads are chosen, driven only by fields of the shared ITEM_MODEL. Each
 * test sets config fields, builds a fresh detail screen or plain activity, and then inspects the
 * first child of the banner or native container, or the global interstitial state and interval
 * counter. AppTest supplies context and the post helper.
 */
package com.weltaro.minecraft_mod.MermaidMod

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.weltaro.minecraft_mod.MermaidMod.activity.DetailActivity
import com.weltaro.minecraft_mod.MermaidMod.ads.admobInterstitial
import com.weltaro.minecraft_mod.MermaidMod.ads.facebookInterstitial
import com.weltaro.minecraft_mod.MermaidMod.ads.initMobileAds
import com.weltaro.minecraft_mod.MermaidMod.ads.intervalCounter
import com.weltaro.minecraft_mod.MermaidMod.ads.showInterstitial
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AdsTest : AppTest() {

    /**
     * Each call builds and starts a new DetailActivity, so ads are requested with the config
     * exactly as it stands at that moment.
     */
    private fun detail(): DetailActivity = Robolectric.buildActivity(DetailActivity::class.java,
        Intent(context, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_POST, post(1, "Tail", "Swim"))
    ).setup().get()

    /**
     * Null means no banner view was added to the container.
     */
    private fun Activity.banner(): View? = findViewById<RelativeLayout>(R.id.ad_view_container).getChildAt(0)

    private fun Activity.native(): View? = findViewById<RelativeLayout>(R.id.lyNativeAds).getChildAt(0)

    @Test
    fun bannerComesFromTheFirstNetworkInPriorityThatHasAnId() {
        // With priority 3,2,1 the networks are tried in that order and those without an id are
        // skipped: Unity wins first, AdMob once Unity's id is cleared, and no view at all once
        // both are empty.
        ITEM_MODEL.detail_priority = "3,2,1"
        ITEM_MODEL.unity_banner = "banner"
        ITEM_MODEL.admob_banner = "ca-banner"
        assertTrue(detail().banner() is com.unity3d.services.banners.BannerView)
        ITEM_MODEL.unity_banner = ""
        assertTrue(detail().banner() is com.google.android.gms.ads.AdView)
        ITEM_MODEL.admob_banner = ""
        assertNull(detail().banner())
    }

    @Test
    fun versionListedAsDisabledStopsEveryNetwork() {
        ITEM_MODEL.facebook_banner = "fb-banner"
        ITEM_MODEL.facebook_native = "fb-native"
        ITEM_MODEL.facebook_interstitial = "fb-interstitial"
        // Listing versions in android_version_ads_disable is expected to block all three formats
        // here, although Facebook ids are set.
        ITEM_MODEL.android_version_ads_disable = "2,3"
        val activity = detail()
        initMobileAds(activity)
        assertNull(activity.banner())
        assertNull(activity.native())
        assertNull(facebookInterstitial)
    }

    @Test
    fun nativeIsFacebookSmallOrMediumByScreenSettingOrAdmobSmall() {
        ITEM_MODEL.facebook_banner = "fb-banner"
        ITEM_MODEL.facebook_native = "fb-native"
        // Only Unity and Facebook are listed, and Unity has no banner id, so Facebook supplies the
        // native ad; its small layout has no native_cta view and its medium one does.
        ITEM_MODEL.detail_priority = "2,3"
        ITEM_MODEL.detail_native_view = "small"
        assertNull(detail().native()!!.findViewById(R.id.native_cta))
        ITEM_MODEL.detail_native_view = "medium"
        assertNotNull(detail().native()!!.findViewById(R.id.native_cta))

        // AdMob now comes first and has a native id, so its small layout is expected.
        ITEM_MODEL.detail_priority = "1,3"
        ITEM_MODEL.admob_native = "ca-native"
        val admob = detail().native() as com.google.android.gms.ads.nativead.NativeAdView
        // A blank ad has no star rating, so populateAdmobNativeSmall hides the rating bar.
        assertEquals(View.GONE, admob.findViewById<View>(R.id.rating_bar).visibility)
        // The body has its own view, apart from the headline.
        assertSame(admob.findViewById(R.id.tertiary), admob.bodyView)
    }

    @Test
    fun interstitialFollowsPriorityThenSkipsTheInterval() {
        ITEM_MODEL.unity_game_id = "game"
        ITEM_MODEL.unity_interstitial = "video"
        ITEM_MODEL.admob_interstitial = "ca-interstitial"
        // Interval 2: after an interstitial is shown, the next two showInterstitial calls are
        // skipped.
        ITEM_MODEL.interstitial_interval = 2
        ITEM_MODEL.interstitial_priority = "2,1"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        initMobileAds(activity)
        val admob = admobInterstitial
        assertNotNull(admob)

        // Unity is first in the priority and shows, leaving the AdMob ad loaded but unused and
        // setting the counter to 2.
        showInterstitial(activity)
        assertSame(admob, admobInterstitial)
        assertEquals(2, intervalCounter)
        ITEM_MODEL.interstitial_priority = "1,2"
        // These two calls are spent by the interval, counting 2 down to 0 without showing
        // anything.
        showInterstitial(activity)
        showInterstitial(activity)
        assertSame(admob, admobInterstitial)
        assertEquals(0, intervalCounter)
        // With the counter at 0 this call shows again, now from AdMob, which comes first in the
        // new priority.
        showInterstitial(activity)
        // AdMob showed its interstitial and loaded the next one.
        assertNotSame(admob, admobInterstitial)
        assertEquals(2, intervalCounter)
    }
}
