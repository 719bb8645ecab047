/*
 * Holds one cottage village photo as Gson decodes it: each JSON key named in @SerializedName fills
 * the matching field, and absent keys leave the null or 0 default.
 */
package com.core.models.data.cottagevillage.photo

import com.google.gson.annotations.SerializedName

class CottageVillagePhotoResponse {
    @SerializedName("newcottage_id")
    private val cottageVillageId: Long = 0

    @SerializedName("id")
    private val id: String? = null

    @SerializedName("description")
    private val description: String? = null

    @SerializedName("season")
    private val season: String? = null

    @SerializedName("weight")
    private val weight: String? = null

    @SerializedName("status")
    private val status: String? = null

    /**
     * Only the file path, file name and host can be read from outside the class.
     */
    @SerializedName("file_path")
    val filePath: String? = null

    @SerializedName("file_name")
    val fileName: String? = null

    @SerializedName("host")
    val host: String? = null
}
