/*
 * Records every SearchMapView call as a Moxy ViewCommand so that screens attached later, or
 * attached again after being recreated, receive the same display state. Each override builds its
 * command and passes it to mViewCommands.beforeApply, which lets the command's strategy update the
 * queue. It then calls the same method directly on each attached view and finally calls
 * afterApply. Each command's apply repeats that view call during replay to a newly attached view,
 * so a command's fields and the direct loop must stay in step. The strategy class and tag given to
 * each command decide what stays queued.
 */
package searchmap.old.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

/**
 * The presenter holds this object as its view; mViews, the set of attached screens, and
 * mViewCommands, the replay queue, both come from MvpViewState.
 */
class `SearchMapView$$State` : MvpViewState<SearchMapView>(), SearchMapView {

    /**
     * Under AddToEndSingleStrategy a new command drops any queued command of the same class and is
     * added at the end, so after several initializeMap calls a newly attached screen is
     * initialised once, with the last MapConfiguration.
     */
    inner class InitializeMapCommand(val mapConfig: MapConfiguration)
        : ViewCommand<SearchMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.initializeMap(mapConfig)
        }
    }

    override fun initializeMap(mapConfig: MapConfiguration) {
        val mViewCommand = InitializeMapCommand(mapConfig)
        // beforeApply has to run before the empty-view check, because that is what queues the
        // command when no screen is attached; without it the call would never reach the next
        // screen to attach.
        mViewCommands.beforeApply(mViewCommand)
        // With no views attached the method returns before afterApply, so the command stays
        // queued; a one-shot command therefore waits until a view has actually received it.
        if (mViews == null || mViews.isEmpty()) return
        // Attached views get the call directly rather than through InitializeMapCommand.apply, so
        // this loop and apply must pass the same arguments.
        for (view in mViews) {
            view.initializeMap(mapConfig)
        }
        // afterApply lets the strategy trim the queue once the call has been delivered;
        // OneExecutionStateStrategy removes its command at this point.
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Uses the project's tag-based strategy with the tag MARKERS, which no other command in this
     * class uses.
     */
    inner class ShowMarkersCommand(val markers: List<YandexMapPoint>)
        : ViewCommand<SearchMapView>("MARKERS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showMarkers(markers)
        }
    }

    /**
     * The markers list is held by reference in the command, not copied, so replay uses the same
     * list object the presenter passed in.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        val mViewCommand = ShowMarkersCommand(markers)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showMarkers(markers)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * OneExecutionStateStrategy: the camera move is delivered once and then removed, so a screen
     * attached afterwards does not move to an old point. A move issued while no view is attached
     * waits in the queue until one attaches.
     */
    inner class MoveToCommand(val point: Point, val zoom: Float)
        : ViewCommand<SearchMapView>("moveTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.moveTo(point, zoom)
        }
    }

    override fun moveTo(point: Point, zoom: Float) {
        val mViewCommand = MoveToCommand(point, zoom)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.moveTo(point, zoom)
        }
        mViewCommands.afterApply(mViewCommand)
    }


    /**
     * ShowObjectsCountCommand, ShowNetworkErrorCommand and ShowLoadingIndicatorCommand share the
     * tag STATUS and the same tag-based strategy, so changing the tag or strategy on one of them
     * changes how the three are handled together in the queue.
     */
    inner class ShowObjectsCountCommand(val count: SearchFilterCount)
        : ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjectsCount(count)
        }
    }

    override fun showObjectsCount(count: SearchFilterCount) {
        val mViewCommand = ShowObjectsCountCommand(count)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showObjectsCount(count)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * The queued command keeps a reference to the Throwable for as long as the strategy keeps the
     * command in the queue.
     */
    inner class ShowNetworkErrorCommand(val error: Throwable)
        : ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showNetworkError(error)
        }
    }

    override fun showNetworkError(error: Throwable) {
        val mViewCommand = ShowNetworkErrorCommand(error)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showNetworkError(error)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Carries no data; a new instance is built on each call, so the strategy can tell it apart
     * from the other STATUS commands only by its class.
     */
    inner class ShowLoadingIndicatorCommand
        : ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showLoadingIndicator()
        }
    }

    override fun showLoadingIndicator() {
        val mViewCommand = ShowLoadingIndicatorCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showLoadingIndicator()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * One-shot like MoveToCommand: centring on a cluster reaches one round of attached views and
     * is not replayed afterwards.
     */
    inner class CentralizeClusterCommand(val centerPoint: Point)
        : ViewCommand<SearchMapView>("centralizeCluster", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.centralizeCluster(centerPoint)
        }
    }

    override fun centralizeCluster(centerPoint: Point) {
        val mViewCommand = CentralizeClusterCommand(centerPoint)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.centralizeCluster(centerPoint)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * ShowBottomSliderCommand and HideBottomSliderCommand are separate classes, so each keeps its
     * own latest entry. For example, show, hide, show leaves the queue as [hide, show], and replay
     * ends with the slider shown.
     */
    inner class ShowBottomSliderCommand
        : ViewCommand<SearchMapView>("showBottomSlider", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showBottomSlider()
        }
    }

    override fun showBottomSlider() {
        val mViewCommand = ShowBottomSliderCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showBottomSlider()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * The reverse order, show then hide, leaves [show, hide], so a newly attached screen ends with
     * the slider hidden.
     */
    inner class HideBottomSliderCommand
        : ViewCommand<SearchMapView>("hideBottomSlider", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideBottomSlider()
        }
    }

    override fun hideBottomSlider() {
        val mViewCommand = HideBottomSliderCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideBottomSlider()
        }
        mViewCommands.afterApply(mViewCommand)
    }


    /**
     * ShowObjectsCommand, ShowEmptyProgressCommand, HideObjectsCommand and
     * ShowObjectsEmptyErrorCommand share the tag OBJECTS under the tag-based strategy, so the
     * result list, its empty progress, its hidden state and its error are all keyed by the same
     * tag.
     */
    inner class ShowObjectsCommand(val list: List<EstateObjectMiniPreview>)
        : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjects(list)
        }
    }

    /**
     * The list reference is stored as given, so any later change the caller makes to that list
     * object is also seen when the command is replayed.
     */
    override fun showObjects(list: List<EstateObjectMiniPreview>) {
        val mViewCommand = ShowObjectsCommand(list)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showObjects(list)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Carries no data; it differs from the other OBJECTS commands only by class.
     */
    inner class ShowEmptyProgressCommand
        : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showEmptyProgress()
        }
    }

    override fun showEmptyProgress() {
        val mViewCommand = ShowEmptyProgressCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showEmptyProgress()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Like the other OBJECTS commands, this uses the tag-based strategy rather than a one-shot
     * one, so it can stay queued for replay.
     */
    inner class HideObjectsCommand
        : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideObjects()
        }
    }

    override fun hideObjects() {
        val mViewCommand = HideObjectsCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideObjects()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Holds the error object for replay on the same terms as ShowNetworkErrorCommand, but under
     * the tag OBJECTS instead of STATUS.
     */
    inner class ShowObjectsEmptyErrorCommand(val error: Throwable)
        : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjectsEmptyError(error)
        }
    }

    override fun showObjectsEmptyError(error: Throwable) {
        val mViewCommand = ShowObjectsEmptyErrorCommand(error)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showObjectsEmptyError(error)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Page progress and page error each have separate show and hide classes under
     * AddToEndSingleStrategy. Whichever of a pair was issued last is replayed last:
     * showPageLoadingProgress followed by hidePageLoadingProgress leaves a new screen with the
     * progress hidden.
     */
    inner class ShowPageLoadingProgressCommand
        : ViewCommand<SearchMapView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showPageLoadingProgress()
        }
    }

    override fun showPageLoadingProgress() {
        val mViewCommand = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageLoadingProgress()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * This queue entry is kept even after it has been applied, so a screen attached later also
     * runs this hide on replay.
     */
    inner class HidePageLoadingProgressCommand
        : ViewCommand<SearchMapView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hidePageLoadingProgress()
        }
    }

    override fun hidePageLoadingProgress() {
        val mViewCommand = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hidePageLoadingProgress()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * The page error is queued independently of the page progress, so both can be replayed to the
     * same new screen, each in the order it was last issued.
     */
    inner class ShowPageLoadingErrorCommand
        : ViewCommand<SearchMapView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showPageLoadingError()
        }
    }

    override fun showPageLoadingError() {
        val mViewCommand = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showPageLoadingError()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Pairs with ShowPageLoadingErrorCommand in the same way HidePageLoadingProgressCommand pairs
     * with its show command.
     */
    inner class HidePageLoadingErrorCommand
        : ViewCommand<SearchMapView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hidePageLoadingError()
        }
    }

    override fun hidePageLoadingError() {
        val mViewCommand = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * DrawPolygonCommand and RemovePolygonCommand share the tag PAINT, which is separate from the
     * tag PAINT_STATE used by the three paint-mode commands, so the drawn shape and the paint mode
     * are keyed apart.
     */
    inner class DrawPolygonCommand(val polygon: List<Point>)
        : ViewCommand<SearchMapView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.drawPolygon(polygon)
        }
    }

    /**
     * The polygon list is held by reference for replay; an empty list is passed through to the
     * view as is.
     */
    override fun drawPolygon(polygon: List<Point>) {
        val mViewCommand = DrawPolygonCommand(polygon)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.drawPolygon(polygon)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Carries no data; within the PAINT tag it differs from DrawPolygonCommand only by class.
     */
    inner class RemovePolygonCommand
        : ViewCommand<SearchMapView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.removePolygon()
        }
    }

    override fun removePolygon() {
        val mViewCommand = RemovePolygonCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.removePolygon()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * EnableClearPaintStateCommand, EnableCreatePaintStateCommand and
     * EnableCancelPaintStateCommand share the tag PAINT_STATE and the same tag-based strategy.
     */
    inner class EnableClearPaintStateCommand
        : ViewCommand<SearchMapView>("PAINT_STATE", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.enableClearPaintState()
        }
    }

    override fun enableClearPaintState() {
        val mViewCommand = EnableClearPaintStateCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.enableClearPaintState()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Same tag and strategy as the other paint-state commands; apply makes the one matching view
     * call.
     */
    inner class EnableCreatePaintStateCommand
        : ViewCommand<SearchMapView>("PAINT_STATE", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.enableCreatePaintState()
        }
    }

    override fun enableCreatePaintState() {
        val mViewCommand = EnableCreatePaintStateCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.enableCreatePaintState()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * The last of the three paint-state commands sharing PAINT_STATE.
     */
    inner class EnableCancelPaintStateCommand
        : ViewCommand<SearchMapView>("PAINT_STATE", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.enableCancelPaintState()
        }
    }

    override fun enableCancelPaintState() {
        val mViewCommand = EnableCancelPaintStateCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.enableCancelPaintState()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Kept in the queue as the newest ShowMapCommand, so every screen that attaches later also
     * gets showMap.
     */
    inner class ShowMapCommand
        : ViewCommand<SearchMapView>("showMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showMap()
        }
    }

    override fun showMap() {
        val mViewCommand = ShowMapCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showMap()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * The count is passed through unchecked; zero or negative values reach the view unchanged.
     */
    override fun changeCountFilledFields(countFilledFields: Int) {
        val mViewCommand = ChangeCountFilledFieldsCommand(countFilledFields)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.changeCountFilledFields(countFilledFields)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Only the most recent count is replayed: calling with 3 and then with 0 leaves only the 0
     * update for a newly attached screen.
     */
    inner class ChangeCountFilledFieldsCommand(val countFilledFields: Int)
        : ViewCommand<SearchMapView>("changeCountFilledFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.changeCountFilledFields(countFilledFields)
        }
    }

    override fun showInfoBanner(mapBannerState: MapBannerState) {
        val mViewCommand = ShowInfoBannerCommand(mapBannerState)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showInfoBanner(mapBannerState)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Only the last banner state is kept. HideInfoBannerCommand is a separate class, so a show and
     * a hide can both stay queued and replay in the order they were last issued.
     */
    inner class ShowInfoBannerCommand(val mapBannerState: MapBannerState)
        : ViewCommand<SearchMapView>("showInfoBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showInfoBanner(mapBannerState)
        }
    }

    override fun hideInfoBanner() {
        val mViewCommand = HideInfoBannerCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideInfoBanner()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    inner class HideInfoBannerCommand
        : ViewCommand<SearchMapView>("hideInfoBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideInfoBanner()
        }
    }

    override fun setDrawButtonVisibility(visibility: Boolean) {
        val mViewCommand = SetDrawButtonVisibilityCommand(visibility)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setDrawButtonVisibility(visibility)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Single by class, so only the most recent visibility flag is replayed.
     */
    inner class SetDrawButtonVisibilityCommand(val visibility: Boolean)
        : ViewCommand<SearchMapView>("setDrawButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setDrawButtonVisibility(visibility)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        val mViewCommand = SetSelectedObjectsTextCommand(text)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setSelectedObjectsText(text)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Replays only the most recent text; an empty string is stored and passed on like any other
     * value.
     */
    inner class SetSelectedObjectsTextCommand(val text: String)
        : ViewCommand<SearchMapView>("setSelectedObjectsText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setSelectedObjectsText(text)
        }
    }

    override fun setItemPopupMenu(count: Int, estateClass: EstateClass, isCottageVillage: Boolean) {
        val mViewCommand = SetItemPopupMenuCommand(count, estateClass, isCottageVillage)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setItemPopupMenu(count, estateClass, isCottageVillage)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * All three arguments are kept together in one command, so replay always restores a matching
     * count, class and cottage flag from the same call.
     */
    inner class SetItemPopupMenuCommand(val count: Int, val estateClass: EstateClass, val isCottageVillage: Boolean)
        : ViewCommand<SearchMapView>("setItemPopupMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setItemPopupMenu(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val mViewCommand = ShowSelectedObjectsBottomSheetCommand(items)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showSelectedObjectsBottomSheet(items)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * One-shot, so the bottom sheet is opened once on the views that receive it and not again on a
     * later attach. If no view is attached, it opens on the next one to attach.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(val items: List<SheetSelectorParamsItem>)
        : ViewCommand<SearchMapView>("showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

    override fun hideSelectObjects() {
        val mViewCommand = HideSelectObjectsCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.hideSelectObjects()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * HideSelectObjectsCommand and ShowSelectObjectsCommand are separate single-by-class commands,
     * so, as with the bottom slider, the one issued last decides the state after replay.
     */
    inner class HideSelectObjectsCommand
        : ViewCommand<SearchMapView>("hideSelectObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideSelectObjects()
        }
    }

    override fun showSelectObjects() {
        val mViewCommand = ShowSelectObjectsCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showSelectObjects()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    inner class ShowSelectObjectsCommand
        : ViewCommand<SearchMapView>("showSelectObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showSelectObjects()
        }
    }

    override fun goneBottomSlider() {
        val mViewCommand = GoneBottomSliderCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.goneBottomSlider()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Unlike ShowBottomSliderCommand and HideBottomSliderCommand, this is one-shot. It removes
     * neither of them from the queue, so a later attach still replays whichever show or hide was
     * issued last.
     */
    inner class GoneBottomSliderCommand
        : ViewCommand<SearchMapView>("goneBottomSlider", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.goneBottomSlider()
        }
    }

    override fun drawCircle(centerPoint: Point?, radius: Float) {
        val mViewCommand = DrawCircleCommand(centerPoint, radius)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.drawCircle(centerPoint, radius)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * A null centre is stored and replayed as null; only the latest centre and radius pair is
     * kept.
     */
    inner class DrawCircleCommand(val centerPoint: Point?, val radius: Float)
        : ViewCommand<SearchMapView>("drawCircle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.drawCircle(centerPoint, radius)
        }
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        val mViewCommand = UpdateSubtitleCommand(searchSubtitle)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateSubtitle(searchSubtitle)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Single by class, so a newly attached screen receives only the latest subtitle.
     */
    inner class UpdateSubtitleCommand(val searchSubtitle: SearchSubtitle)
        : ViewCommand<SearchMapView>("updateSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val mViewCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Holds the AlertUi reference and replays it to each newly attached screen until another
     * fillAlert call replaces it.
     */
    inner class FillAlertCommand(val ui: AlertUi)
        : ViewCommand<SearchMapView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.fillAlert(ui)
        }
    }

    override fun showDisabledMapPlaceholder() {
        val mViewCommand = ShowDisabledMapPlaceholderCommand()
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showDisabledMapPlaceholder()
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Stays queued after delivery, so every screen attached later also shows the placeholder; no
     * command in this class removes it.
     */
    inner class ShowDisabledMapPlaceholderCommand
        : ViewCommand<SearchMapView>("showDisabledMapPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showDisabledMapPlaceholder()
        }
    }

    override fun updateIconIsVisible(visible: Boolean, position: Int) {
        val mViewCommand = UpdateIconIsVisibleCommand(visible, position)
        mViewCommands.beforeApply(mViewCommand)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.updateIconIsVisible(visible, position)
        }
        mViewCommands.afterApply(mViewCommand)
    }

    /**
     * Single by class rather than by position: calling for position 0 and then for position 1
     * leaves only the position 1 update for a newly attached screen.
     */
    inner class UpdateIconIsVisibleCommand(val visible: Boolean, val position: Int)
        : ViewCommand<SearchMapView>("updateIconIsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.updateIconIsVisible(visible, position)
        }
    }
}
