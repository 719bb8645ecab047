/*
 * Holds a display-ready cottage queue object and builds its address line from direction and
 * distance to the center.
 */
package com.core.models.space.data.cottagevillage.queue.queueobject

import android.content.res.Resources
import com.core.models.R
import com.veltario.glide.VeltarioImage

data class CottageVillageQueueObjectUi(
	val price: String,
	val objectCharacteristics: List<Pair<String, String>>,
	private val cadastr: String?,
	val description: String?,
	val photos: List<VeltarioImage>,
	val type: String,
	val cottageSettlementId: Long,
	val cottageSettlementName: String,
	val distanceToCenter: Long?,
	val directionName: String?,
)

/**
 * Without directionName this returns an empty string. With no distance it returns the direction
 * alone. With both, a distance of 1500 is passed as "1500" to the distance string and combined
 * with the direction.
 */
fun CottageVillageQueueObjectUi.getAddressDetail(
	resources: Resources
): String {
	return listOfNotNull(
		directionName?.let {
			distanceToCenter?.let { meters ->
				resources.getString(
					R.string.shared_two_item,
					directionName,
					resources.getString(
						R.string.objects_cottages_distance_to_center,
						meters.toString()
					)
				)
			} ?: directionName
		}
	).joinToString()
}
