/*
 * Request body for attaching a file: Gson writes each private field under its annotated key, so
 * renaming a Kotlin property leaves the JSON unchanged.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

/**
 * Only path, fields and category must be given; userId, name, dir and ext accept null.
 */
data class EstateAddMediaRequestBody(
    @SerializedName("userId")
    private val userId: Long?,
    @SerializedName("path")
    private val path: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("dir")
    private val dir: String?,
    @SerializedName("ext")
    private val ext: String?,
    @SerializedName("fields")
    private val fields: FieldsRequest,
    @SerializedName("category")
    private val category: Int
) : SpaceRequestBody()
