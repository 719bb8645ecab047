/*
 * Holds the form state for creating a banner installation task and turns it into a
 * CreateBannerInstallationTaskRequest. toRequest copies the ids of the chosen findings and service
 * type, maps photos and subsidy through their own toRequest, and builds the desired date and time
 * into one timestamp string.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.core.stuffs.date.calendarDay
import com.core.stuffs.date.calendarMonth
import com.core.stuffs.date.calendarYear
import com.core.stuffs.date.convertBySDF
import com.veltario.models.mnemonic.banner.BannerFinding
import com.veltario.models.mnemonic.banner.BannerServiceType
import com.veltario.models.mnemonic.banner.ObjectKeysFinding
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class BannerInstallationTaskState(
    private val ticketId: Long,
    private val objectId: Long,
    val serviceType: BannerServiceType = BannerServiceType.BANNER_INSTALL,
    val makingBannerTaskId: Long? = null,
    val makingBannerTaskDescription: String? = null,
    val bannerFinding: BannerFinding? = null,
    val objectKeysFinding: ObjectKeysFinding? = null,
    val isNeedAutotower: Boolean = false,
    val desiredDate: Date? = null,
    val desiredTime: Pair<Int, Int>? = null,
    val bannerPhotos: List<BannerPhoto> = listOf(),
    val hasCompanySubsidy: Boolean = false,
    val subsidy: BannerSubsidy? = null,
    val taskDescription: String? = null,
) {
    /**
     * An empty photo list is sent as null rather than as an empty list, and an unset finding or
     * subsidy gives a null id or field.
     */
    fun toRequest() = CreateBannerInstallationTaskRequest(
        ticketId = ticketId,
        objectId = objectId,
        serviceTypeId = serviceType.id,
        bannerFindingId = bannerFinding?.id,
        isNeedAutotower = isNeedAutotower,
        objectKeysFindingId = objectKeysFinding?.id,
        desiredInstallDateAndTime = getDesiredDateAndTimeAsString(),
        makingBannerTaskId = makingBannerTaskId,
        taskDescription = taskDescription,
        bannerPhotos = bannerPhotos.takeIf { it.isNotEmpty() }?.map { it.toRequest() },
        subsidy = subsidy?.toRequest(),
    )

    private fun getDesiredDateAndTimeAsString(): String {
        // Date and time are combined only when both are set; if either is missing, null goes on to
        // the formatter.
        val desiredDateCalendar = if (desiredDate != null && desiredTime != null) {
            // set leaves the seconds and milliseconds from the current clock, so they are not
            // zeroed. With desiredTime (14, 30), the hour becomes 14 and the minute 30.
            Calendar.getInstance().apply {
                set(
                    desiredDate.calendarYear(),
                    desiredDate.calendarMonth(),
                    desiredDate.calendarDay(),
                    desiredTime.first,
                    desiredTime.second,
                )
            }.time
        } else null

        // The pattern writes Z as a literal letter, and the UTC zone is passed to the formatter
        // alongside it.
        return desiredDateCalendar.convertBySDF(
            pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = TimeZone.getTimeZone("UTC"),
        )
    }
}
