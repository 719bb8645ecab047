package com.quararo.profile.ries.data

import com.core.models.data.coordinates.LatLng
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("lkUserId") var lkUserId: Long? = null,
    @SerializedName("manager_id") var managerId: Long? = null,
    @SerializedName("manager") var manager: ManagerResponse? = null,
    @SerializedName("fio") var fio: String? = null,
    @SerializedName("name") var firstName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("photo") var photo: String? = null,
    @SerializedName("position") var positionId: Int? = null,
    @SerializedName("department") var departmentId: Long? = null,
    @SerializedName("photo_avatar") var avatar: String? = null,
    @SerializedName("photo_origin") var photoOrigin: String? = null,
    @SerializedName("staff_position") var position: PositionResponse? = null,
    @SerializedName("staff_department") var department: DepartmentResponse? = null,
    @SerializedName("address") var address: AddressResponse? = null,
    @SerializedName("app_link") var link: String? = null,
    @SerializedName("rights") var rights: List<String>? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("work_address") var workAddress: Long? = null,
    @SerializedName("has_zimbra") var hasZimbra: Boolean = false
) {
    /**
     * Only a subset of the payload reaches the Profile, and the three arguments are copied into it
     * unchanged.
     */
    fun toDomain(
        notify: Boolean,
        callDetection: Boolean,
        businessCardLink: String
    ): Profile {
        // Пример полученного значения coordinates = "Longitude,Latitude" (74.46789,54.128931)
        val geolocationList = address?.coordinates?.split(COORDINATES_DELIMITER)

        // Parsing "74.46789,54.128931" gives longitude 74.46789 and latitude 54.128931 as Float; a
        // missing second part or non-numeric text leaves that value null instead of throwing.
        val longitude = geolocationList?.getOrNull(LONGITUDE_INDEX)?.toFloatOrNull()
        val latitude = geolocationList?.getOrNull(LATITUDE_INDEX)?.toFloatOrNull()

        // The photo comes from photoOrigin. If an address is present but had no city_id, cityId
        // stays at the AddressResponse default of 0L rather than DEFAULT_CITY_ID.
        return Profile(
            id = id,
            lkId = lkUserId,
            name = fio.orEmpty(),
            firstName = firstName.orEmpty(),
            positionId = positionId,
            position = position?.name.orEmpty(),
            cityId = address?.cityId ?: DEFAULT_CITY_ID,
            link = link,
            businessCardLink = businessCardLink,
            photo = photoOrigin.orEmpty(),
            manager = manager?.toDomain(),
            notify = notify,
            department = departmentId.orZero(),
            departmentName = department?.name.orEmpty(),
            type = type,
            workAddressId = workAddress,
            callDetection = callDetection,
            cityCoordinates = if (latitude != null && longitude != null) {
                // Reached only when both parts parsed; for "74.46789" alone, latitude is null and
                // cityCoordinates becomes null.
                LatLng(latitude, longitude)
            } else {
                null
            },
            hasZimbra = hasZimbra
        )
    }

    data class PositionResponse(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("mnemonic") var mnemonic: String? = null,
        @SerializedName("department_id") var departmentId: Long? = null
    )

    data class DepartmentResponse(
        @SerializedName("id") var id: Long = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("manager_id") var departmentId: Long? = null
    )

    data class AddressResponse(
        @SerializedName("id") var id: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("city_id") var cityId: Long = 0L,
        @SerializedName("coords") var coordinates: String? = null
    )

    companion object {
        /**
         * These indices fix the order of the coordinate string as longitude first, latitude
         * second; swapping them would swap the axes of the resulting LatLng.
         */
        private const val LONGITUDE_INDEX = 0
        private const val LATITUDE_INDEX = 1
        private const val COORDINATES_DELIMITER = ','
    }
}
