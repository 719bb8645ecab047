/*
 * Defines estate slider card clicks: opening an estate by id together with its EstateClass, and
 * toggling selection with an ObjectType.
 */
package com.core.models.data.slider

import com.core.models.data.estate.ObjectType
import com.core.models.mnemonics.estate.EstateClass

interface EstateSliderCardListener {
    fun onEstateClick(id: Long, estateClass: EstateClass)
    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)
}
