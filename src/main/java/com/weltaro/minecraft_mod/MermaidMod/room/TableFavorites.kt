package com.weltaro.minecraft_mod.MermaidMod.room

import androidx.room.Entity

/**
 * A favourite keeps a whole copy of its post, in the same columns as table_posts.
 */
@Entity(tableName = "table_favorites")
class TableFavorites : TablePosts()
