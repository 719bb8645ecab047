/*
 * Declares the calls the search-map presenter sends to its view, each with a Moxy strategy that
 * decides whether the call is stored and replayed when a view attaches again. Calls under
 * AddToEndSingleStrategy are kept one per method, so a recreated screen gets the latest of each.
 * Calls under OneExecutionStateStrategy are delivered once and then dropped.
 * AddToEndSingleStrategyByTag calls put the same tag on related methods, such as the three STATUS
 * ones, for that strategy to key on. SearchMapView$$State implements this interface, records each
 * call and forwards it to the attached views.
 */
package searchmap.halfold.view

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
    fun initializeMap(mapConfig: MapConfiguration)

    /**
     * MARKERS is used by this method alone, so its tag group holds only marker updates.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "MARKERS")
    fun showMarkers(markers: List<YandexMapPoint>)

    /**
     * Runs once: after it reaches an attached view it is dropped from the stored state, so a
     * recreated screen does not move the camera again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveTo(point: Point, zoom: Float)

    /**
     * Shares the STATUS tag with showNetworkError and showLoadingIndicator, so the three are keyed
     * together by AddToEndSingleStrategyByTag.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showObjectsCount(count: SearchFilterCount)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showNetworkError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showLoadingIndicator()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun centralizeCluster(centerPoint: Point)

    /**
     * The plain strategy keeps one call per method, so this and hideBottomSlider are both kept,
     * and they replay in the order they were last called.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBottomSlider()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideBottomSlider()

    /**
     * OBJECTS groups this with showEmptyProgress, hideObjects and showObjectsEmptyError.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showObjects(list: List<EstateObjectMiniPreview>)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showEmptyProgress()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun hideObjects()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showObjectsEmptyError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    /**
     * PAINT covers the drawn polygon itself, while PAINT_STATE below covers the three paint-mode
     * states.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT")
    fun drawPolygon(polygon: List<Point>)

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT")
    fun removePolygon()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableClearPaintState()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableCreatePaintState()

    @StateStrategyType(AddToEndSingleStrategyByTag::class, tag = "PAINT_STATE")
    fun enableCancelPaintState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMap()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCountFilledFields(countFilledFields: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showInfoBanner(mapBannerState: MapBannerState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideInfoBanner()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDrawButtonVisibility(visibility: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSelectedObjectsText(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItemPopupMenu(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean)

    /**
     * One-shot, so the sheet is not reopened when the view is restored.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSelectObjects()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectObjects()

    /**
     * Unlike showBottomSlider and hideBottomSlider this is not kept, so a restored view replays
     * whichever of those two was called last.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goneBottomSlider()

    /**
     * The state class stores a null centerPoint and forwards it as-is.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun drawCircle(centerPoint: Point?, radius: Float)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(searchSubtitle: SearchSubtitle)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDisabledMapPlaceholder()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateIconIsVisible(visible: Boolean, position: Int)

}
