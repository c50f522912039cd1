/*
 * Works against the Room DAO directly, without an activity. Posts and favourites go in as
 * converted PostModel fixtures, and are then searched, counted and deleted by post id.
 */
package com.weltaro.minecraft_mod.MermaidMod

import com.weltaro.minecraft_mod.MermaidMod.activity.convert
import com.weltaro.minecraft_mod.MermaidMod.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StoreTest : AppTest() {

    @Test
    fun postsAreFilteredByTitleOrContentCountedAndRemoved() {
        val dao = AppDatabase.getDb(context).getDao()
        dao.insertPost(post(2, "Trident", "A mermaid weapon").convert())
        // The posts go in as 2, 1, 3, yet the search returns 1 before 2, so results do not follow
        // insertion order.
        dao.insertPost(post(1, "Mermaid tail", "Swim faster").convert())
        dao.insertPost(post(3, "Boat", "Sail").convert())
        assertEquals(3, dao.getPostsCount())
        // "mermaid" matches "Mermaid tail" by title, ignoring case, and "A mermaid weapon" by
        // content; Boat matches neither.
        assertEquals(listOf(1, 2), dao.getPosts("mermaid").map { it.post_id })
        dao.deletePost(1)
        assertEquals(listOf(2), dao.getPosts("mermaid").map { it.post_id })
        dao.removeAllPosts()
        assertEquals(0, dao.getPostsCount())
    }

    @Test
    fun favoritesAreFoundByPostIdAndRemoved() {
        val dao = AppDatabase.getDb(context).getDao()
        dao.insertFavorites(post(7, "Shell", "Pearl").convert())
        dao.insertFavorites(post(8, "Reef", "Coral").convert())
        // getFavorits counts stored favourites for one post id: above zero when present, 0
        // otherwise.
        assertTrue(dao.getFavorits(7) > 0)
        assertEquals(0, dao.getFavorits(9))
        assertEquals(listOf(8), dao.getFavorites("coral").map { it.post_id })
        dao.deleteFavorites(7)
        assertEquals(0, dao.getFavorits(7))
        dao.removeAllFavorites()
        // An empty query matches every favourite, so an empty result here means the table is
        // empty.
        assertEquals(emptyList<Any>(), dao.getFavorites(""))
    }
}
