/*
 * Before each test, resetApp clears the database instance, the shared ITEM_MODEL, the interstitial
 * counter and both interstitial holders. The post helper builds PostModel fixtures, and start
 * returns MainActivity only once its first row has changed from the loading row.
 */
package com.weltaro.minecraft_mod.MermaidMod

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import com.weltaro.minecraft_mod.MermaidMod.activity.MainActivity
import com.weltaro.minecraft_mod.MermaidMod.ads.admobInterstitial
import com.weltaro.minecraft_mod.MermaidMod.ads.facebookInterstitial
import com.weltaro.minecraft_mod.MermaidMod.ads.intervalCounter
import com.weltaro.minecraft_mod.MermaidMod.helper.ITEM_MODEL
import com.weltaro.minecraft_mod.MermaidMod.holder.LoadingViewHolder
import com.weltaro.minecraft_mod.MermaidMod.model.ItemModel
import com.weltaro.minecraft_mod.MermaidMod.model.PostModel
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Gives each test a fresh database, config and ad state, with Picasso's provider set up as the host
 * would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val context: android.app.Application = RuntimeEnvironment.getApplication()

    @Before
    fun resetApp() {
        AppDatabase.destroyInstance()
        ITEM_MODEL = ItemModel()
        intervalCounter = 0
        admobInterstitial = null
        facebookInterstitial = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    fun post(id: Int, title: String, content: String) = PostModel().apply {
        post_id = id
        post_title = title
        post_content = content
        // The id is added after "2024-01-0" as the day's last digit, so ids 1 to 9 give a
        // two-digit day and an id of 10 or more gives a longer, malformed day.
        post_date = "2024-01-0$id"
    }

    /** Starts MainActivity and waits until its server read has ended and the list is shown. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20000
        // The sleep gives the read time to finish off the test thread, and each 20 ms of
        // main-looper time delivers what it posted; the check fails the start after 20 seconds.
        while (activity.adapter.getItem(0) is LoadingViewHolder) {
            check(System.currentTimeMillis() < deadline) { "the list never loaded" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // A further 100 ms lets work posted after the list appears, such as the dialogs later
        // tests inspect, run before the activity is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }
}
