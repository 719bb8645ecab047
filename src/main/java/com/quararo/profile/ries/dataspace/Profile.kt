/*
 * Holds a user's profile data behind the CommonProfile contract and turns it into UI models. An id
 * of -1 marks an unauthorized profile. toUi builds the full ProfileUi. It passes the formatter and
 * region on to each Specialist's own toUi and replaces a null department with an empty string.
 * getUserRole picks a role from a photograph flag and the ticket-reading permissions.
 */
package com.quararo.profile.ries.dataspace

import com.core.models.enums.RentalDepartmentSpace
import com.core.stuffs.format.PhoneNumberFormatter
import com.quararo.profile.ries.data.UserRole
import com.dorroro.profile.core.data.CommonProfile

/**
 * The profile model to be used in all app
 */
data class Profile(
    override val id: Long,
    override val name: String,
    val firstName: String,
    val photo: String?,
    override val workAddressId: Long,
    val office: String?,
    val officesIds: List<Long>?,
    override val cityId: Long,
    val cityName: String?,
    val departmentId: Long,
    val department: String?,
    val positionId: Long,
    val position: String,
    val manager: Specialist?,
    val salesDepartmentDirector: Specialist?,
    override val link: String?,
    val businessCardLink: String? = null,
    val callDetection: Boolean = false,
    override val notify: Boolean = false,
    override val riesId: Long? = null,
    val permissions: Permissions? = null,
    val hasRoleCRMManager: Boolean? = null,
    val hasRoleCRMHeadOfOP: Boolean? = null
) : CommonProfile {

    // If the id of the profile is -1 means is not a authorized profile
    val isAuthorized = id != -1L

    /**
     * Computed on every read, so membership follows the list RentalDepartmentSpace returns at that
     * moment, not at construction.
     */
    override val isFromRentalDepartment: Boolean
        get() = RentalDepartmentSpace.getRentalDepartmentsIds().contains(departmentId)

    /**
     * Transforming the profile data to data for UI
     *
     * @param phoneNumberFormatter is a formatter for format specialists phone numbers
     * @return the ui data model for [Profile]
     */
    fun toUi(
        region: String,
        phoneNumberFormatter: PhoneNumberFormatter,
        permissionsForCallDetectionIsGranted: Boolean = false,
        isNotificationEnable: Boolean = true
    ) = ProfileUi(
        id = id,
        fullName = name,
        photo = photo,
        cityName = cityName,
        cityId = cityId,
        position = position,
        positionId = positionId,
        departmentId = departmentId,
        department = department ?: "",
        manager = manager?.toUi(phoneNumberFormatter, region),
        salesDepartmentDirector = salesDepartmentDirector?.toUi(phoneNumberFormatter, region),
        personalLink = link,
        notificationsEnabled = notify,
        callDetectionAllowed = callDetection,
        permissionsForCallDetectionIsGranted = permissionsForCallDetectionIsGranted,
        isNotificationEnable = isNotificationEnable,
    )

    /**
     * Copies only three fields, so unlike toUi it needs no formatter or region.
     */
    fun toPreviewUi() = ProfilePreviewUi(
        id = id,
        name = name,
        photo = photo
    )

    /**
     * The photograph flag wins over permissions: when it is true the result is PHOTOGRAPH even if
     * the permissions would give MANAGER.
     */
    fun getUserRole(isPhotograph: Boolean): UserRole {
        return if (isPhotograph) {
            UserRole.PHOTOGRAPH
        } else {
            // Branch order sets precedence. A profile that can read its employees' tickets is
            // MANAGER even if it can also read all tickets. Only without that does read-all give
            // ADMIN, then read-own give REALTOR. Null or non-matching permissions give UNKNOWN.
            when {
                permissions == null -> UserRole.UNKNOWN
                permissions.canTicketReadYourEmployers() -> UserRole.MANAGER
                permissions.canTicketReadAll() -> UserRole.ADMIN
                permissions.canTicketReadYour() -> UserRole.REALTOR
                else -> UserRole.UNKNOWN
            }
        }
    }
}
