package com.quararo.profile.ries.dataspace

import com.veltario.models.data.address.DEFAULT_SPACE_CITY_ID
import com.google.gson.annotations.SerializedName

internal class ProfileResponse {

    /**
     * Primitive fields like this one start at 0 and keep that value when the JSON omits the key.
     */
    @SerializedName("id")
    private var id: Long = 0

    @SerializedName("fullName")
    private lateinit var fullName: String

    @SerializedName("firstName")
    private lateinit var firstName: String

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("officeId")
    private var officeId: Long = 0

    @SerializedName("office")
    private var office: String? = null

    @SerializedName("userOffices")
    private var offices: List<Long>? = null

    @SerializedName("localityId")
    private var cityId: Long? = null

    @SerializedName("localityName")
    private var cityName: String? = null

    @SerializedName("departmentId")
    private var departmentId: Long = 0

    @SerializedName("department")
    private var department: String? = null

    @SerializedName("positionId")
    private var positionId: Long = 0

    @SerializedName("position")
    private lateinit var position: String

    @SerializedName("manager")
    private var manager: SpecialistResponse? = null

    @SerializedName("salesDepartmentDirector")
    private var salesDepartmentDirector: SpecialistResponse? = null

    /**
     * Passed on as Profile.link.
     */
    @SerializedName("mobileQRCode")
    private var mobileQRCode: String? = null

    @SerializedName("permissions")
    private var permissions: List<ServicePermissionResponse>? = null

    @SerializedName("hasRoleCRMManager")
    private var hasRoleCRMManager: Boolean = false

    @SerializedName("hasRoleCRMHeadOfOP")
    private var hasRoleCRMHeadOfOP: Boolean = false

    /**
     * callDetection, notify and businessCardLink do not come from this JSON; they are copied into
     * Profile unchanged. A null manager or director gives null in Profile. A null permissions list
     * gives null permissions, while an empty list still gives a Permissions holding an empty list.
     */
    fun toDomain(
        callDetection: Boolean,
        notify: Boolean,
        businessCardLink: String?,
    ): Profile = Profile(
        id = id,
        name = fullName,
        firstName = firstName,
        photo = photo,
        workAddressId = officeId,
        office = office,
        officesIds = offices,
        cityId = cityId ?: DEFAULT_SPACE_CITY_ID,
        cityName = cityName,
        departmentId = departmentId,
        department = department,
        positionId = positionId,
        position = position ,
        manager = manager?.toDomain(),
        salesDepartmentDirector = salesDepartmentDirector?.toDomain(),
        link = mobileQRCode,
        businessCardLink = businessCardLink,
        callDetection = callDetection,
        notify = notify,
        permissions = permissions?.toDomain(),
        hasRoleCRMManager = hasRoleCRMManager,
        hasRoleCRMHeadOfOP = hasRoleCRMHeadOfOP,
    )

    /**
     * One permission entry pairing a service number with a Long value, both 0 when their keys are
     * absent and passed through unchanged.
     */
    internal class ServicePermissionResponse {

        @SerializedName("service")
        private var service: Int = 0

        @SerializedName("permissions")
        private var permissions: Long = 0

        fun toDomain() = Permissions.ServicePermission(
            service = service,
            permissions = permissions,
        )

    }

    fun List<ServicePermissionResponse>.toDomain() = Permissions(
        servicePermission = map(ProfileResponse.ServicePermissionResponse::toDomain),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileResponse) return false

        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (firstName != other.firstName) return false
        if (photo != other.photo) return false
        if (officeId != other.officeId) return false
        if (office != other.office) return false
        if (offices != other.offices) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false
        if (departmentId != other.departmentId) return false
        if (department != other.department) return false
        if (positionId != other.positionId) return false
        if (position != other.position) return false
        if (manager != other.manager) return false
        if (salesDepartmentDirector != other.salesDepartmentDirector) return false
        if (mobileQRCode != other.mobileQRCode) return false
        // ServicePermissionResponse does not override equals, so entries in these lists match only
        // when they are the same instances.
        if (permissions != other.permissions) return false

        if (hasRoleCRMManager != other.hasRoleCRMManager) return false
        if (hasRoleCRMHeadOfOP != other.hasRoleCRMHeadOfOP) return false

        return true
    }

    /**
     * Folds the same fields equals checks, multiplying by 31 at each step, with 0 for nulls and 1
     * or 0 for booleans. Example: two responses differing only in hasRoleCRMHeadOfOP get hashes
     * exactly 1 apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + officeId.hashCode()
        result = 31 * result + (office?.hashCode() ?: 0)
        result = 31 * result + (offices?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + departmentId.hashCode()
        result = 31 * result + (department?.hashCode() ?: 0)
        result = 31 * result + positionId.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (manager?.hashCode() ?: 0)
        result = 31 * result + (salesDepartmentDirector?.hashCode() ?: 0)
        result = 31 * result + (mobileQRCode?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + if (hasRoleCRMManager) 1 else 0
        result = 31 * result + if (hasRoleCRMHeadOfOP) 1 else 0
        return result
    }

    /**
     * Reads the lateinit fields too, so printing an instance before Gson has set them throws.
     */
    override fun toString(): String {
        return "ProfileResponse(id=$id, fullName=$fullName, firstName=$firstName, photo=$photo, officeId=$officeId, office=$office, offices=$offices, cityId=$cityId, cityName=$cityName, departmentId=$departmentId, department=$department, positionId=$positionId, position=$position, manager=$manager, salesDepartmentDirector=$salesDepartmentDirector, mobileQRCode=$mobileQRCode, permissions=$permissions, hasRoleCRMManager=$hasRoleCRMManager, hasRoleCRMHeadOfOP=$hasRoleCRMHeadOfOP)"
    }

}
