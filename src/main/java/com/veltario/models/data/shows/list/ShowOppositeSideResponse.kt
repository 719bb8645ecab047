/*
 * Receives the opposite side of a show from JSON through Gson, which writes the private fields
 * directly by their SerializedName keys while other code can only read them through getters.
 * Several keys differ from the field names: areaLand fills landSquare, area fills square,
 * attachment fills objectPhotoUrl, objectClass and objectType fill the Id fields, and isReady
 * fills isReadyForDeposit. A field can therefore be renamed without changing the JSON it reads,
 * but changing a SerializedName value does change it. Every field starts as null, so a key missing
 * from the JSON leaves its field null.
 */
package com.veltario.models.data.shows.list

import com.google.gson.annotations.SerializedName

/**
 * No equals or hashCode is overridden, so instances compare by reference, unlike
 * ShowSpecialistResponse.
 */
class ShowOppositeSideResponse {

    /**
     * Read from areaLand, which is a different key from area; area fills square.
     */
    @SerializedName("areaLand")
    private var landSquare: Float? = null
    fun getLandSquare(): Float? {
        return landSquare
    }

    @SerializedName("cancelReason")
    private var cancelReason: String? = null
    fun getCancelReason(): String? {
        return cancelReason
    }

    @SerializedName("clientFullName")
    private var clientFullName: String? = null
    fun getClientFullName(): String? {
        return clientFullName
    }

    @SerializedName("clientPhone")
    private var clientPhone: String? = null
    fun getClientPhone(): String? {
        return clientPhone
    }

    @SerializedName("comment")
    private var comment: String? = null
    fun getComment(): String? {
        return comment
    }

    @SerializedName("housingComplexId")
    private var housingComplexId: Long? = null
    fun getHousingComplexId(): Long? {
        return housingComplexId
    }

    @SerializedName("housingComplexName")
    private var housingComplexName: String? = null
    fun getHousingComplexName(): String? {
        return housingComplexName
    }

    @SerializedName("numRooms")
    private var numRooms: Int? = null
    fun getNumRooms(): Int? {
        return numRooms
    }

    @SerializedName("objectClass")
    private var objectClassId: Long? = null
    fun getObjectClassId(): Long? {
        return objectClassId
    }

    @SerializedName("attachment")
    private var objectPhotoUrl: String? = null
    fun getObjectPhotoUrl(): String? {
        return objectPhotoUrl
    }

    @SerializedName("objectType")
    private var objectTypeId: Long? = null
    fun getObjectTypeId(): Long? {
        return objectTypeId
    }

    @SerializedName("area")
    private var square: Float? = null
    fun getSquare(): Float? {
        return square
    }

    @SerializedName("isCompleted")
    private var isCompleted: Boolean? = null
    fun isCompleted(): Boolean? {
        return isCompleted
    }

    @SerializedName("isReady")
    private var isReadyForDeposit: Boolean? = null
    fun isReadyForDeposit(): Boolean? {
        return isReadyForDeposit
    }

    /**
     * Parsed by Gson as a nested ShowSpecialistResponse object, and null when the key is absent or
     * null.
     */
    @SerializedName("specialist")
    private var specialist: ShowSpecialistResponse? = null
    fun getSpecialist(): ShowSpecialistResponse? {
        return specialist
    }

    @SerializedName("ticketId")
    private var ticketId: Long? = null
    fun getTicketId(): Long? {
        return ticketId
    }

    @SerializedName("ticketStatus")
    private var ticketStatus: Long? = null
    fun getTicketStatus(): Long? {
        return ticketStatus
    }

    @SerializedName("ticketType")
    private var ticketType: Long? = null
    fun getTicketType(): Long? {
        return ticketType
    }

    /**
     * A Boolean flag; the text that goes with it arrives separately in valuationExplain.
     */
    @SerializedName("valuation")
    private var valuation: Boolean? = null
    fun getValuation(): Boolean? {
        return valuation
    }

    @SerializedName("valuationExplain")
    private var valuationExplain: String? = null
    fun getValuationExplain(): String? {
        return valuationExplain
    }
}
