/*
 * Display record for one plot, holding the raw price and area beside preformatted price strings,
 * with queueId and offerStatus kept private.
 */
package com.core.models.data.cottagevillage

data class SchemasCoordsCottageVillageUi(
	private val queueId: Long?,
	private val offerStatus: CottageVillageStatus?,
	val areaLand: Long,
	val type: String?,
	val mobilePrice: String,
	val pricePerUnit: String,
	val positionNumber: String?,
	val priceSymbol: String?,
	val isActive: Boolean,
	val price: Long
)
