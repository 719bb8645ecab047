/*
 * Gson body naming another agency for a new show by id, nested info and object address; every
 * field may be null.
 */
package com.mirarel.data.shows

import com.google.gson.annotations.SerializedName

class CreateShowOtherAgencyRequest(
    @SerializedName("other_agency_id")
    private val id: String?,
    @SerializedName("other_agency_info")
    private val info: CreateShowOtherAgencyInfoRequest?,
    @SerializedName("other_agency_object_address")
    private val address: String?
)
