/*
 * The calls the presenter makes on the map dialog: centre the map, switch between the create,
 * cancel and clear paint controls, and draw or remove the outline.
 */
package com.veltario.selectarea

import com.arellomobile.mvp.MvpView
import com.core.models.data.coordinates.LatLng
import com.quararo.map.view.MapConfiguration

interface SearchSelectAreaFilterView : MvpView {
    fun initializeMap(config: MapConfiguration)
    fun enableCreatePaintState()
    fun enableCancelPaintState()
    fun enableClearPaintState()
    fun showPaint(polygon: List<LatLng>)
    fun removePaint()
}
