/*
 * Request body for a sale through another agency; Gson sends the buyer's name and phone under
 * their SerializedName keys, all as strings.
 */
package com.quararo.ticketsries.data.remuneration.agency

import com.google.gson.annotations.SerializedName

class AgencySellRequest(

    @SerializedName("is_other_agency")
    private val isOtherAgency: String,

    @SerializedName("other_agency_id")
    private val idAgency: String,

    @SerializedName("oa_fio")
    private val fullName: String?,

    @SerializedName("oa_phone")
    private val buyerPhone: String?,
)
