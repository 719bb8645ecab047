/*
 * Defines the body of the create-garage request, mapping each field to the server's JSON key
 * through Gson's SerializedName, with nested object_info, add_features_more and leases blocks.
 */
package com.core.models.data.createobject.garage

import com.core.models.data.createobject.CreateObjectRequest
import com.google.gson.annotations.SerializedName

/**
 * The fields are private and are read only by Gson through reflection. With a default Gson
 * instance, null fields are left out of the JSON rather than written as null.
 */
class CreateGarageRequest(@SerializedName("city_id") private val cityId: Long?,
                          @SerializedName("district_id") private val districtId: Long?,
                          @SerializedName("street_id") private val streetId: Long?,
                          @SerializedName("ticket_id") private val ticketId: Long?,

                          @SerializedName("price") private val price: Float?,
                          @SerializedName("class") private val estateClass: String?,
                          @SerializedName("action") private val tenantAction: String?,

                          @SerializedName("own_note") private val selfNote: String?,
                          @SerializedName("common_note") private val realtorNote: String?,

                          @SerializedName("object_info") private val objectInfo: ObjectInfo?,
                          @SerializedName("add_features_more") private val features: Features?,
                          @SerializedName("leases") private val leases: Leases?)
    : CreateObjectRequest()
