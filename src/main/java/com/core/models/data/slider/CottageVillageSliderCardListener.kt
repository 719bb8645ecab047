/*
 * Defines the two clicks a cottage village slider card reports: opening the village by id and
 * toggling its selection.
 */
package com.core.models.data.slider

import com.core.models.data.estate.ObjectType

interface CottageVillageSliderCardListener {
    fun onCottageVillageClick(id: Long)
    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)
}
