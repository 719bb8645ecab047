/*
 * Gson body for creating a cottage; CreateCottage.toRequest fills it, and each SerializedName
 * fixes the wire key. Every field defaults to null, and toRequest never sets additionalFields or
 * encumbrance, so they stay null.
 */
package com.core.models.data.createobject.cottage

import com.core.models.data.createobject.CreateObjectRequest
import com.google.gson.annotations.SerializedName

/**
 * The class is open, so it can be subclassed. Note that features goes out under
 * "add_features_more", while addFeatures goes under "add_features".
 */
open class CreateCottageRequest(
    @SerializedName("city_id")
    private val cityId: Long? = null,
    @SerializedName("district_id")
    private val districtId: Long? = null,
    @SerializedName("tract_id")
    private val tractId: Long? = null,
    @SerializedName("street_id")
    private val streetId: Long? = null,
    @SerializedName("ticket_id")
    private val ticketId: Long? = null,
    @SerializedName("price")
    private val price: Float? = null,
    @SerializedName("class")
    private val estateClass: String? = null,
    @SerializedName("action")
    private val tenantAction: String? = null,
    @SerializedName("trade_in")
    private val tradeIn: String? = null,
    @SerializedName("own_note")
    private val selfNote: String? = null,
    @SerializedName("common_note")
    private val realtorNote: String? = null,
    @SerializedName("additional_fields")
    private val additionalFields: AdditionalFields? = null,
    @SerializedName("cadaster_number")
    private val cadastralNumber: String? = null,
    @SerializedName("object_info")
    private val objectInfo: ObjectInfo? = null,
    @SerializedName("encumbrance")
    private val encumbrance: String? = null,
    @SerializedName("add_features_more")
    private val features: Features? = null,
    @SerializedName("leases")
    private val leases: Leases? = null,
    @SerializedName("add_features")
    private val addFeatures: AddFeatures? = null
) : CreateObjectRequest()
