/*
 * Defines new complex slider card clicks: opening a complex by id and toggling its selection.
 */
package com.core.models.data.slider

import com.core.models.data.estate.ObjectType

interface NewComplexSliderCardListener {
    fun onNewComplexClick(id: Long)
    fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean)
}
