/*
 * Callbacks for selecting a photo at a list position and for clicking a photo.
 */
package com.mirarel.features.estate.delegates

interface DraggableItemListener {
    fun onItemSelected(position: Int, photo: DraggablePhotoItem)

    fun onItemClicked(photo: DraggablePhotoItem)
}
