/*
 * SQL access for the posts table and a favorites table that stores post ids; name filters are
 * SQLite LIKE patterns, and favorites are read back as the posts whose ids they hold.
 */
package com.weltaro.minecraft_mod.MermaidMod.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
public interface DAO {
    /**
     * The caller supplies the wildcards: "%reef%" matches any name containing reef, while "%"
     * returns every post with a non-null name.
     */
    @Query("SELECT * FROM posts WHERE name LIKE :filter")
    public fun getPosts(filter: String): List<TablePosts>

    @Insert
    public fun insertPost(tablePosts: TablePosts)

    @Query("DELETE FROM posts")
    public fun removeAllPosts()

    @Query("DELETE FROM posts WHERE post_id LIKE :post_id")
    public fun deletePost(post_id: Int)

    @Query("SELECT COUNT(*) FROM posts")
    public fun getPostsCount(): Int

    // Favorites only hold post ids, so the matching posts are returned
    @Query("SELECT * FROM posts WHERE post_id IN (SELECT post_id FROM favorites) AND name LIKE :filter")
    public fun getFavorites(filter: String): List<TablePosts>

    @Insert
    public fun insertFavorites(tableFavorites: TableFavorites)

    // 1 if the post is a favorite, otherwise 0
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE post_id LIKE :post_id)")
    public fun getFavorits(post_id: Int): Int

    @Query("DELETE FROM favorites")
    public fun removeAllFavorites()

    @Query("DELETE FROM favorites WHERE post_id LIKE :post_id")
    public fun deleteFavorites(post_id: Int)
}
