/*
 * Gson-serialized body for creating ads, with platform ids, dates and media ids all held as
 * strings.
 */
package com.mirarel.data.ads

import com.google.gson.annotations.SerializedName

class CreateAdsSubmit(
    @SerializedName("upl_id")
    private val platformIds: List<String>,
    @SerializedName("date_start")
    private val dateStart: String,
    @SerializedName("date_stop")
    private val dateStop: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("photos_id")
    private val photos: List<String>,
    @SerializedName("layouts_id")
    private val layouts: List<String>
)
