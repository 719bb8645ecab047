/*
 * Builds the JSON body for creating an object listing from a filled-in CreateObjectState. The
 * companion's create first fills the fields that every object type shares. It then copies that
 * request once, adding the one nested block that matches the type's ObjectClass. Gson serializes
 * the result, using each SerializedName string as a literal key.
 */
package com.veltario.models.data.`object`.create.createrequest

import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.`object`.create.CreateObjectState
import com.google.gson.annotations.SerializedName

/**
 * Gson writes dotted names such as "prices.price" as single flat keys, not as nested objects. Of
 * the four nested blocks, create sets exactly one and leaves the others null.
 */
data class CreateObjectRequest(
    @SerializedName("type") val type: Long,
    @SerializedName("addressId") val addressId: Long?,
    @SerializedName("prices.price") val price: Long,
    @SerializedName("prices.currencyId") val currencyId: Long?,
    @SerializedName("objects.cadastr") val cadastr: String? = null,
    @SerializedName("tickets.desc") val ticketsDesc: String? = null, // description
    @SerializedName("tickets.realtorDesc") val ticketsRealtorDesc: String? = null, // realtorNote
    @SerializedName("tickets.selfDesc") val ticketsSelfDesc: String? = null, // selfNote
    @SerializedName("ticketObjects.isFakeObject") val isFakeObject: Boolean = false, // isEvaluatedObject
    @SerializedName("ticketObjects.payPeriod") val payPeriod: Long? = null, // periodPayKey
    @SerializedName("ticketObjects.utilityBill") val utilityBill: Boolean = false, // hasUtilityBill
    @SerializedName("ticketObjects.countersPay") val countersPay: Boolean = false, // hasCountersPay
    @SerializedName("ticketObjects.rentalPeriod") val rentalPeriod: Long? = null,
    @SerializedName("ticketObjects.deposit") val deposit: Long? = null,
    @SerializedName("flat") val flat: CreateObjectFlatsRequest? = null,
    @SerializedName("garage") val garage: CreateObjectGaragesRequest? = null,
    @SerializedName("cottage") val cottage: CreateObjectCottagesRequest? = null,
    @SerializedName("office") val office: CreateObjectCommercialRequest? = null
) : SpaceRequestBody() {

    companion object {
        fun create(objectState: CreateObjectState): CreateObjectRequest {
            // rentalPeriod, deposit and cadastr keep their null defaults here. For price, " 1 250
            // 000 " becomes 1250000. A null price, one with no digits, or one with more digits
            // than a Long holds gives null from toLongOrNull, which then passes through orZero.
            val commonRequest = CreateObjectRequest(
                type = objectState.objectType.id,
                addressId = objectState.addressId,
                // keep only the digits of the entered price
                price = objectState.price?.replace("\\D".toRegex(), "")?.toLongOrNull().orZero(),
                currencyId = objectState.currencyId,
                ticketsDesc = objectState.description,
                ticketsRealtorDesc = objectState.realtorNote,
                ticketsSelfDesc = objectState.selfNote,
                isFakeObject = objectState.isEvaluatedObject,
                payPeriod = objectState.periodPayKey,
                utilityBill = objectState.hasUtilityBill,
                countersPay = objectState.hasCountersPay
            )

            // copy keeps every shared field and adds only the block that the when selects.
            return when (objectState.objectType.objectClass) {
                ObjectClass.FLATS -> {
                    // run makes the request type's companion the receiver, so its member extension
                    // toFlatRequest can be called on objectState.
                    commonRequest.copy(
                            flat = CreateObjectFlatsRequest.run { objectState.toFlatRequest() }
                    )
                }
                ObjectClass.GARAGES -> {
                    // The garage branch is the only one that sends the cadastral number.
                    commonRequest.copy(
                            cadastr = objectState.cadastralNumber,
                            garage = CreateObjectGaragesRequest.run { objectState.toGarageRequest() }
                    )
                }
                ObjectClass.COTTAGES -> {
                    commonRequest.copy(
                            cottage = CreateObjectCottagesRequest.run { objectState.toCottagesRequest() }
                    )
                }
                ObjectClass.OFFICES -> {
                    commonRequest.copy(
                            office = CreateObjectCommercialRequest.run { objectState.toCommercialRequest() }
                    )
                }
                else -> {
                    // Any class other than the four above gets a flat block, built the same way as
                    // for FLATS.
                    commonRequest.copy(
                            flat = CreateObjectFlatsRequest.run { objectState.toFlatRequest() }
                    )
                }
            }
        }
    }
}
