/*
 * Gson request body with a path, a dir and an ext string, plus a nested MediaLayoutIsMainRequest
 * serialized under the key fields.
 */
package com.quararo.objects.space.estate.layouts

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AddFlatLayoutsRequest(
    @SerializedName("path")
    private val path: String,
    @SerializedName("dir")
    private val dir: String,
    @SerializedName("ext")
    private val ext: String,
    @SerializedName("fields")
    private val fields: MediaLayoutIsMainRequest,
) : SpaceRequestBody()
