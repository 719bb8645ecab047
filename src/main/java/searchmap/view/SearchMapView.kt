/*
 * Declares the commands a presenter sends to the search map screen, and gives each one a Moxy
 * state strategy that decides whether the call is kept and replayed to a view that attaches later.
 * AddToEndSingleStrategy keeps the most recent call of a method. OneExecutionStateStrategy runs a
 * call once and then drops it. Methods annotated with AddToEndSingleStrategyByTag pass a tag
 * string to that strategy, and several methods share the same tag. SearchMapView$$State implements
 * every method by wrapping the call in a command with the matching strategy.
 */
package searchmap.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

interface SearchMapView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)


    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDisabledMapPlaceholder()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconIsVisible(visible: Boolean, position: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBottomSlider()

    /**
     * One-shot, so a view that attaches after the sheet was shown does not open it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideBottomSlider()

    /**
     * Unlike showBottomSlider and hideBottomSlider, this call is one-shot, so its effect is not
     * replayed to a view that attaches later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goneBottomSlider()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSelectObjects()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectObjects()

    /**
     * One-shot camera move; a recreated view is not re-centred on an old cluster.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun centralizeCluster(centerPoint: Point)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfoBanner(mapBannerState: MapBannerState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideInfoBanner()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDrawButtonVisibility(visibility: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedObjectsText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCountFilledFields(countFilledFields: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItemPopupMenu(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMap()

    /**
     * The tag STATUS is shared with showNetworkError and showObjectsCount, so all three reach the
     * strategy under one tag.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showLoadingIndicator()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showNetworkError(error: Throwable)

    /**
     * The tag PAINT_STATE is shared by the cancel, create and clear paint-state methods.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableCancelPaintState()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableCreatePaintState()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableClearPaintState()

    /**
     * Shares the tag PAINT with removePolygon.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT")
    fun drawPolygon(polygon: List<Point>)

    /**
     * centerPoint may be null; the state class passes it through unchanged.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun drawCircle(centerPoint: Point?, radius: Float)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT")
    fun removePolygon()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    /**
     * The tag OBJECTS is shared with hideObjects, showEmptyProgress and showObjects.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showObjectsEmptyError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun hideObjects()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showEmptyProgress()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showObjects(list: List<EstateObjectMiniPreview>)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showObjectsCount(count: SearchFilterCount)

    /**
     * One-shot, like centralizeCluster; the camera position is not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveTo(point: Point, zoom: Float)

    /**
     * Only this method uses the tag MARKERS.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "MARKERS")
    fun showMarkers(markers: List<YandexMapPoint>)

    /**
     * Kept in the state, so a recreated view receives the map configuration again when it
     * attaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initializeMap(mapConfig: MapConfiguration)
}
