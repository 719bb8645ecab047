/*
 * Paged contact search body that Gson serializes under the keys search, limit and offset; Gson
 * reads the private fields through reflection.
 */
package com.veltario.models.data.phonebook

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class ContactRequest(
    @SerializedName("search")
    private val search: String,
    @SerializedName("limit")
    private val limit: Int,
    @SerializedName("offset")
    private val offset: Int
) : SpaceRequestBody()
