/*
 * A list row with no data that only inflates item_loading_view. Binding leaves the layout's static
 * content unchanged.
 */
package com.weltaro.minecraft_mod.MermaidMod.holder

import android.view.View
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.databinding.ItemLoadingViewBinding
import com.xwray.groupie.viewbinding.BindableItem

class LoadingViewHolder  : BindableItem<ItemLoadingViewBinding>() {

    override fun initializeViewBinding(view: View): ItemLoadingViewBinding {
        return ItemLoadingViewBinding.bind(view)
    }

    /**
     * Left empty because this row has no model or state to apply to its views.
     */
    override fun bind(viewHolder: ItemLoadingViewBinding, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.item_loading_view
    }

}
