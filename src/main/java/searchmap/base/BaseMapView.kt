/*
 * Declares the map view contract. Each method's StateStrategyType tells BaseMapView$$State which
 * strategy and tag to use when it records the call for replay. Methods that share a tag form one
 * group, and methods with no tag get their own name as the tag in that class.
 */
package searchmap.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SimpleSubtitle
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

interface BaseMapView : MvpView {

    /**
     * One-shot: a camera move is delivered once and is not replayed after it has reached a view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveTo(point: Point, zoom: Float)

    /**
     * MARKERS is a tag of its own. The State class uses the same string, so the two must change
     * together.
     */
    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "MARKERS")
    fun showMarkers(markers: List<YandexMapPoint>)

    /**
     * No tag is given, so BaseMapView$$State tags this command with the method name.
     */
    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun initializeMap(mapConfig: MapConfiguration)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun centralizeCluster(centerPoint: Point)

    /**
     * STATUS is shared with showLoadingIndicator, which groups the two under one tag.
     */
    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showNetworkError(error: Throwable)

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "STATUS")
    fun showLoadingIndicator()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showBottomSlider()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hideBottomSlider()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hideButtonMap()

    /**
     * The next four methods share OBJECTS, which groups slider items, empty progress, hidden
     * objects and the empty error under one tag.
     */
    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun setSliderItems(items: List<EstateObjectMiniPreview>)

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showEmptyProgress()

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun hideObjects()

    @StateStrategyType(value = AddToEndSingleStrategyByTag::class, tag = "OBJECTS")
    fun showObjectsEmptyError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showPageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showPageLoadingError()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showDisabledMapPlaceholder()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showMap()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hideAlert()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun updateSubtitle(subtitleWithCount: SimpleSubtitle)

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showEmptyPlaceholder()

    /**
     * One-shot, unlike showBottomSlider and hideBottomSlider, so it is not replayed to a newly
     * attached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goneBottomSlider()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun hideInfoBanner()

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun showInfoBanner(mapBannerState: MapBannerState)

    @StateStrategyType(AddToEndSingleStrategyByTag::class)
    fun changeOnListButtonVisible(isVisible: Boolean)
}
