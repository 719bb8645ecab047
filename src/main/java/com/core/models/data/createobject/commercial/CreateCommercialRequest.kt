/*
 * Defines the JSON body of a commercial create request and maps each private field to its wire
 * name through SerializedName. CreateCommercial.toRequest supplies the values already converted to
 * strings or nested blocks, and any nested block may be null.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.core.models.data.createobject.CreateObjectRequest
import com.google.gson.annotations.SerializedName

/**
 * Wire names differ from field names here: features is sent as add_features_more and addFeatures
 * as add_features.
 */
@Keep
class CreateCommercialRequest(
    @SerializedName("city_id")
    private val cityId: Long?,

    @SerializedName("district_id")
    private val districtId: Long?,

    @SerializedName("street_id")
    private val streetId: Long?,

    @SerializedName("ticket_id")
    private val ticketId: Long?,

    @SerializedName("price")
    private val price: Float?,

    @SerializedName("class")
    private val estateClass: String?,

    @SerializedName("action")
    private val tenantAction: String?,

    @SerializedName("trade_in")
    private val tradeIn: String?,

    @SerializedName("cadaster_number")
    private val cadastralNumber: String?,

    @SerializedName("own_note")
    private val selfNote: String?,

    @SerializedName("common_note")
    private val realtorNote: String?,

    @SerializedName("object_info")
    private val objectInfo: ObjectInfo?,

    @SerializedName("add_features_more")
    private val features: Features?,

    @SerializedName("add_features")
    private val addFeatures: AddFeatures?,

    @SerializedName("leases")
    private val leases: Leases?,
): CreateObjectRequest()
