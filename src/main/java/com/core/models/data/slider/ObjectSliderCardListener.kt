/*
 * Defines object slider card clicks: opening an object by id and toggling its selection.
 */
package com.core.models.data.slider

import com.core.models.data.estate.ObjectType

interface ObjectSliderCardListener {
    fun onObjectClick(id: Long)
    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)
}
