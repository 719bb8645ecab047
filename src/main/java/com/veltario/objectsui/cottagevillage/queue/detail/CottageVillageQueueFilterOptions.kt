/*
 * Lists the object-type filter choices. Each choice pairs a label string resource with the object
 * types it matches, and ALL covers ObjectType.cottagesClassTypes.
 */
package com.veltario.objectsui.cottagevillage.queue.detail

import com.core.models.space.mnemonics.objects.ObjectType
import com.veltario.models.R

enum class CottageVillageQueueFilterOptions(
        val stringRes: Int,
        val objectTypes: List<ObjectType>
) {
    ALL(R.string.shared_everything, ObjectType.cottagesClassTypes),
    LAND(ObjectType.LAND.res, listOf(ObjectType.LAND)),
    HOUSE(ObjectType.HOUSE.res, listOf(ObjectType.HOUSE)),
    TOWNHOUSE(ObjectType.TOWNHOUSE.res, listOf(ObjectType.TOWNHOUSE)),
    HALF_HOUSE(ObjectType.HALF_HOUSE.res, listOf(ObjectType.HALF_HOUSE))
}
