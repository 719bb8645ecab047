/*
 * Callback pair that receives a selected cluster's ids and center point, or its deselection.
 */
package com.quararo.map.view

import com.yandex.mapkit.geometry.Point

interface ClusterSelectionListener {
    fun onSelected(ids: List<Long>, centerPoint: Point)
    fun onUnselected()
}
