/*
 * Turns ad data into a list-item UI model, a database entity and an edit-platform UI model. toUi
 * builds its display strings through ResourceManager. An active ad shows its id with either a
 * deposit note or its stop-date text. A canceled ad shows the first integration error's manual
 * text instead. Every date string goes through convertWithDaysLeft, which falls back to convert
 * when the date is null or not close enough.
 */
package com.mirarel.data.ads.domain

import com.core.models.data.ads.AdEditPlatformUi
import com.core.models.data.ads.AdsEntity
import com.core.models.data.ads.AdsIntegrationErrorEntity
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.mirarel.R
import java.util.Calendar
import java.util.Date

/**
 * An ad record with an optional premium, auction schedule and error list; isEditLock is its only
 * non-null field.
 */
data class AdsData(
    private val objectId: Long?,
    val uplexrObjectId: Long?,
    val uploadId: Long?,
    val uplLink: String?,
    val uploadName: String?,
    private val uploadAlias: String?,
    val dateStart: Date?,
    val dateStop: Date?,
    private val dateLast: Date?,
    private val objectPriority: Long?,
    val objectStatus: String?,
    private val cityId: Long?,
    val agentId: Long?,
    val agentName: String?,
    val description: String?,
    private val uplPrice: Float?,
    val uploadPrice: Float?,
    private val uploadedCount: Long?,
    private val uploadedSum: Float?,
    private val title: String?,
    val premium: AdsPremium?,
    private val nextPremium: Boolean?,
    val statusInfo: Boolean?,
    val currentAuctionBetsSchedule: AdsCurrentAuctionBetsSchedule?,
    val shouldHaveAuctionIcon: Boolean?,
    private val siteLink: AdsSiteLink?,
    val tillToDeposit: Boolean?,
    val photoIds: List<String>?,
    val layoutIds: List<String>?,
    val isEditLock: Boolean,
    val integrationErrors: List<AdsIntegrationError>?
)

/**
 * Only the first integration error counts, and it supplies the error title, manual and visibility
 * flag, each null when the list is null or empty.
 */
internal fun AdsData.toUi(
    isCanceled: Boolean,
    resources: ResourceManager
) = AdsDataUi(
    uplexrObjectId = uplexrObjectId,
    uploadId = uploadId,
    title = uploadName,
    subtitle = when {
        /**
         * The id becomes zero when null, and a null tillToDeposit counts as false, so the
         * stop-date text is shown.
         */
        isCanceled.not() -> resources.getString(
            R.string.tickets_preview_status,
            uplexrObjectId.orZero(),
            (tillToDeposit == true).let {
                if (it) resources.getString(R.string.shared_before_the_deposit).upFirstLetter()
                else dateStop.convertWithDaysLeft(resources)
            }
        )

        else -> integrationErrors?.firstOrNull()?.manual
    },
    integrationErrorTitle = integrationErrors?.firstOrNull()?.title,
    integrationErrorManual = integrationErrors?.firstOrNull()?.manual,
    auction = currentAuctionBetsSchedule?.let {
        // The auction text uses the schedule's stop date, and stays null when there is no
        // schedule.
        it.dateStop.convertWithDaysLeft(resources)
    },
    additionalStatus = premium
        .let {
            // The premium line appears only when statusInfo is exactly true. Type "current" shows
            // its stop date and "last" shows the unspecified text; any other type, or no premium,
            // gives null.
            when {
                statusInfo != true -> null
                it?.type == "current" -> it.dateStop.convertWithDaysLeft(resources)
                it?.type == "last" -> resources.getString(R.string.shared_unspecified)
                else -> null
            }
        },
    shouldShowIntegrationError = integrationErrors?.firstOrNull()?.isNeedShow,
    isEditLock = isEditLock,
    isCanceledAd = isCanceled
)

// Shows the number of days left near the end, otherwise the plain end date
private fun Date?.convertWithDaysLeft(
    manager: ResourceManager
): String {
    val now = Calendar.getInstance().time
    val diff = this?.differenceInDays(now)?.toInt()
    // The window check adds one to diff, but the plural gets diff itself: diff 2 becomes 3, which
    // is inside 1..5, so the plural gets 2. Diff 5 becomes 6, and a null date gives null, and both
    // fall back to convert.
    return diff?.plus(1)?.takeIf {
        it in 1..5
    }?.run {
        manager.getQuantityString(
            R.plurals.plural_left_x_days,
            diff,
            diff
        ).upFirstLetter()
    } ?: convert(manager)
}

private fun Date?.convert(
    manager: ResourceManager
): String {
    // A null date becomes the unspecified text; any other date is formatted as a simple day inside
    // the adverts_to_value string.
    return when {
        this != null -> manager.getString(
            R.string.adverts_to_value,
            FastDateConverter(manager).convert(this, DateFormatVariables.SIMPLE_DAY)
        )

        else -> manager.getString(R.string.shared_unspecified)
    }
}

/**
 * Flattens the ad for storage: premium and auction columns are null when their parent object is
 * null, and a missing uplexr id is stored as zero.
 */
internal fun AdsData.toDb() = AdsEntity(
    uplexrId = uplexrObjectId.orZero(),
    uploadId = uploadId,
    uploadLink = uplLink,
    uploadName = uploadName,
    startPublication = dateStart,
    endPublication = dateStop,
    totalPrice = uploadPrice,
    isEditLock = isEditLock,
    premiumId = premium?.id,
    premiumPrice = premium?.price,
    premiumStatusId = premium?.statusId,
    premiumStatus = premium?.status,
    premiumStatusName = premium?.statusName,
    premiumTitle = premium?.title,
    premiumPeriod = premium?.period,
    premiumDateStart = premium?.dateStart,
    premiumDateStop = premium?.dateStop,
    type = premium?.type,
    tillToDeposit = tillToDeposit,
    statusInfo = statusInfo,
    auctionId = currentAuctionBetsSchedule?.id,
    objectStatus = objectStatus,
    auctionObjectId = currentAuctionBetsSchedule?.objectId,
    auctionAgentId = currentAuctionBetsSchedule?.agentId,
    auctionUploadId = currentAuctionBetsSchedule?.uploadId,
    auctionStatus = currentAuctionBetsSchedule?.status,
    auctionDateStart = currentAuctionBetsSchedule?.dateStart,
    auctionDateStop = currentAuctionBetsSchedule?.dateStop,
    auctionBet = currentAuctionBetsSchedule?.bet,
    shouldHaveAuctionIcon = shouldHaveAuctionIcon,
    photoIds = photoIds,
    layoutIds = layoutIds,
    description = description,
    integrationError = integrationErrors?.map {
        // The errors are copied into a new ArrayList of entities, and a null list stays null.
        AdsIntegrationErrorEntity(
            isNeedShow = it.isNeedShow,
            title = it.title,
            manual = it.manual
        )
    }?.let { ArrayList(it) },
    agentId = agentId
)

/**
 * The tag is narrowed to Int for the text size, and the position becomes the photo limit; each is
 * zero when null.
 */
internal fun AdsData.toEditPlatformUi(
    tag: Long?,
    position: Int?
) = AdEditPlatformUi(
    platformId = uploadId.orZero(),
    platformName = uploadName.orEmpty(),
    descriptionTextSize = tag?.toInt().orZero(),
    photosLimit = position.orZero()
)
