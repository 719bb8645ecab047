/*
 * Callback the map view calls when a tap falls inside a land outline.
 */
package com.veltario.uikit.interactivemap

interface InteractiveMapActions {
    fun onLandSelect(cottageId: Long, landId: Long)
}
