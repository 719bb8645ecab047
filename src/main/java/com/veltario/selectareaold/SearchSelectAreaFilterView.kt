/*
 * Declares the calls the presenter makes on the map screen: setting up the map, the three button
 * modes, and drawing or erasing the area.
 */
package com.veltario.selectareaold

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
