package com.veltario.models.data.ads.premium

import com.core.models.data.currency.CommonCurrency
import com.core.stuffs.numbers.getFormatAsPrice
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.ads.premium.auction.Auction
import com.veltario.models.data.ads.premium.params.TitleParams

/**
 * Другой статус.
 */
data class PremiumStatus(
	/** Идентификатор. */
	val id: Long,
	/** Название. */
	private val name: String,
	/** Описание. */
	private val description: String?,
	/** Параметры тайтла. */
	private val titleParams: TitleParams?,
	/** Информация по аукциону. */
	val auction: Auction?,
	/** Период. */
	val period: Int,
	/** Цена за период. */
	val price: Float,
) {

	fun toUi(
		resources: ResourceManager,
		isSelected: Boolean,
		currency: CommonCurrency,
	): PremiumStatusUi {
		// Joins the name with the period, which goes to the plural_x_days resource as both the
		// count and the format argument.
		val title = resources.getString(
			R.string.shared_object_address,
			name,
			resources.getQuantityString(R.plurals.plural_x_days, period, period)
		)

		// A null description becomes empty, and the price text is null unless price is above 0f,
		// so a price of 0f shows no price.
		return PremiumStatusUi(
			id = id,
			title = title,
			description = description ?: "",
			titleParams = titleParams,
			auction = auction,
			price = "${price.getFormatAsPrice()} ${currency.symbol}".takeIf { price > 0f },
			isSelected = isSelected,
		)
	}
}
