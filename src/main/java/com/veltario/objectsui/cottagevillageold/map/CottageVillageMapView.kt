/*
 * The three display commands the map presenter issues: set up the map, place a marker, show the
 * title.
 */
package com.veltario.objectsui.cottagevillageold.map

import com.arellomobile.mvp.MvpView
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint

interface CottageVillageMapView : MvpView {

    fun initializeMap(configuration: MapConfiguration)

    fun showTitle(title: String)

    fun showMarker(marker: YandexMapPoint)
}
