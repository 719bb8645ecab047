/*
 * Receives photo cell events: a selection with its position, or a plain click.
 */
package com.mirarel.featuresold.estate.delegates

interface DraggableItemListener {
    fun onItemSelected(index: Int, item: DraggablePhotoItem)
    fun onItemClicked(item: DraggablePhotoItem)
}
