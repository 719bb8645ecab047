/*
 * Maps a Gson-read catalog entry, which may use either key name, to a NewComplexCatalog.
 */
package com.core.models.data.newcomplex.catalog

import com.google.gson.annotations.SerializedName

class NewComplexCatalogResponse {
    @SerializedName(value = "id", alternate = ["newcomplex_id"])
    private var id: Long? = null

    @SerializedName(value = "name", alternate = ["newcomplex_name"])
    private var name: String? = null

    fun toDomain(): NewComplexCatalog? {
        // With no id there is no entry, so null is returned, while a missing name stays null.
        id?.let { return NewComplexCatalog(it, name) }
        return null
    }

}
