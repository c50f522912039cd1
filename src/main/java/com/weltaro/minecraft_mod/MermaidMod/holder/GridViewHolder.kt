/*
 * A Groupie list row that shows one PostModel in the item_grid_views layout. On each bind it sets
 * the title rendered from HTML and loads the image. It then asks the AppDatabase DAO for a
 * favorite count on the post id and shows the favorite button only when that count is positive.
 */
package com.weltaro.minecraft_mod.MermaidMod.holder

import android.app.Activity
import android.view.View
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.databinding.ItemGridViewsBinding
import com.weltaro.minecraft_mod.MermaidMod.helper.initImageUrl
import com.weltaro.minecraft_mod.MermaidMod.helper.toHtmlSpanned
import com.weltaro.minecraft_mod.MermaidMod.model.PostModel
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase
import com.xwray.groupie.viewbinding.BindableItem

class GridViewHolder  (var postModel: PostModel, var activity: Activity) : BindableItem<ItemGridViewsBinding>() {

    override fun initializeViewBinding(view: View): ItemGridViewsBinding {
        return ItemGridViewsBinding.bind(view)
    }

    override fun bind(viewHolder: ItemGridViewsBinding, position: Int) {

        viewHolder.txtTitle.text = postModel.post_title?.toHtmlSpanned()
        initImageUrl(viewHolder.imageView, postModel.post_image)
        val db = AppDatabase.getDb(activity)

        // The DAO query runs inside bind, so a change to a favorite shows up only when the row is
        // bound again.
        val status = postModel.post_id?.let { db?.getDao()?.getFavorits(it) }

        // For example, a count of 1 shows the button, while 0 sets it to GONE so it takes no
        // layout space.
        if (status!! > 0) {
            viewHolder.btnFavorit.visibility = View.VISIBLE
        } else {
            viewHolder.btnFavorit.visibility = View.GONE
        }


    }

    override fun getLayout(): Int {
        return R.layout.item_grid_views
    }
}
