package com.weltaro.minecraft_mod.MermaidMod.model

import com.weltaro.minecraft_mod.MermaidMod.DEFAULT_PRIORITY

/**
 * The server's config. The defaults keep a first start without any config working: no ad ids, so
 * every network is skipped.
 */
class ItemModel {
    var admob_banner = ""
    var admob_interstitial = ""
    var admob_native = ""
    var facebook_banner: String? = ""
    var facebook_interstitial: String? = ""
    var facebook_native: String? = ""
    var unity_game_id = ""
    var unity_banner: String? = ""
    var unity_interstitial = ""
    var unity_test_mode = false
    /**
     * Each list starts as "1,2,3": AdMob, then Unity, then Facebook.
     */
    var home_priority = DEFAULT_PRIORITY
    var detail_priority = DEFAULT_PRIORITY
    var interstitial_priority = DEFAULT_PRIORITY
    /**
     * 0 skips no calls between interstitials.
     */
    var interstitial_interval = 0
    var home_native_view = ""
    var detail_native_view = ""
    var android_version_ads_disable = ""
    var android_latest_version_code = 0
    var more_app: String? = ""
    var redirect_url: String? = ""
    var redirect_title: String? = ""
    var redirect_content: String? = ""
    var redirect_button: String? = ""
    var redirect_image_url: String? = ""
    var redirect_cancelable = true
    // When it differs from the stored version, the posts are read from the server again.
    var database_version = 0
}
