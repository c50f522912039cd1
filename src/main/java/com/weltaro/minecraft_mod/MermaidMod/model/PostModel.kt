package com.weltaro.minecraft_mod.MermaidMod.model

import java.io.Serializable

/**
 * One post as the server sends it; passed to the detail screen as an intent extra.
 */
class PostModel : Serializable {
    /**
     * Field names match TablePosts so convert() can copy a post by name through JSON.
     */
    var post_id: Int? = null
    var post_date: String? = null
    var post_title: String? = null
    var post_content: String? = null
    var post_image: String? = null
    var post_status: String? = null
    var post_type: String? = null
    var post_parent: Int? = null
}
