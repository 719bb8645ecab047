/*
 * Buffers every BaseMapView call made by a presenter so that it reaches the views attached now and
 * is replayed to views that attach later. Each override wraps its arguments in an inner
 * ViewCommand and hands it to mViewCommands.beforeApply so the command's strategy can queue it. It
 * then forwards the call to each attached view and calls afterApply so the strategy can drop
 * commands meant to run once. Each command carries a tag and a strategy class that match the
 * annotations on BaseMapView. Commands with the same tag, such as the four OBJECTS commands, reach
 * their strategy as one group, while moveTo, centralizeCluster and goneBottomSlider use
 * OneExecutionStateStrategy.
 */
package searchmap.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SimpleSubtitle
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

/**
 * Implements BaseMapView itself, so a presenter can call view methods on it whether or not a view
 * is attached. mViews and mViewCommands come from MvpViewState.
 */
class `BaseMapView$$State` : MvpViewState<BaseMapView>(), BaseMapView {

    /**
     * Every override below follows the same four steps. initializeMap uses the tag initializeMap
     * with the tag strategy, so each new configuration reaches the strategy under the same tag as
     * the last one.
     */
    override fun initializeMap(mapConfig: MapConfiguration) {
        val command = InitializeMapCommand(mapConfig)
        // Recording comes first so that the command is in the queue even when no view is attached.
        // Moving this below the return would lose calls made while detached.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply and leaves the command
        // queued. MvpViewState replays queued commands to a view when that view attaches.
        if (mViews == null || mViews.isEmpty()) return

        // mViews holds the currently attached views. Each one gets the same call directly, not
        // through the command object.
        mViews.forEach { it.initializeMap(mapConfig) }

        // afterApply runs only after every view got the call. For OneExecutionStateStrategy
        // commands this is where they leave the queue, so they are not replayed on reattach.
        mViewCommands.afterApply(command)
    }

    /**
     * Markers use the MARKERS tag, so each new list is grouped with the previous one under that
     * tag rather than under the method name.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        val command = ShowMarkersCommand(markers)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showMarkers(markers) }

        mViewCommands.afterApply(command)
    }

    /**
     * moveTo is one-shot. A camera move issued while detached is delivered once on attach and then
     * discarded, so a later reattach does not jump the camera back.
     */
    override fun moveTo(point: Point, zoom: Float) {
        val command = MoveToCommand(point, zoom)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.moveTo(point, zoom) }

        mViewCommands.afterApply(command)
    }

    /**
     * showNetworkError and showLoadingIndicator share the STATUS tag. For example, calling
     * showLoadingIndicator and then showNetworkError hands both commands to the strategy under
     * STATUS, so they are grouped as one piece of status state.
     */
    override fun showNetworkError(error: Throwable) {
        val command = ShowNetworkErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showNetworkError(error) }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingIndicator() {
        val command = ShowLoadingIndicatorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showLoadingIndicator() }

        mViewCommands.afterApply(command)
    }


    /**
     * Like moveTo, centering on a cluster is one-shot and is not replayed once it has reached a
     * view.
     */
    override fun centralizeCluster(centerPoint: Point) {
        val command = CentralizeClusterCommand(centerPoint)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.centralizeCluster(centerPoint) }

        mViewCommands.afterApply(command)
    }

    /**
     * showBottomSlider and hideBottomSlider each use their own method name as the tag, so they are
     * not grouped with each other. goneBottomSlider further down is one-shot instead.
     */
    override fun showBottomSlider() {
        val command = ShowBottomSliderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showBottomSlider() }

        mViewCommands.afterApply(command)
    }

    override fun hideBottomSlider() {
        val command = HideBottomSliderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideBottomSlider() }

        mViewCommands.afterApply(command)
    }

    override fun hideButtonMap() {
        val command = HideButtonMapCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideButtonMap() }

        mViewCommands.afterApply(command)
    }

    /**
     * setSliderItems, showEmptyProgress, hideObjects and showObjectsEmptyError all use the OBJECTS
     * tag, so these four are grouped under one tag for the objects area.
     */
    override fun setSliderItems(items: List<EstateObjectMiniPreview>) {
        val command = SetSliderItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.setSliderItems(items) }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showEmptyProgress() }

        mViewCommands.afterApply(command)
    }

    override fun hideObjects() {
        val command = HideObjectsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideObjects() }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the Throwable so the call can be replayed later. The same instance is
     * passed to every attached view.
     */
    override fun showObjectsEmptyError(error: Throwable) {
        val command = ShowObjectsEmptyErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showObjectsEmptyError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * Page loading progress and page loading error each use their own method name as the tag, so
     * the show and hide calls of each pair are not grouped with each other.
     */
    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showPageLoadingProgress() }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hidePageLoadingProgress() }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showPageLoadingError() }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hidePageLoadingError() }

        mViewCommands.afterApply(command)
    }

    override fun showDisabledMapPlaceholder() {
        val command = ShowDisabledMapPlaceholderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showDisabledMapPlaceholder() }

        mViewCommands.afterApply(command)
    }

    override fun showMap() {
        val command = ShowMapCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showMap() }

        mViewCommands.afterApply(command)
    }

    override fun hideAlert() {
        val command = HideAlertCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideAlert() }

        mViewCommands.afterApply(command)
    }

    /**
     * Each new subtitle is handed to the strategy under the updateSubtitle tag.
     */
    override fun updateSubtitle(subtitleWithCount: SimpleSubtitle) {
        val command = UpdateSubtitleCommand(subtitleWithCount)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.updateSubtitle(subtitleWithCount) }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyPlaceholder() {
        val command = ShowEmptyPlaceholderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showEmptyPlaceholder() }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike showBottomSlider and hideBottomSlider, this call uses OneExecutionStateStrategy. It
     * is applied once and is not replayed to views that attach later.
     */
    override fun goneBottomSlider() {
        val command = GoneBottomSliderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.goneBottomSlider() }

        mViewCommands.afterApply(command)
    }

    override fun hideInfoBanner() {
        val command = HideInfoBannerCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.hideInfoBanner() }

        mViewCommands.afterApply(command)
    }

    /**
     * showInfoBanner and hideInfoBanner use different tags, so they are not grouped with each
     * other.
     */
    override fun showInfoBanner(mapBannerState: MapBannerState) {
        val command = ShowInfoBannerCommand(mapBannerState)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.showInfoBanner(mapBannerState) }

        mViewCommands.afterApply(command)
    }

    /**
     * The command captures isVisible so that a replay restores the same visibility value.
     */
    override fun changeOnListButtonVisible(isVisible: Boolean) {
        val command = ChangeOnListButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach { it.changeOnListButtonVisible(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and, in apply, repeats that call on a view.
     * The first constructor argument is the tag and the second is the strategy class that
     * mViewCommands uses.
     */
    inner class ChangeOnListButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<BaseMapView>("changeOnListButtonVisible", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.changeOnListButtonVisible(isVisible)
        }
    }

    inner class ShowInfoBannerCommand(val mapBannerState: MapBannerState) : ViewCommand<BaseMapView>("showInfoBanner", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showInfoBanner(mapBannerState)
        }
    }

    inner class HideInfoBannerCommand : ViewCommand<BaseMapView>("hideInfoBanner", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hideInfoBanner()
        }
    }

    /**
     * This is a one-shot command, matching the OneExecutionStateStrategy annotation on
     * goneBottomSlider.
     */
    inner class GoneBottomSliderCommand : ViewCommand<BaseMapView>("goneBottomSlider", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseMapView) {
            view.goneBottomSlider()
        }
    }

    inner class ShowEmptyPlaceholderCommand : ViewCommand<BaseMapView>("showEmptyPlaceholder", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showEmptyPlaceholder()
        }
    }

    inner class UpdateSubtitleCommand(val subtitleWithCount: SimpleSubtitle) : ViewCommand<BaseMapView>("updateSubtitle", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.updateSubtitle(subtitleWithCount)
        }
    }

    inner class HideAlertCommand : ViewCommand<BaseMapView>("hideAlert", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hideAlert()
        }
    }

    inner class ShowMapCommand : ViewCommand<BaseMapView>("showMap", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showMap()
        }
    }

    inner class ShowDisabledMapPlaceholderCommand : ViewCommand<BaseMapView>("showDisabledMapPlaceholder", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showDisabledMapPlaceholder()
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<BaseMapView>("hidePageLoadingError", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hidePageLoadingError()
        }
    }

    inner class ShowPageLoadingErrorCommand : ViewCommand<BaseMapView>("showPageLoadingError", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<BaseMapView>("hidePageLoadingProgress", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hidePageLoadingProgress()
        }

    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<BaseMapView>("showPageLoadingProgress", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showPageLoadingProgress()
        }

    }

    /**
     * The OBJECTS tag here and on the next three commands must match the tag in BaseMapView's
     * annotations for these methods. Changing one string separates that command from the group.
     */
    inner class ShowObjectsEmptyErrorCommand(val error: Throwable) : ViewCommand<BaseMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showObjectsEmptyError(error)
        }
    }

    inner class HideObjectsCommand : ViewCommand<BaseMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hideObjects()
        }
    }

    inner class ShowEmptyProgressCommand : ViewCommand<BaseMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showEmptyProgress()
        }
    }

    inner class SetSliderItemsCommand(val items: List<EstateObjectMiniPreview>) : ViewCommand<BaseMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.setSliderItems(items)
        }
    }

    inner class HideButtonMapCommand : ViewCommand<BaseMapView>("hideButtonMap", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hideButtonMap()
        }
    }

    inner class HideBottomSliderCommand : ViewCommand<BaseMapView>("hideBottomSlider", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.hideBottomSlider()
        }
    }

    inner class ShowBottomSliderCommand : ViewCommand<BaseMapView>("showBottomSlider", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showBottomSlider()
        }
    }

    /**
     * One-shot, like MoveToCommand.
     */
    inner class CentralizeClusterCommand(val centerPoint: Point) : ViewCommand<BaseMapView>("centralizeCluster", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseMapView) {
            view.centralizeCluster(centerPoint)
        }
    }

    /**
     * STATUS groups this command with ShowNetworkErrorCommand.
     */
    inner class ShowLoadingIndicatorCommand : ViewCommand<BaseMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showLoadingIndicator()
        }
    }

    inner class ShowNetworkErrorCommand(val error: Throwable) : ViewCommand<BaseMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showNetworkError(error)
        }
    }

    /**
     * Holds both point and zoom, so the delivered move uses the values from the original call.
     */
    inner class MoveToCommand(val point: Point, val zoom: Float) : ViewCommand<BaseMapView>("moveTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseMapView) {
            view.moveTo(point, zoom)
        }
    }

    /**
     * Uses the MARKERS tag, matching showMarkers on BaseMapView.
     */
    inner class ShowMarkersCommand(val markers: List<YandexMapPoint>) : ViewCommand<BaseMapView>("MARKERS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.showMarkers(markers)
        }
    }

    /**
     * The tag is the method name, as for every command whose interface annotation names no tag.
     */
    inner class InitializeMapCommand(val mapConfig: MapConfiguration) : ViewCommand<BaseMapView>("initializeMap", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: BaseMapView) {
            view.initializeMap(mapConfig)
        }

    }

}
