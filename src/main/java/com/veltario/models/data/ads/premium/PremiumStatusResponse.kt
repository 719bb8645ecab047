package com.veltario.models.data.ads.premium

import com.core.models.data.currency.CommonCurrency
import com.veltario.models.data.ads.premium.auction.AuctionResponse
import com.veltario.models.data.ads.premium.params.TitleParamsResponse
import com.google.gson.annotations.SerializedName

/**
 * Другой Статус.
 * (Платные услуги, бесплатные услуги)
 */
data class PremiumStatusResponse(
    /** Идентификатор. */
    @SerializedName("id")
    private var id: Long,
    /** Название. */
    @SerializedName("name")
    private var name: String,
    /** Описание. */
    @SerializedName("description")
    private var description: String?,
    /** Параметры тайтла. */
    @SerializedName("titleParams")
    private var titleParams: TitleParamsResponse?,
    /** Информация по аукциону. */
    @SerializedName("auction")
    private var auction: AuctionResponse?,
    /** Период. */
    @SerializedName("period")
    private var period: Int,
    /** Цена за период. */
    @SerializedName("price")
    private var price: Float,
) {

	/**
	 * Name, description, period and price pass through unchanged, and PremiumStatus formats them
	 * only later, in toUi.
	 */
	fun toDomain(currencies: List<CommonCurrency>): PremiumStatus =
		PremiumStatus(
			id = id,
			name = name,
			description = description,
			titleParams = titleParams?.toDomain(),
			auction = auction?.toDomain(currencies),
			period = period,
			price = price,
		)
}
