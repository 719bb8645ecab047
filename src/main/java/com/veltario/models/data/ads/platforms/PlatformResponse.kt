/*
 * Maps a deserialized platform payload into the domain Platform. Identity and the photo and
 * description limits come from the feed, while period, price and currency come from the optional
 * tariff, so every tariff read goes through a null-safe call.
 */
package com.veltario.models.data.ads.platforms

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.ads.premium.PremiumStatusResponse
import com.google.gson.annotations.SerializedName

data class PlatformResponse(
    @SerializedName("feed") private var feed: FeedResponse,
    @SerializedName("premiumStatuses") private var premiumStatuses: List<PremiumStatusResponse>?,
    @SerializedName("tariff") private var tariff: TariffResponse?,
    @SerializedName("isAvailable") private var isAvailable: Boolean,
    @SerializedName("isDisabled") private var isDisabled: Boolean
) {
    fun toDomain(currencies: List<CommonCurrency>) = Platform(
        id = feed.id,
        name = feed.name,
        period = tariff?.period.orZero(),
        defaultPeriodsCount = tariff?.defaultPeriodsCount ?: 1,
        price = tariff?.price.orZero(),
        photoLimit = feed.photoLimit,
        descriptionLimit = feed.descriptionLimit,
        premiumStatuses = premiumStatuses?.map { it.toDomain(currencies) } ?: emptyList(),
        isAvailable = isAvailable,
        isDisabled = isDisabled,
        currency = currencies.getByCurrencyId(tariff?.currencyId)
    )

    companion object
}
