/*
 * Runs MainActivity end to end against a local HttpServer bound to base_url's port. Paths ending
 * in config.json get the config field, and every other path gets the posts field. Tests change
 * those fields before calling start to steer what the app reads, and stop the server to see what
 * it keeps when offline. Menu items are clicked by index: 0 shows favourites, 1 shares, 2 rates, 3
 * opens more apps and 4 reopens the privacy dialog.
 */
package com.weltaro.minecraft_mod.MermaidMod

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.weltaro.minecraft_mod.MermaidMod.activity.DetailActivity
import com.weltaro.minecraft_mod.MermaidMod.activity.MainActivity
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.weltaro.minecraft_mod.MermaidMod.helper.Prefs
import com.weltaro.minecraft_mod.MermaidMod.holder.GridViewHolder
import com.weltaro.minecraft_mod.MermaidMod.holder.ListViewHolder
import com.weltaro.minecraft_mod.MermaidMod.model.ItemModel
import com.weltaro.minecraft_mod.MermaidMod.model.PostModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.URL

class MainActivityTest : AppTest() {

    /**
     * The first test expects a Facebook AdView as the ad container's first child under this
     * config.
     */
    private var config = """{"database_version": 1, "facebook_banner": "fb-banner"}"""
    private var posts = """{"data": [{"post_id": 1, "post_title": "Mermaid tail", "post_content": "Swim", "post_date": "2024-01-01"},
        {"post_id": 2, "post_title": "Trident", "post_content": "A mermaid weapon", "post_date": "2024-01-02"}]}"""
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Taking the port from base_url makes the server listen where the app already points; a
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(InetSocketAddress("localhost", URL(context.getString(R.string.base_url)).port), 0)
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path.endsWith("config.json")) config else posts).toByteArray()
            // The declared length equals the body's byte count, so the client reads the whole
            // fixed-length body.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Only ListViewHolder rows are kept, so loading, ad and grid items drop out and tests compare
     * post titles alone.
     */
    private fun MainActivity.titles() =
        (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? ListViewHolder)?.postModel?.post_title }

    private fun row(activity: MainActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView has no child views until it is measured and laid out; the fixed 480 by
        // 800 size lays out the first rows so findViewHolderForAdapterPosition finds them, and the
        // !! throws if that position is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun latestDialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<Button>(id)

    @Test
    fun startListsServerPostsKeepsTheConfigAndReadsPostsAgainOnANewVersion() {
        var activity = start()
        assertEquals(listOf("Mermaid tail", "Trident"), activity.titles())
        // The raw config body is stored in Prefs unchanged.
        assertEquals(config, Prefs(context).itemResponse)
        assertTrue(activity.findViewById<RelativeLayout>(R.id.ad_view_container).getChildAt(0) is com.facebook.ads.AdView)

        // Version 2 is above the stored 1, so the next start reads the posts again, and Pearl
        // replaces both earlier posts.
        config = """{"database_version": 2}"""
        posts = """{"data": [{"post_id": 3, "post_title": "Pearl", "post_content": "Shine", "post_date": "2024-01-03"}]}"""
        assertEquals(listOf("Pearl"), start().titles())

        // With the server down and the config reset, the app must take version 2 and the Pearl
        // post from what it saved locally.
        server.stop(0)
        ITEM_MODEL = ItemModel()
        activity = start()
        assertEquals(2, ITEM_MODEL.database_version)
        assertEquals(listOf("Pearl"), activity.titles())
    }

    @Test
    fun typingInTheSearchFieldFiltersTheList() {
        val activity = start()
        // "weapon" appears only in Trident's content, so the filter matches content as well as
        // titles, and it runs as soon as the text is set.
        activity.findViewById<EditText>(R.id.edtSearch).setText("weapon")
        assertEquals(listOf("Trident"), activity.titles())
    }

    @Test
    fun tappedPostOpensItsDetailWhoseButtonTogglesTheFavorite() {
        val activity = start()
        row(activity, 0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        // The detail screen is built from the captured intent, so it shows the post that row 0,
        // Mermaid tail, passed to it.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        val button = detail.findViewById<Button>(R.id.btnFavorit)
        button.performClick()
        assertEquals(context.getString(R.string.remove_favorite), button.text)

        // Menu item 0 switches the list to favourites, which appear as GridViewHolder rows.
        shadowOf(activity).clickMenuItem(0)
        val favorite = activity.adapter.getItem(0) as GridViewHolder
        assertEquals("Mermaid tail", favorite.postModel.post_title)

        button.performClick()
        assertEquals(context.getString(R.string.add_favorite), button.text)
        // The list is still in favourites mode, so redrawing after the removal leaves no rows; the
        // posts view would have two.
        activity.showPosts()
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun privacyDialogShowsUntilAcceptedAndStoresTheAnswer() {
        start()
        val privacy = ShadowDialog.getLatestDialog()
        latestDialogButton(R.id.bt_accept).performClick()
        assertTrue(Prefs(context).privacy_policy)
        val activity = start()
        // The same dialog object is still the latest, so no privacy dialog opened once the answer
        // was stored.
        assertEquals(privacy, ShadowDialog.getLatestDialog())

        shadowOf(activity).clickMenuItem(4)
        latestDialogButton(R.id.bt_decline).performClick()
        assertFalse(Prefs(context).privacy_policy)
    }

    @Test
    fun closingANonCancelableRedirectFinishesTheApp() {
        // With redirect_cancelable false, closing the redirect dialog finishes the activity;
        // redirect_button sets the update button's text.
        config = """{"redirect_url": "https://play.google.com/store/apps/details?id=com.example.other",
            "redirect_cancelable": false, "redirect_button": "Install"}"""
        val activity = start()
        assertEquals("Install", latestDialogButton(R.id.btnUpdate).text)
        latestDialogButton(R.id.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareRateAndMoreAppsStartTheirIntents() {
        val activity = start()
        val store = "https://play.google.com/store/apps/details?id=" + context.packageName
        shadowOf(activity).clickMenuItem(1)
        // Share goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT, and
        // its text must end with the store link.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(store))
        shadowOf(activity).clickMenuItem(2)
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
        // A more_app value that is not a link falls back to the app's own store page, while a URL
        // is opened as given.
        ITEM_MODEL.more_app = "not a link"
        shadowOf(activity).clickMenuItem(3)
        assertEquals(store, shadowOf(activity).nextStartedActivity.dataString)
        ITEM_MODEL.more_app = "https://example.com/apps"
        shadowOf(activity).clickMenuItem(3)
        assertEquals("https://example.com/apps", shadowOf(activity).nextStartedActivity.dataString)
    }
}
