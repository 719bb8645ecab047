/*
 * Callback that receives the closed outline when a freehand area selection finishes.
 */
package com.quararo.map.delegate.area

import com.yandex.mapkit.geometry.Point

interface OnPaintingEndedListener {
    fun onPaintingEnded(points: List<Point>)
}
