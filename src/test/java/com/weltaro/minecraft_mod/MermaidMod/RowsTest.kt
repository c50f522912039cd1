/*
 * Binds single rows outside any list. A ListViewHolder is inflated and bound by hand inside a
 * plain Activity, and a generated view binding is given an empty layout to check the error it
 * throws.
 */
package com.weltaro.minecraft_mod.MermaidMod

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.weltaro.minecraft_mod.MermaidMod.activity.convert
import com.weltaro.minecraft_mod.MermaidMod.databinding.NativeAdsLayoutMopupBinding
import com.weltaro.minecraft_mod.MermaidMod.holder.ListViewHolder
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class RowsTest : AppTest() {

    @Test
    fun postRowShowsItsHtmlTitleAndTheBadgeOnlyForAFavorite() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only post 5 is stored as a favourite, so the loop expects the badge to be visible for id
        // 5 and gone for id 6.
        AppDatabase.getDb(activity).getDao().insertFavorites(post(5, "Shell", "").convert())
        for ((id, badge) in listOf(5 to View.VISIBLE, 6 to View.GONE)) {
            val row = ListViewHolder(post(id, "<b>Pearl</b> &amp; shell", ""), activity)
            val binding = row.initializeViewBinding(activity.layoutInflater.inflate(row.getLayout(), FrameLayout(activity), false))
            row.bind(binding, 0)
            // The HTML title is rendered as text: the bold tags are dropped and &amp; becomes &.
            assertEquals("Pearl & shell", binding.txtTitle.text.toString())
            assertEquals(badge, binding.btnFavorit.visibility)
        }
    }

    @Test
    fun bindingNamesTheMissingView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The empty FrameLayout holds none of the layout's views, and the thrown message ends with
        // the missing id's name, native_cta.
        val error = assertThrows(NullPointerException::class.java) { NativeAdsLayoutMopupBinding.bind(FrameLayout(activity)) }
        assertTrue(error.message!!.endsWith("id/native_cta"))
    }
}
