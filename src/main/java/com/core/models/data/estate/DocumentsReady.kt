/*
 * Gson fills these flags for house, land and plan documents, and each flag is a nullable string,
 * not a boolean.
 */
package com.core.models.data.estate

import com.google.gson.annotations.SerializedName

class DocumentsReady {

    @SerializedName("object_id")
    private val objectId: String? = null

    @SerializedName("docs_house")
    val hasDocsHouse: String? = null

    @SerializedName("docs_land")
    val hasDocsLand: String? = null

    @SerializedName("docs_plan")
    val hasDocsPlan: String? = null

}
