/*
 * Models one specialist contact with a shared empty default, a conversion to SpecialistEntity and
 * an availability check. Of the private fields, toDb reads positionId, departmentId,
 * isMySpecialist, linkUrl and workStatus, and isAvailable reads workStatus. Neither method changes
 * state, so they can be called in any order.
 */
package com.core.models.data.specialist

import androidx.annotation.Keep
import com.core.models.data.mockup.DEFAULT_CITY_ID
import com.core.models.data.specialist.status.SpecialistStatus
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Класс специалиста.
 */
@Keep
data class Specialist(

        val id: Long,
        val lkId: Long?,
        val fio: String,
        val phone: String,
        val email: String,
        private val positionId: Long? = null,
        val position: String,
        val avatarUrl: String? = null,
        val cityId: Long,
        val cityName: String? = null,
        private val isMySpecialist: Boolean,
        private val linkUrl: String,
        private val departmentId: Long? = null,
        val departmentName: String? = null,
        val managerId: Long? = null,
        val managerFio: String? = null,
        val fullPhotoUrl: String? = null,
        val personalPhones: List<String>? = null,
        private val workStatus: String? = null,
        val userStatus: String? = null,
        private val type: String? = null,
        private val experienceYear: Int? = null,
        private val experienceMonth: Int? = null,
        private val profile: List<Any>? = null
) : BaseContact {

        companion object {
                /**
                 * Single shared instance: id and lkId are -1, the text fields come from
                 * String.empty(), cityId is DEFAULT_CITY_ID, isMySpecialist is false, and every
                 * other field keeps its default. All properties are val, so it cannot be altered
                 * in place.
                 */
                val emptySpecialist = Specialist(
                        id = -1L,
                        lkId = -1L,
                        fio = String.empty(),
                        phone = String.empty(),
                        email = String.empty(),
                        position = String.empty(),
                        cityId = DEFAULT_CITY_ID,
                        isMySpecialist = false,
                        linkUrl = String.empty()
                )
        }

        /**
         * position is stored as positionName and linkUrl as url. photoUrl is not avatarUrl itself
         * but the VeltarioImage built from it under the profile path at AUTO size. cityName, type,
         * the experience fields and profile are not passed. dateUpdated is the current time
         * formatted as yyyy-MM-dd HH:mm:ss in LocaleInteractor's locale.
         */
        fun toDb() = SpecialistEntity(
                id = id,
                positionName = position,
                email = email,
                photoUrl = VeltarioImage.create(
                        avatarUrl,
                        path = "profile"
                ).forSize(VeltarioImage.Size.AUTO),
                phone = phone,
                lkId = lkId,
                cityId = cityId,
                fio = fio,
                isMySpecialist = isMySpecialist,
                url = linkUrl,
                departmentName = departmentName,
                managerId = managerId,
                managerFio = managerFio,
                departmentId = departmentId,
                positionId = positionId,
                fullPhotoUrl = fullPhotoUrl,
                personalPhones = personalPhones,
                userStatus = userStatus,
                workStatus = workStatus,
                dateUpdated = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        LocaleInteractor.getLocale()
                ).format(Date())
        )

        fun isAvailable(isPersonalManager: Boolean = false): Boolean {
                // isPersonalManager only selects which work statuses count; they are mapped to
                // value so workStatus is compared against values.
                val availableWorkStatuses = SpecialistWorkStatus.getSpecialistStatusAvailable(isPersonalManager).map { it.value }
                // Both conditions must hold: a workStatus outside the list or any other userStatus
                // gives false.
                return (availableWorkStatuses.contains(workStatus) && userStatus == SpecialistStatus.ACTIVE.value)
        }
}
