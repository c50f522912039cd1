/*
 * A Groupie list row that inflates item_ads_view. Each time the row is bound, it passes the stored
 * activity and its lyNativeAds container to initNative, so that call repeats on every rebind.
 */
package com.weltaro.minecraft_mod.MermaidMod.holder

import android.app.Activity
import android.view.View
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.ads.initNative
import com.weltaro.minecraft_mod.MermaidMod.databinding.ItemAdsViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class AdmobHolder (var activity: Activity) : BindableItem<ItemAdsViewBinding>() {

    override fun initializeViewBinding(view: View): ItemAdsViewBinding {
        return ItemAdsViewBinding.bind(view)
    }

    override fun bind(viewHolder: ItemAdsViewBinding, position: Int) {

        initNative(activity, viewHolder.lyNativeAds)

    }

    override fun getLayout(): Int {
        return R.layout.item_ads_view
    }

}
