/*
 * Room entity for a stored post, with PostModel's field names so convert can copy between them;
 * TableFavorites reuses these columns.
 */
package com.weltaro.minecraft_mod.MermaidMod.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_posts")
open class TablePosts {
    /**
     * Local row key generated on insert, apart from the server's post_id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var post_id: Int? = null
    var post_date: String? = null
    var post_title: String? = null
    var post_content: String? = null
    var post_image: String? = null
    var post_status: String? = null
    var post_type: String? = null
    var post_parent: Int? = null
}
