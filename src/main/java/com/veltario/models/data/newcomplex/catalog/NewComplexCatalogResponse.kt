/*
 * Gson response for a single new-complex catalog entry.
 */
package com.veltario.models.data.newcomplex.catalog

import com.google.gson.annotations.SerializedName

class NewComplexCatalogResponse(
        @SerializedName("id")
        private var newComplexId: Long,

        @SerializedName("name")
        private var newComplexName: String
) {
     /**
      * Copies the JSON id and name into a NewComplexCatalog.
      */
     fun toDomain() = NewComplexCatalog(newComplexId, newComplexName)
}
