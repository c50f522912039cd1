/*
 * Picks which ad network serves banners, natives and interstitials by walking a comma-separated
 * list of network codes taken from ITEM_MODEL. Each chooser reads the code at index ORDER and
 * calls that network's loader with ORDER + 1. The loaders call back into the same chooser with
 * that index when they cannot serve, so the list acts as a waterfall that ends once ORDER reaches
 * its size. cekVersionEnable gates every path, and intervalCounter throttles interstitials.
 */
package com.weltaro.minecraft_mod.MermaidMod.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.weltaro.minecraft_mod.MermaidMod.DEFAULT_PRIORITY
import com.weltaro.minecraft_mod.MermaidMod.ORDER_ADMOB
import com.weltaro.minecraft_mod.MermaidMod.ORDER_FACEBOOK
import com.weltaro.minecraft_mod.MermaidMod.ORDER_UNITY
import com.weltaro.minecraft_mod.MermaidMod.activity.DetailActivity
import com.weltaro.minecraft_mod.MermaidMod.activity.MainActivity
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL

/**
 * While it is positive, each showInterstitial call only decrements it; starting at 2, two calls
 * are skipped and the third one shows an ad.
 */
var intervalCounter = 0
/**
 * Each entry goes through toInt, so a non-integer entry, including one with a space such as " 3",
 * throws NumberFormatException. For example, "2,3" returns false and "2" returns true.
 */
fun cekVersionEnable():Boolean{
    // ads stay enabled unless the server lists version 3 as disabled
    var disable= false;
    var enable=true;
    if (ITEM_MODEL.android_version_ads_disable.isNotEmpty()) {
        val list = ITEM_MODEL.android_version_ads_disable.split(",").map { it.toInt() }
        for (item in list) {
            if(item == 3){
                enable = false;
                disable = true;
            }
        }
    }
    if(disable){
        Log.d("LOG","Version "+ITEM_MODEL.android_version_ads_disable+" disable by server ")
    }
    return enable
}

fun initMobileAds(activity: Activity) {


    // All three SDKs are initialized only when the version check passes.
    if(cekVersionEnable()) {
        initAdmobAds(activity)
        initUnityAds(activity)
        initFacebookAds(activity)
    }

}

fun initBanner(activity: Activity, ad_view_container: RelativeLayout,ORDER:Int = 0) {
    Log.d("LOG", "initBanner "+ORDER)
    if(cekVersionEnable()) {

    // MainActivity and DetailActivity each have their own list; any other activity uses
    // DEFAULT_PRIORITY.
    val priority =  if (activity is MainActivity) ITEM_MODEL.home_priority else if (activity is DetailActivity) ITEM_MODEL.detail_priority else DEFAULT_PRIORITY


    val list = priority.split(",").map { it.toInt() }

        // ORDER must be a valid index into the list; the recursion ends past its last slot.
        if (ORDER < list.size) {
            if (list[ORDER] == ORDER_ADMOB) {
                initAdmobBanner(activity, ad_view_container, ORDER + 1)
            } else if (list[ORDER] == ORDER_UNITY) {
                initUnityBanner(activity, ad_view_container, ORDER + 1)
            } else if (list[ORDER] == ORDER_FACEBOOK) {
                initFacebookBanner(activity, ad_view_container, ORDER + 1)
            } else {
                // Codes that match no known network are skipped by moving to the next index.
                initBanner(activity, ad_view_container, ORDER + 1)
            }
        }

    }
}

fun initNative(activity: Activity,lyNativeAds: RelativeLayout,ORDER: Int=0){

    Log.d("LOG", "initNative "+ORDER)
    if(cekVersionEnable()) {

        val priority = if (activity is MainActivity) ITEM_MODEL.home_priority else if (activity is DetailActivity) ITEM_MODEL.detail_priority else DEFAULT_PRIORITY

        val list = priority.split(",").map{it.toInt()}

        if(ORDER < list.size) {
            if (list [ORDER] == ORDER_ADMOB) {
                initAdmobNative(activity, lyNativeAds,ORDER + 1)
            } else if (list [ORDER]  == ORDER_UNITY) {
                // A Unity code has no native loader here, so that slot is skipped like an unknown
                // code.
                initNative(activity, lyNativeAds,ORDER + 1)
            } else if (list [ORDER]  == ORDER_FACEBOOK) {
                initFacebookNative(activity, lyNativeAds,ORDER + 1)
            } else {
                initNative(activity, lyNativeAds,ORDER + 1)
            }
        }
    }

}

fun showInterstitial(activity: Activity, ORDER: Int = 0) {
    if(cekVersionEnable()) {

        if (intervalCounter <= 0) {

            Log.d("LOG", "Show  Interstitial " + ORDER)

            // Interstitials use one list for every activity, unlike banners and natives.
            val priority = ITEM_MODEL.interstitial_priority

            val list = priority.split(",").map{it.toInt()}

            if(ORDER < list.size) {
                if (list [ORDER] == ORDER_ADMOB) {
                    showInterstitialAdmob(activity, ORDER + 1)
                } else if (list [ORDER]  == ORDER_UNITY) {
                    showInterstitialUnity(activity, ORDER + 1)
                } else if (list [ORDER]  == ORDER_FACEBOOK) {
                    showInterstitialFacebook(activity, ORDER + 1)
                } else {
                    showInterstitial(activity, ORDER + 1)
                }
            }
        } else {
            // The counter is only reduced when it is positive, so once it reaches 0 every later
            // call goes through the waterfall.
            intervalCounter -= 1
        }
    }
}
