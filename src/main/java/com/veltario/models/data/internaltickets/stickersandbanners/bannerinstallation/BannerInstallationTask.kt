/*
 * Holds one banner installation task in domain form and turns it into display values for
 * BannerInstallationTaskUi. toUi is the only conversion: it resolves enum labels through
 * ResourceManager, formats dates and price, and replaces absent values with a dash, an empty list
 * or null. equals, hashCode and toString cover all twelve constructor fields, so two tasks are
 * equal only when every field matches.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.mnemonic.banner.BannerFinding
import com.veltario.models.mnemonic.banner.BannerServiceType
import com.veltario.models.mnemonic.banner.ObjectKeysFinding
import java.util.Date

/**
 * Fields are private, so callers see their values only through toUi or toString.
 */
class BannerInstallationTask(
    private val objectId: Long,
    private val bannerOrderTaskId: Long?,
    private val serviceType: BannerServiceType,
    private val desiredDateAndTime: Date?,
    private val appointmentDateAndTime: Date?,
    private val bannerFinding: BannerFinding,
    private val price: Float?,
    private val objectKeysFinding: ObjectKeysFinding,
    private val isNeedAutotower: Boolean,
    private val taskDescription: String?,
    private val attachmentsLinks: List<String>?,
    private val specialist: SpecialistSpace?
) {

    /**
     * objectId, bannerOrderTaskId and taskDescription pass through unchanged, and each enum's res
     * id is resolved to text. A null date shows the shared dash; a set one is formatted as day,
     * abbreviated month, year, hour and minute, then every period is removed, so a month
     * abbreviation written with a dot loses it. The flag becomes the shared yes or no string. A
     * null price stays null rather than becoming a dash; a set price is formatted and joined with
     * currencySymbol through the two-item string. Null links become an empty list, and a null
     * specialist stays null.
     */
    fun toUi(resourceManager: ResourceManager, currencySymbol: String): BannerInstallationTaskUi =
        BannerInstallationTaskUi(
            objectId = objectId,
            bannerOrderTaskId = bannerOrderTaskId,
            serviceType = resourceManager.getString(serviceType.res),
            desiredDateAndTime = desiredDateAndTime?.convertBySDF("dd MMM yyyy, HH:mm")
                ?.replace(".", "") ?: resourceManager.getString(R.string.shared_dash),
            appointmentDateAndTime = appointmentDateAndTime?.convertBySDF("dd MMM yyyy, HH:mm")
                ?.replace(".", "") ?: resourceManager.getString(R.string.shared_dash),
            bannerFinding = resourceManager.getString(bannerFinding.res),
            objectKeysFinding = resourceManager.getString(objectKeysFinding.res),
            isNeedAutotower = resourceManager.getString(if(isNeedAutotower) R.string.shared_yes else R.string.shared_no),
            price = price?.let { resourceManager.getString(R.string.shared_two_item, it.getFormatAsPrice(), currencySymbol) },
            taskDescription = taskDescription,
            attachmentsLinks = attachmentsLinks.orEmpty(),
            specialist = specialist?.toSpecialistSpacePreviewUi()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerInstallationTask) return false

        if (objectId != other.objectId) return false
        if (bannerOrderTaskId != other.bannerOrderTaskId) return false
        if (serviceType != other.serviceType) return false
        if (desiredDateAndTime != other.desiredDateAndTime) return false
        if (appointmentDateAndTime != other.appointmentDateAndTime) return false
        if (bannerFinding != other.bannerFinding) return false
        if (price != other.price) return false
        if (objectKeysFinding != other.objectKeysFinding) return false
        if (isNeedAutotower != other.isNeedAutotower) return false
        if (taskDescription != other.taskDescription) return false
        // A null list and an empty list count as different here, even though toUi renders both as
        // an empty list.
        if (attachmentsLinks != other.attachmentsLinks) return false
        if (specialist != other.specialist) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with multiplier 31; null fields add 0 and
        // the flag adds 1 or 0, so equal tasks always hash alike.
        var result = objectId.hashCode()
        result = 31 * result + (bannerOrderTaskId?.hashCode() ?: 0)
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (desiredDateAndTime?.hashCode() ?: 0)
        result = 31 * result + (appointmentDateAndTime?.hashCode() ?: 0)
        result = 31 * result + bannerFinding.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + objectKeysFinding.hashCode()
        result = 31 * result + (if (isNeedAutotower) 1 else 0)
        result = 31 * result + (taskDescription?.hashCode() ?: 0)
        result = 31 * result + (attachmentsLinks?.hashCode() ?: 0)
        result = 31 * result + (specialist?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BannerInstallationTask(objectId=$objectId, bannerOrderTaskId=$bannerOrderTaskId, serviceType=$serviceType, desiredDateAndTime=$desiredDateAndTime, appointmentDateAndTime=$appointmentDateAndTime, bannerFinding=$bannerFinding, price=$price, objectKeysFinding=$objectKeysFinding, isNeedAutotower=$isNeedAutotower, taskDescription=$taskDescription, attachmentsLinks=$attachmentsLinks, specialist=$specialist)"
    }
}
