/*
 * Body for looking up entries of a named catalog. Every field but catalogName defaults to null, so
 * callers set only the search text, purpose, filter fields or paging they need.
 */
package com.veltario.models.data.catalog

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CatalogNameRequest(
    @SerializedName("catalogName")
    private val catalogName: String,
    @SerializedName("itemNameSearch")
    private val query: String? = null,
    @SerializedName("forWhat")
    private val forWhat: String? = null,
    @SerializedName("filterFields")
    private val filterFields: FilterFieldsRequest? = null,
    @SerializedName("limit")
    private val limit: Int? = null,
    @SerializedName("offset")
    private val offset: Int? = null
) : SpaceRequestBody()
