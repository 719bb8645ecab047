package com.veltario.models.data.shows.clientshow

import com.core.models.space.data.address.AddressResponse
import com.veltario.models.data.shows.list.ShowSpecialistResponse
import com.google.gson.annotations.SerializedName

class ShowOppositeSideResponse {

    @SerializedName(TICKET_ID)
    var ticketId: Long? = null
        private set

    @SerializedName(TICKET_TYPE)
    var ticketType: Long? = null
        private set

    @SerializedName(TICKET_STATUS)
    var ticketStatus: Long? = null
        private set

    @SerializedName(HOUSING_COMPLEX_ID)
    var housingComplexId: Long? = null
        private set

    @SerializedName(HOUSING_COMPLEX_NAME)
    var housingComplexName: String? = null
        private set

    /**
     * Read from the JSON key "objectHref".
     */
    @SerializedName(OBJECT_HREF)
    var objectUrl: String? = null
        private set

    @SerializedName(OBJECT_CLASS)
    var objectClassId: Long? = null
        private set

    @SerializedName(OBJECT_TYPE)
    var objectTypeId: Long? = null
        private set

    @SerializedName(NUM_ROOMS)
    var numRooms: Int? = null
        private set

    @SerializedName(IS_STUDIO)
    private var isStudio: Boolean? = null

    /**
     * square and landSquare come from the keys "area" and "areaLand".
     */
    @SerializedName(SQUARE)
    var square: Float? = null
        private set

    @SerializedName(LAND_SQUARE)
    var landSquare: Float? = null
        private set

    /**
     * Read from the JSON key "attachment".
     */
    @SerializedName(OBJECT_PHOTO_URL)
    var objectPhotoUrl: String? = null
        private set

    @SerializedName(CANCEL_REASON)
    var cancelReason: String? = null
        private set

    @SerializedName(COMMENT)
    var comment: String? = null
        private set

    @SerializedName(IS_COMPLETED)
    var isCompleted: Boolean? = null
        private set

    @SerializedName(CLIENT_FULL_NAME)
    var clientFullName: String? = null
        private set

    @SerializedName(CLIENT_PHONE)
    var clientPhone: String? = null
        private set

    @SerializedName(SPECIALIST)
    lateinit var specialist: ShowSpecialistResponse
        private set

    @SerializedName(VALUATION)
    var valuation: Boolean? = null
        private set

    @SerializedName(VALUATION_EXPLAIN)
    var valuationExplain: String? = null
        private set

    @SerializedName(FULL_OBJECT_ADDRESS)
    var fullObjectAddress: AddressResponse? = null
        private set

    /**
     * Key strings shared with ShowDetailResponse, such as valuation, comment and clientFullName,
     * are declared again here because each companion's constants are private to its own class.
     */
    companion object {
        private const val HOUSING_COMPLEX_ID = "housingComplexId"
        private const val HOUSING_COMPLEX_NAME = "housingComplexName"
        private const val OBJECT_HREF = "objectHref"
        private const val OBJECT_CLASS = "objectClass"
        private const val OBJECT_TYPE = "objectType"
        private const val NUM_ROOMS = "numRooms"
        private const val IS_STUDIO = "isStudio"
        private const val SQUARE = "area"
        private const val LAND_SQUARE = "areaLand"
        private const val OBJECT_PHOTO_URL = "attachment"
        private const val CANCEL_REASON = "cancelReason"
        private const val COMMENT = "comment"
        private const val IS_COMPLETED = "isCompleted"
        private const val CLIENT_FULL_NAME = "clientFullName"
        private const val CLIENT_PHONE = "clientPhone"
        private const val SPECIALIST = "specialist"
        private const val VALUATION = "valuation"
        private const val VALUATION_EXPLAIN = "valuationExplain"
        private const val FULL_OBJECT_ADDRESS = "objectAddress"
        private const val TICKET_ID = "ticketId"
        private const val TICKET_TYPE = "ticketType"
        private const val TICKET_STATUS = "ticketStatus"
    }
}
