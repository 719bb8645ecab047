/*
 * Carries the address search built by AddressFilter.toRequest, serialized by Gson under the key
 * named in each annotation. Every field except officeId and ignoreBase may be null when the filter
 * leaves it unset.
 */
package com.veltario.models.data.addresses

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class AddressesByOfficeRequest(
    @SerializedName("officeId")
    private val officeId: Long,
    @SerializedName("ignoreBase")
    private val ignoreBase: Boolean,
    @SerializedName("value")
    private val value: String?,
    @SerializedName("valueHouse")
    private val valueHouse: String?,
    @SerializedName("valueLand")
    private val valueLand: String?,
    @SerializedName("valueFlat")
    private val valueFlat: String?,
    @SerializedName("fromBound")
    private val fromBound: String?,
    @SerializedName("toBound")
    private val toBound: String?,
) : SpaceRequestBody()
