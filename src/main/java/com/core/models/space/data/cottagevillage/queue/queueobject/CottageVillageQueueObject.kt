/*
 * Turns a cottage-village queue entry into display data. toUi formats the price, builds
 * label/value characteristic rows, wraps photo URLs as images and resolves the type label through
 * the ResourceManager. getCharacteristics sends each optional field through characteristicPair,
 * which drops absent values. The area helpers render areas as whole numbers, and Price.toUi
 * formats both the main price and the per-area price row.
 */
package com.core.models.space.data.cottagevillage.queue.queueobject

import com.core.models.R
import com.core.models.space.data.cottagevillage.card.Characteristic
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import java.text.NumberFormat

data class CottageVillageQueueObject(
	private val id: Long,
	private val photos: List<String>,
	private val objectType: ObjectType,
	private val siteNumber: String?,
	private val cottageSettlementId: Long,
	private val cottageSettlementName: String,
	private val queueNumber: Long?,
	private val directionName: String?,
	private val distanceToCenter: Long?,
	private val areaHouse: Double?,
	private val areaLand: Double?,
	private val price: Price,
	private val areaPrice: Price?,
	private val salePrice: Price?,
	private val numFloors: Int?,
	private val purpose: Characteristic?,
	private val cadastr: String?,
	private val description: String?,
) {
	/**
	 * siteNumber, queueNumber, the areas, areaPrice, numFloors and purpose reach the UI only as
	 * rows of objectCharacteristics, not as separate fields.
	 */
	fun toUi(resourceManager: ResourceManager): CottageVillageQueueObjectUi {
		return CottageVillageQueueObjectUi(
			price = price.toUi(resourceManager),
			objectCharacteristics = getCharacteristics(resourceManager),
			cadastr = cadastr,
			description = description,
			photos = photos.map { url -> VeltarioImage.create(url) },
			type = resourceManager.getString(objectType.res),
			cottageSettlementId = cottageSettlementId,
			cottageSettlementName = cottageSettlementName,
			distanceToCenter = distanceToCenter,
			directionName = directionName,
		)
	}

	/**
	 * A null value yields no row. Any other value is shown via toString, so numFloors = 3 becomes
	 * the storeys label paired with "3".
	 */
	private fun characteristicPair(
		resourceManager: ResourceManager,
		nameRes: Int,
		value: Any?,
	): Pair<String, String>? =
		when (value) {
			null -> null
			else -> resourceManager.getString(nameRes) to value.toString()
		}

	fun getCharacteristics(resourceManager: ResourceManager): List<Pair<String, String>> {
		// Result is not used
		areaLand?.let { resourceManager.getString(R.string.objects_estate_square_land, it.toFloat()) }

		// Rows keep this fixed order, and listOfNotNull removes the missing ones. An object with
		// only a queue number yields one row, and one with no optional data yields an empty list.
		return listOfNotNull(
			characteristicPair(resourceManager, R.string.shared_plot_number, siteNumber),
			characteristicPair(resourceManager, R.string.cottage_village_land_area, getAreaLand(resourceManager)),
			characteristicPair(resourceManager, R.string.shared_queue_number, queueNumber),
			characteristicPair(
				resourceManager,
				R.string.objects_estate_characteristic_price_per_land,
				areaPrice?.toUi(resourceManager),
			),
			characteristicPair(
				resourceManager,
				R.string.objects_estate_characteristic_house_square,
				getAreaHouse(resourceManager),
			),
			characteristicPair(
				resourceManager,
				R.string.shared_storeys,
				numFloors,
			),
			characteristicPair(
				resourceManager,
				R.string.objects_cottage_village_characteristics_allowed_usage,
				purpose?.title,
			),
		)
	}

	private fun getAreaLand(resourceManager: ResourceManager): String? {
		// toInt truncates toward zero before formatting, so an areaLand of 12.9 is shown as 12.
		// getAreaHouse does the same with its own string.
		return areaLand?.let { resourceManager.getString(R.string.objects_estate_square_land, it.toInt()) }
	}

	private fun getAreaHouse(resourceManager: ResourceManager): String? {
		return areaHouse?.let { resourceManager.getString(R.string.shared_square, it.toInt()) }
	}
}

fun Price.toUi(
	resourceManager: ResourceManager,
): String {
	// Groups the value with the default-locale NumberFormat and pairs it with the currency symbol,
	// using an empty string when the symbol is null.
	return resourceManager.getString(
		R.string.shared_two_item,
		NumberFormat.getInstance().format(value),
		currency.symbol.orEmpty(),
	)
}
