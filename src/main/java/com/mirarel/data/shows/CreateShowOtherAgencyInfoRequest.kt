/*
 * Gson body with optional agency_comment, agency_fio and agency_phone fields describing another
 * agency for a new show.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class CreateShowOtherAgencyInfoRequest(
    @SerializedName("agency_comment")
    private val comment: String?,
    @SerializedName("agency_fio")
    private val fio: String?,
    @SerializedName("agency_phone")
    private val phone: String?
)
