package com.veltario.models.data.ads

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.ads.create.AdvertsCreate
import com.veltario.models.data.ads.update.AuctionRequest
import java.util.Date

/**
 * Аукцион объявления: период ставки, размер ставки за день и число дней
 */
data class Auction(
    val dateStart: Date,
    val dateEnd: Date,
    val betSize: Int,
    val daysAmount: Int
) {
    /**
     * Dates are sent in UTC in the same format the adverts are created with.
     */
    fun toRequest() = AuctionRequest(
        startDate = dateStart.convertBySDF(REQUEST_DATE_FORMAT, AdvertsCreate.TIME_ZONE),
        finishDate = dateEnd.convertBySDF(REQUEST_DATE_FORMAT, AdvertsCreate.TIME_ZONE),
        betSize = betSize
    )

    private companion object {
        const val REQUEST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
