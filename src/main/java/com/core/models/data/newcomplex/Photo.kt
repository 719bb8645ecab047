/*
 * Gson model of one photo entry. The JSON fields file_name, photo_type_id and order all map to
 * strings.
 */
package com.core.models.data.newcomplex

import com.google.gson.annotations.SerializedName

data class Photo(@SerializedName("file_name") val fileName: String,
                 @SerializedName("photo_type_id") val fileTypeId: String,
                 @SerializedName("order") val order: String)
