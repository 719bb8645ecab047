/*
 * Gson request body for updating an object. Each SerializedName gives the JSON key, so selfNote
 * goes out as own_note and realtorNote as common_note. objectInfo and leases become nested JSON
 * objects.
 */
package com.mirarel.data.estatecharacteristics

import com.google.gson.annotations.SerializedName

class EstateCharacteristicsRequest(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("suspend_date")
    private val suspendDate: String?,
    @SerializedName("suspend_reason")
    private val suspendReason: String?,
    @SerializedName("price")
    private val price: String?,
    @SerializedName("own_note")
    private val selfNote: String?,
    @SerializedName("common_note")
    private val realtorNote: String?,
    @SerializedName("object_info")
    private val objectInfo: ObjectInfo?,
    @SerializedName("leases")
    private val leases: Leases?
)
