/*
 * One block of comment content as Gson writes and reads it. Only text can be read from outside;
 * key, type, depth, ranges and data are private and are carried only through serialization.
 */
package com.veltario.models.data.comment

import com.google.gson.annotations.SerializedName

data class BlockContent(
    @SerializedName("key")
    private val key: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("depth")
    private val depth: Long,
    @SerializedName("inlineStyleRanges")
    private val inlineStyleRanges: List<Any>,
    @SerializedName("entityRanges")
    private val entityRanges: List<Any>,
    @SerializedName("data")
    private val data: Any
)
