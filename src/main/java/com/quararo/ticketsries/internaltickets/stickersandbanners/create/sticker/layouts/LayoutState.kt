/*
 * Models the four states of the layouts list: loading, empty, a list of photo items, or a failure
 * carrying its Throwable.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement

sealed class LayoutState {
    object Loading : LayoutState()
    object Empty : LayoutState()
    data class Content(val items: List<SquareBoxPhotoElement>) : LayoutState()
    data class Error(val error: Throwable) : LayoutState()
}
