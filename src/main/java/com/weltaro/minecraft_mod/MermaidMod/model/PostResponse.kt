/*
 * A serializable container for a message, a status flag, a list of posts and one single post.
 */
package com.weltaro.minecraft_mod.MermaidMod.model

import java.io.Serializable

class PostResponse  : Serializable {
    var message: String? = null
    var data: ArrayList<PostModel>? = null
    var status: Boolean? = false
    var post: PostModel? = null
}
