/*
 * Runs the post list screen. A background thread fetches the config and, when its data version
 * changed, the posts; the UI thread then starts the ads, fills the list and wires up search and
 * dialogs. showPosts is the one place that rebuilds the rows from the search text and the
 * favourites flag, so it runs after loading, on each search edit, on restart and on the menu
 * toggle. ITEM_MODEL, which the ad code reads, is set here before any ad call. convert copies an
 * object into another type through a Gson JSON tree, matching fields by name.
 */
package com.weltaro.minecraft_mod.MermaidMod.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.weltaro.minecraft_mod.MermaidMod.R
import com.weltaro.minecraft_mod.MermaidMod.ads.initBanner
import com.weltaro.minecraft_mod.MermaidMod.ads.initMobileAds
import com.weltaro.minecraft_mod.MermaidMod.ads.showInterstitial
import com.weltaro.minecraft_mod.MermaidMod.databinding.NavHeaderMainBinding
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.weltaro.minecraft_mod.MermaidMod.helper.Prefs
import com.weltaro.minecraft_mod.MermaidMod.helper.dialogPrivacyPolicy
import com.weltaro.minecraft_mod.MermaidMod.helper.dialogRedirect
import com.weltaro.minecraft_mod.MermaidMod.helper.goNextApp
import com.weltaro.minecraft_mod.MermaidMod.helper.goRateApp
import com.weltaro.minecraft_mod.MermaidMod.helper.goShareApp
import com.weltaro.minecraft_mod.MermaidMod.holder.AdmobHolder
import com.weltaro.minecraft_mod.MermaidMod.holder.GridViewHolder
import com.weltaro.minecraft_mod.MermaidMod.holder.ListViewHolder
import com.weltaro.minecraft_mod.MermaidMod.holder.LoadingViewHolder
import com.weltaro.minecraft_mod.MermaidMod.model.ItemModel
import com.weltaro.minecraft_mod.MermaidMod.model.PostModel
import com.weltaro.minecraft_mod.MermaidMod.model.PostResponse
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase
import com.weltaro.minecraft_mod.MermaidMod.room.TablePosts
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import java.io.IOException
import java.net.URL

/**
 * Copies a post between its server, database and screen forms, which share their field names.
 */
inline fun <reified T> Any.convert(): T = Gson().let { it.fromJson(it.toJsonTree(this), T::class.java) }

/**
 * The post list. It reads the config and the posts from the server, then starts the ads and the
 * dialogs; the menu switches between all posts and the favourites.
 */
class MainActivity : Activity() {

    /**
     * One adapter for the whole screen; each showPosts call replaces its entire item list.
     */
    val adapter = GroupieAdapter()
    private lateinit var recyclerView: RecyclerView
    private lateinit var edtSearch: EditText
    /**
     * True while the favourites grid is shown instead of the post list; menu item 0 flips it.
     */
    private var favorites = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The navigation header is inserted as the first child of the main layout, above the list.
        findViewById<LinearLayout>(R.id.lyMain).addView(NavHeaderMainBinding.inflate(layoutInflater).root, 0)
        edtSearch = findViewById(R.id.edtSearch)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // A lone loading row stays until the background load has finished.
        adapter.update(listOf(LoadingViewHolder()))
        adapter.setOnItemClickListener { item, _ ->
            val post = (item as? ListViewHolder)?.postModel ?: (item as? GridViewHolder)?.postModel
            if (post != null) {
                showInterstitial(this)
                startActivity(Intent(this, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_POST, post))
            }
        }
        // Network and database work runs off the UI thread; everything that touches views waits
        // for runOnUiThread.
        Thread {
            loadFromServer()
            runOnUiThread {
                // Ads start only here, after loadFromServer has set ITEM_MODEL with the ad ids and
                // priorities.
                initMobileAds(this)
                initBanner(this, findViewById(R.id.ad_view_container))
                showPosts()
                // The watcher is attached after the first showPosts, so text typed before loading
                // ends starts no query until the next edit.
                edtSearch.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = showPosts()
                })
                // The privacy dialog opens only while the stored privacy_policy flag is false;
                // dialogRedirect is called on every start.
                if (!Prefs(this).privacy_policy) dialogPrivacyPolicy(this)
                dialogRedirect(this)
            }
        }.start()
    }

    /**
     * Keeps the server's config, falling back to the stored one, and replaces the stored posts when
     * the config's data version changed.
     */
    private fun loadFromServer() {
        val prefs = Prefs(this)
        val baseUrl = getString(R.string.base_url)
        try {
            // A fresh config overwrites the stored copy; on a network error the last stored copy
            // is used instead.
            prefs.itemResponse = URL(baseUrl + "config.json").readText()
        } catch (e: IOException) {
            Log.d("LOG", "Config not loaded: $e")
        }
        // When no config has ever been stored, ITEM_MODEL keeps its defaults.
        if (!prefs.itemResponse.isNullOrEmpty()) {
            ITEM_MODEL = Gson().fromJson(prefs.itemResponse, ItemModel::class.java)
        }
        // Example: stored version 3 and config version 4 refetch the posts and store 4; if the
        // fetch fails, 3 stays stored and the next start tries again.
        if (ITEM_MODEL.database_version != prefs.database_version) {
            try {
                val response = Gson().fromJson(URL(baseUrl + "posts.json").readText(), PostResponse::class.java)
                val dao = AppDatabase.getDb(this).getDao()
                // Old posts are cleared before the new ones are inserted; favourites live in their
                // own table and are kept.
                dao.removeAllPosts()
                response.data?.forEach { dao.insertPost(it.convert()) }
                // Stored only after every post was inserted, so a failed download is retried.
                prefs.database_version = ITEM_MODEL.database_version
            } catch (e: IOException) {
                Log.d("LOG", "Posts not loaded: $e")
            }
        }
    }

    /**
     * Lists the posts, or the favourites in a grid, that match the search text.
     */
    fun showPosts() {
        val dao = AppDatabase.getDb(this).getDao()
        val filter = edtSearch.text.toString()
        val rows: MutableList<BindableItem<*>>
        if (favorites) {
            // Favourites use a two-column grid and posts a single column; the layout manager is
            // set on each call to match the mode.
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            rows = dao.getFavorites(filter).map { GridViewHolder(it.convert(), this) }.toMutableList()
        } else {
            recyclerView.layoutManager = LinearLayoutManager(this)
            rows = dao.getPosts(filter).map { ListViewHolder(it.convert(), this) }.toMutableList()
            // The ad row goes at index 2, or at the end when fewer posts match: 0 posts give index
            // 0, 1 post index 1, 5 posts index 2.
            rows.add(minOf(rows.size, 2), AdmobHolder(this))
        }
        adapter.update(rows)
    }

    override fun onRestart() {
        super.onRestart()
        // Favourites may have changed on the detail screen.
        showPosts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu item ids are the indexes in the menu string array, which onOptionsItemSelected
        // maps: 0 toggles favourites, 1 to 4 share, rate, open the next app and show the privacy
        // dialog.
        resources.getStringArray(R.array.menu).forEachIndexed { i, title -> menu.add(0, i, i, title) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                favorites = !favorites
                showPosts()
            }
            1 -> goShareApp(this)
            2 -> goRateApp(this)
            3 -> goNextApp(this)
            4 -> dialogPrivacyPolicy(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
