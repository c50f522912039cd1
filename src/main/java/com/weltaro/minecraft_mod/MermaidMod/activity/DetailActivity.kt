/*
 * Shows one post that arrives as a serialized PostModel in the intent, with its HTML title and
 * content, its image, a native ad and a banner. The favourite button's label is read again from
 * the favourites table on create and after every click, so the label follows the database rather
 * than a local flag.
 */
package com.weltaro.minecraft_mod.MermaidMod.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.ads.initBanner
import com.weltaro.minecraft_mod.MermaidMod.ads.initNative
import com.weltaro.minecraft_mod.MermaidMod.helper.initImageUrl
import com.weltaro.minecraft_mod.MermaidMod.helper.toHtmlSpanned
import com.weltaro.minecraft_mod.MermaidMod.model.PostModel
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase

/**
 * One post, with a native ad, a banner and a button that adds it to the favourites or removes it.
 */
class DetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        // The cast throws if the extra is missing or is not a PostModel, so callers must put one
        // under EXTRA_POST.
        val post = intent.getSerializableExtra(EXTRA_POST) as PostModel
        findViewById<TextView>(R.id.txtTitle).text = post.post_title?.toHtmlSpanned()
        findViewById<TextView>(R.id.txtContent).text = post.post_content?.toHtmlSpanned()
        initImageUrl(findViewById(R.id.imageView), post.post_image)
        initNative(this, findViewById(R.id.lyNativeAds))
        initBanner(this, findViewById(R.id.ad_view_container))

        val dao = AppDatabase.getDb(this).getDao()
        // A post without an id is looked up, added and removed as id 0.
        val postId = post.post_id ?: 0
        val btnFavorit = findViewById<Button>(R.id.btnFavorit)
        val showFavorite = {
            btnFavorit.setText(if (dao.getFavorits(postId) > 0) R.string.remove_favorite else R.string.add_favorite)
        }
        showFavorite()
        btnFavorit.setOnClickListener {
            // Toggle: an existing favourites row for this id is deleted; otherwise the post is
            // copied field by field into a new favourites row through convert.
            if (dao.getFavorits(postId) > 0) dao.deleteFavorites(postId) else dao.insertFavorites(post.convert())
            showFavorite()
        }
    }

    companion object {
        /**
         * Key under which callers put the PostModel to show.
         */
        const val EXTRA_POST = "post"
    }
}
