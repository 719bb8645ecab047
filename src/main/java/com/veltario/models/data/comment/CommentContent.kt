/*
 * Comment body: the list of text blocks, plus a private entity map keyed by Int.
 */
package com.veltario.models.data.comment

import com.google.gson.annotations.SerializedName

data class CommentContent(
    @SerializedName("blocks")
    val blocks: List<BlockContent>,
    @SerializedName("entityMap")
    private val entityMap: Map<Int, Any>
)
