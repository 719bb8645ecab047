/*
 * Holds the garage's physical and location details, nested under object_info in the create
 * request, with Gson mapping each property to the server's JSON key.
 */
package com.core.models.data.createobject.garage

import com.google.gson.annotations.SerializedName

/**
 * estateType is sent as a string under the type key, and description goes out under notes rather
 * than under a description key.
 */
class ObjectInfo(@SerializedName("type") private val estateType: String?,
                 @SerializedName("number_house") private val houseNumber: String?,
                 @SerializedName("number_box") private val boxNumber: String?,
                 @SerializedName("area") private val area: Float?,
                 @SerializedName("latitude") private val latitude: String?,
                 @SerializedName("longitude") private val longitude: String?,

                 @SerializedName("wall_id") private val wallId: Long?,
                 @SerializedName("length") private val length: Float?,
                 @SerializedName("width") private val width: Float?,
                 @SerializedName("height") private val height: Float?,

                 @SerializedName("building_year") private val buildYear: Int?,
                 @SerializedName("notes") private val description: String?)
