/*
 * Declares the one-way display calls a map search screen takes from its presenter under Moxy's
 * MvpView contract: map setup and camera moves, markers, polygon and circle overlays, result lists
 * with paging status, banners, alerts and selection menus. Every method returns Unit, so nothing
 * flows back to the caller. SearchMapView$$State in this package implements the same interface,
 * records each call and replays it to screens that attach later.
 */
package searchmap.old.view

import com.arellomobile.mvp.MvpView
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

/**
 * Any method added here must also be added to SearchMapView$$State, which implements this
 * interface and would not compile without it.
 */
interface SearchMapView : MvpView {

    fun initializeMap(mapConfig: MapConfiguration)

    fun showMarkers(markers: List<YandexMapPoint>)

    fun moveTo(point: Point, zoom: Float)

    fun showObjectsCount(count: SearchFilterCount)

    fun showNetworkError(error: Throwable)

    fun showLoadingIndicator()

    fun centralizeCluster(centerPoint: Point)

    fun showBottomSlider()

    fun hideBottomSlider()

    fun showObjects(list: List<EstateObjectMiniPreview>)

    fun showEmptyProgress()

    fun hideObjects()

    fun showObjectsEmptyError(error: Throwable)

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showPageLoadingError()

    fun hidePageLoadingError()

    fun drawPolygon(polygon: List<Point>)

    fun removePolygon()

    fun enableClearPaintState()

    fun enableCreatePaintState()

    fun enableCancelPaintState()

    fun showMap()

    fun changeCountFilledFields(countFilledFields: Int)

    fun showInfoBanner(mapBannerState: MapBannerState)

    fun hideInfoBanner()

    fun setDrawButtonVisibility(visibility: Boolean)

    fun setSelectedObjectsText(text: String)

    fun setItemPopupMenu(count: Int, estateClass: EstateClass, isCottageVillage: Boolean)

    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    fun hideSelectObjects()

    fun showSelectObjects()

    fun goneBottomSlider()

    /**
     * centerPoint may be null, and the state class passes that null unchanged to attached views
     * and to any later replay.
     */
    fun drawCircle(centerPoint: Point?, radius: Float)

    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    fun fillAlert(ui: AlertUi)

    fun showDisabledMapPlaceholder()

    /**
     * position is not checked on the way through; its valid range is whatever the implementing
     * screen accepts.
     */
    fun updateIconIsVisible(visible: Boolean, position: Int)
}
