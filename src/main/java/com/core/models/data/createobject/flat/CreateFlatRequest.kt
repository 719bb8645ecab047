/*
 * Gson body for creating a flat, built by CreateFlat.toRequest. Several keys differ from the
 * property names, such as gpId to newhouses_id, selfNote to own_note, realtorNote to common_note
 * and features to add_features_more. Nested objects become nested JSON objects. toRequest never
 * passes additionalFields or encumbrance, so they stay at their null defaults.
 */
package com.core.models.data.createobject.flat

import com.core.models.data.createobject.CreateObjectRequest
import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null so callers can name only the ones they set. Because the
 * properties are private without getters, the stored values can only be read back through
 * reflection.
 */
class CreateFlatRequest(
    @SerializedName("city_id") private val cityId: Long? = null,
    @SerializedName("district_id") private val districtId: Long? = null,
    @SerializedName("street_id") private val streetId: Long? = null,
    @SerializedName("ticket_id") private val ticketId: Long? = null,
    @SerializedName("newhouses_id") private val gpId: Long? = null,
    @SerializedName("building_year") private val buildYear: Int? = null,
    @SerializedName("price") private val price: Float? = null,
    @SerializedName("class") private val estateClass: String? = null,
    @SerializedName("action") private val tenantAction: String? = null,
    @SerializedName("trade_in") private val tradeIn: String? = null,
    @SerializedName("photoallowed") private val photoallowed: String? = null,
    @SerializedName("metro_station_id") private val metroStationId: Long? = null,
    @SerializedName("own_note") private val selfNote: String? = null,
    @SerializedName("common_note") private val realtorNote: String? = null,
    @SerializedName("additional_fields") private val additionalFields: AdditionalFields? = null,
    @SerializedName("cadaster_number") private val cadastralNumber: String? = null,

    @SerializedName("object_info") private val objectInfo: ObjectInfo? = null,
    @SerializedName("add_features_more") private val features: Features? = null, // has isEvaluatedObject
    @SerializedName("leases") private val leases: Leases? = null,
    @SerializedName("encumbrance") private val encumbrance: String? = null,
    @SerializedName("add_features") private val addFeatures: AddFeatures? = null // chain ticket
) : CreateObjectRequest()
