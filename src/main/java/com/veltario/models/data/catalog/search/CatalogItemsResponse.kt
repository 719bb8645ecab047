/*
 * Reads a catalog item from JSON and converts it to a CatalogValue.
 */
package com.veltario.models.data.catalog.search

import com.google.gson.annotations.SerializedName

class CatalogItemsResponse {

    /**
     * Either the "id" or the "value" key fills this, and a missing key leaves 0.
     */
    @SerializedName(value = "id", alternate = ["value"])
    private var id: Long = 0L

    @SerializedName(value = "title", alternate = ["name"])
    private var name: String? = null

    fun toDomain(): CatalogValue {
        // Throws NullPointerException if the JSON had neither a title nor a name key.
        return CatalogValue(id, name!!)
    }
}
