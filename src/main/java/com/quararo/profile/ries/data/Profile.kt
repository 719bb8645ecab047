/*
 * Holds a user profile and derives flags, a role and display models from it. toUi looks up the
 * city title and the manager's region through CityInteractor, then lets the manager map itself.
 * toPreviewUi builds a lighter card that is never marked favorite. Avatar and full photo come from
 * the same photo path, differing in size and in how a blank path is treated.
 */
package com.quararo.profile.ries.data

import com.core.models.data.coordinates.LatLng
import com.core.models.enums.RentalDepartmentRies
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.glide.VeltarioImage
import com.quararo.catalogs.city.CityInteractor
import com.dorroro.profile.core.data.CommonProfile

data class Profile(
    override val id: Long,
    private val lkId: Long?,
    override val name: String,
    val firstName: String? = null,
    private val positionId: Int?,
    private val position: String,
    override val cityId: Long,
    override val link: String?,
    val businessCardLink: String? = null,
    private val photo: String,
    val manager: Manager? = null,
    override val notify: Boolean? = null,
    val department: Long,
    private val departmentName: String,
    val type: String?,
    override val workAddressId: Long?,
    val callDetection: Boolean = false,
    val cityCoordinates: LatLng? = null,
    private val hasZimbra: Boolean
) : CommonProfile {

    /**
     * An id of -1 marks a profile that is not authorized.
     */
    val isAuthorized = id != -1L

    override val riesId: Long? get() = id

    val departmentId: Long get() = department

    /**
     * True only when the profile's own id equals its manager's id; e.g. id 7 with manager id 7
     * gives true, and no manager gives false.
     */
    val isManager = (manager != null && id == manager.id)

    val isRealtor = type == "agent"

    override val isFromRentalDepartment: Boolean
        get() = RentalDepartmentRies.getRentalDepartmentsIds().contains(departmentId)

    fun toUi(
        cityInteractor: CityInteractor,
        phoneNumberFormatter: PhoneNumberFormatter,
        permissionsForCallDetectionIsGranted: Boolean = false,
        isNotificationEnable: Boolean = true
    ): ProfileUi {
        // An unknown city gives an empty title rather than failing.
        val city = cityInteractor.getById(cityId)?.title ?: ""
        val managerUi =
            manager?.toUi(phoneNumberFormatter, cityInteractor.getCountryCodeByCityId(cityId))
        return ProfileUi(
            id,
            name,
            cityId,
            city,
            position,
            createAvatar(),
            link,
            managerUi,
            notify ?: false,
            callDetection,
            permissionsForCallDetectionIsGranted,
            departmentId,
            departmentName,
            createPhoto(),
            isNotificationEnable
        )
    }

    fun toPreviewUi(): ProfilePreviewUi {
        val photo = createAvatar()
        return ProfilePreviewUi(id, name, photo, false)
    }

    /**
     * Checks run in order, so a photographer position wins over manager, and manager wins over the
     * agent or administrator type.
     */
    fun getUserRole() = when {
        UserType.getPhotographIds().contains(positionId) -> {
            UserRole.PHOTOGRAPH
        }

        isManager -> {
            UserRole.MANAGER
        }

        type == "agent" -> {
            UserRole.REALTOR
        }

        type == "administrator" -> {
            UserRole.ADMIN
        }

        else -> {
            UserRole.UNKNOWN
        }
    }

    /**
     * Always returns a 100 by 100 image, even when photo is blank.
     */
    private fun createAvatar(): VeltarioImage {
        return VeltarioImage.create(
            photo,
            "https://cdn.media.example/",
            "profile/",
            VeltarioImage.Size.W100H100
        )
    }

    /**
     * Returns null for a blank photo, otherwise an image with no size set; e.g. photo "" gives
     * null here but still gives an avatar.
     */
    private fun createPhoto(): VeltarioImage? {
        return photo.takeIf { it.isNotBlank() }?.let {
            VeltarioImage.create(
                photo,
                "https://cdn.media.example/",
                "profile/"
            )
        }
    }
}
