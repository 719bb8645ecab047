/*
 * Gson request body for creating ads whose property names differ from the JSON keys: platformIds
 * goes out as upl_id, and photos and layouts as photos_id and layouts_id.
 */
package com.dorroro.ads.data

import com.google.gson.annotations.SerializedName

class CreateAdsSubmit(
    @SerializedName("upl_id") private val platformIds: List<String>,
    @SerializedName("date_start") private val dateStart: String,
    @SerializedName("date_stop") private val dateStop: String,
    @SerializedName("description") private val description: String,
    @SerializedName("photos_id") private val photos: List<String>,
    @SerializedName("layouts_id") private val layouts: List<String>
)
