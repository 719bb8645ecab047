/*
 * Maps AdsData into three shapes: a list-row display model, a flat database entity, and a platform
 * editing model. The display mapping builds its status, auction and premium texts through
 * convertWithDaysLeft. That helper shows a pluralized days-left phrase when the stop date is near.
 * Otherwise it falls back to convert, which gives a formatted date or the unspecified text.
 */
package com.dorroro.ads.data.domain

import com.core.models.data.ads.AdEditPlatformUi
import com.core.models.data.ads.AdsEntity
import com.core.models.data.ads.AdsIntegrationErrorEntity
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.dorroro.ads.R
import java.util.Calendar
import java.util.Date

fun AdsData.toUi(
  isCanceledAd: Boolean,
  resources: ResourceManager,
): AdsDataUi {
  // A null tillToDeposit counts as false here, so the stop-date text is used.
  val dateLeftString =
    // если указана опция до депозита, то показываем соответствующую надпись
    if (tillToDeposit == true) {
      resources.getString(R.string.shared_before_the_deposit).upFirstLetter()
    } else {
      dateStop.convertWithDaysLeft(resources)
    }
  // Only the first integration error is read. Its manual text, when present, replaces title for
  // the rest of this function, both in the canceled subtitle and in integrationErrorManual.
  val integrationError = integrationErrors?.firstOrNull()
    val title = integrationError?.manual ?: title

  // Active ads get a status line built from the object id and the date text. Canceled ads show the
  // possibly replaced title instead.
  val statusString = if (!isCanceledAd) {
      resources.getString(
        R.string.tickets_preview_status,
        uplexrObjectId.orZero(),
        dateLeftString.orEmpty(),
      )
    } else {
      title
    }

  // Null when there is no current auction schedule.
  val auctionString =
    currentAuctionBetsSchedule?.let { it.dateStop.convertWithDaysLeft(resources) }

  // Premium text appears only when statusInfo is true. A premium of type current shows its
  // stop-date text, last shows the unspecified text, and any other type gives null.
  val additionalStatusStringRes = if (statusInfo == true) {
    premium?.let { // check premium not null
      val isClickable = when (it.type) {
        "current" -> {
          it.dateStop.convertWithDaysLeft(resources)
        }

        "last" -> {
          resources.getString(R.string.shared_unspecified)
        }

        else -> null
      }
      isClickable
    }
  } else {
    null
  }

  // The row title comes from uploadName, not from title.
  return AdsDataUi(
    uplexrObjectId = this.uplexrObjectId,
    uploadId = this.uploadId,
    title = uploadName,
    subtitle = statusString,
    integrationErrorTitle = integrationError?.title,
    integrationErrorManual = title,
    additionalStatus = additionalStatusStringRes,
    auction = auctionString,
    shouldShowIntegrationError = integrationError?.isNeedShow,
    isEditLock = isEditLock,
    isCanceledAd = isCanceledAd,
  )
}

/**
 * Flattens the nested premium and auction objects into separate nullable columns, so a missing
 * object leaves all its columns null.
 */
fun AdsData.toDb(): AdsEntity = AdsEntity(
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
  auctionObjectId = currentAuctionBetsSchedule?.objectId,
  auctionAgentId = currentAuctionBetsSchedule?.agentId,
  auctionUploadId = currentAuctionBetsSchedule?.uploadId,
  auctionStatus = currentAuctionBetsSchedule?.status,
  auctionDateStart = currentAuctionBetsSchedule?.dateStart,
  auctionDateStop = currentAuctionBetsSchedule?.dateStop,
  auctionBet = currentAuctionBetsSchedule?.bet,
  shouldHaveAuctionIcon = shouldHaveAuctionIcon,
  objectStatus = objectStatus,
  photoIds = photoIds,
  layoutIds = layoutIds,
  description = description,
  integrationError = integrationErrors?.map {
    // The values are passed positionally in the order isNeedShow, title, manual.
    AdsIntegrationErrorEntity(
      it.isNeedShow,
      it.title,
      it.manual,
    )
  },
  agentId = agentId,
)

fun AdsData.toEditPlatformUi(
  uploadMaxLen: Long?,
  uploadPhotosLimit: Int?,
): AdEditPlatformUi = AdEditPlatformUi(
  platformId = uploadId.orZero(),
  platformName = uploadName.orEmpty(),
  descriptionTextSize = uploadMaxLen?.toInt().orZero(),
  photosLimit = uploadPhotosLimit.orZero()
)

private fun Date?.convertWithDaysLeft(resources: ResourceManager): String? {
  // Whole days between the stop date and the current time, as computed by differenceInDays. Null
  // when the date is null.
  val dateStopIn: Int? = this?.differenceInDays(Calendar.getInstance().time)
    ?.toInt()

  // 1..5 дней осталось
  if (dateStopIn != null && dateStopIn + 1 in 1..5) {
    resources.getQuantityString(
      R.plurals.plural_left_x_days,
      dateStopIn,
      dateStopIn,
    ).upFirstLetter()?.let { return it }
  }

  return convert(this, resources)
}

/**
 * A non-null date becomes the adverts_to_value text with the date in SIMPLE_DAY format; a null
 * date becomes the unspecified text.
 */
private fun convert(
  date: Date?,
  resources: ResourceManager,
): String? {
  var resultString: String? = null
  date?.let { dateNotnull ->
    resultString = resources.getString(
      R.string.adverts_to_value,
      FastDateConverter(resources)
        .convert(dateNotnull, DateFormatVariables.SIMPLE_DAY),
    )
  } ?: run {
    resultString = resources.getString(R.string.shared_unspecified)
  }
  return resultString
}
