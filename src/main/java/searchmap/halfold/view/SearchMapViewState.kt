/*
 * Records each SearchMapView call as a command object and forwards it to every attached view, so
 * Moxy can replay the stored commands to a view that attaches later or is recreated. Each
 * interface method builds its command and passes it to mViewCommands.beforeApply, where the
 * command's strategy adds it to the stored queue or prunes that queue. The method then calls the
 * same view method on each view in mViews and finally calls afterApply. When no view is attached
 * the method returns right after beforeApply, so the command is only queued and reaches the view
 * on its next attach. The inner command classes carry the call's arguments, a tag string and a
 * strategy class, and their apply re-issues the call on a view during replay.
 */
package searchmap.halfold.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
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

/**
 * Stands between the presenter and the real views: the presenter calls these methods, and the
 * strategy of each command decides what is kept for replay. mViews and mViewCommands come from
 * MvpViewState; the methods here only read mViews and pass commands to mViewCommands.
 */
class `SearchMapView$$State` : MvpViewState<SearchMapView>(), SearchMapView {

    /**
     * Shows the pattern every method below repeats. Under AddToEndSingleStrategy, beforeApply
     * removes any earlier InitializeMapCommand from the queue and appends this one, so a
     * reattached view receives only the latest map configuration.
     */
    override fun initializeMap(mapConfig: MapConfiguration) {
        InitializeMapCommand(mapConfig).also {
            // beforeApply runs before the view check, so the command is stored even when no view
            // is attached; moving it after the check would lose the call for a view that attaches
            // later.
            mViewCommands.beforeApply(it)

            // Because also is inline, this return leaves initializeMap itself and skips both the
            // loop and afterApply. This matters for OneExecutionStateStrategy commands, since
            // afterApply is what removes them: a one-shot command issued with no view stays queued
            // until a view attaches and replays it.
            if (mViews == null || mViews.isEmpty()) return

            // Live calls go straight to each view method; the stored command's apply is not used
            // here, only during replay.
            for (view in mViews) {
                view.initializeMap(mapConfig)
            }

            // For AddToEndSingleStrategy this step changes nothing and the command stays queued;
            // OneExecutionStateStrategy removes the command here once it has been delivered.
            mViewCommands.afterApply(it)
        }
    }

    /**
     * ShowMarkersCommand is the only command tagged MARKERS, so it forms a tag group of its own
     * under AddToEndSingleStrategyByTag.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        ShowMarkersCommand(markers).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showMarkers(markers)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * One-shot: with a view attached, afterApply removes MoveToCommand right after delivery, so
     * recreating the screen does not move the camera again. With no view attached, the command
     * waits in the queue for the next attach.
     */
    override fun moveTo(point: Point, zoom: Float) {
        MoveToCommand(point, zoom).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.moveTo(point, zoom)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * The three STATUS methods (count, network error, loading indicator) build different command
     * classes but pass the same tag, so AddToEndSingleStrategyByTag receives them as one tagged
     * group.
     */
    override fun showObjectsCount(count: SearchFilterCount) {
        ShowObjectsCountCommand(count).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showObjectsCount(count)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showNetworkError(error: Throwable) {
        ShowNetworkErrorCommand(error).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showNetworkError(error)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showLoadingIndicator() {
        ShowLoadingIndicatorCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showLoadingIndicator()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * Same one-shot handling as moveTo: after delivery the command is not replayed, so a restored
     * screen does not re-center on the cluster.
     */
    override fun centralizeCluster(centerPoint: Point) {
        CentralizeClusterCommand(centerPoint).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.centralizeCluster(centerPoint)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * ShowBottomSliderCommand and HideBottomSliderCommand are different classes, so
     * AddToEndSingleStrategy keeps the latest of each. Each call re-appends its command at the
     * end, so the one called last replays last. For example, show, hide, show leaves the queue as
     * hide then show, and a reattached view ends with the slider shown.
     */
    override fun showBottomSlider() {
        ShowBottomSliderCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showBottomSlider()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hideBottomSlider() {
        HideBottomSliderCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hideBottomSlider()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * One of four OBJECTS-tagged methods, along with showEmptyProgress, hideObjects and
     * showObjectsEmptyError; they share only the tag, and each builds its own command class.
     */
    override fun showObjects(list: List<EstateObjectMiniPreview>) {
        ShowObjectsCommand(list).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showObjects(list)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showEmptyProgress() {
        ShowEmptyProgressCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showEmptyProgress()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hideObjects() {
        HideObjectsCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hideObjects()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showObjectsEmptyError(error: Throwable) {
        ShowObjectsEmptyErrorCommand(error).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showObjectsEmptyError(error)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * The four page-loading methods each use plain AddToEndSingleStrategy with their own command
     * class. Progress show and hide, and error show and hide, therefore behave like the bottom
     * slider: both commands of a pair stay queued, and the pair replays in the order last called.
     */
    override fun showPageLoadingProgress() {
        ShowPageLoadingProgressCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showPageLoadingProgress()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hidePageLoadingProgress() {
        HidePageLoadingProgressCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hidePageLoadingProgress()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showPageLoadingError() {
        ShowPageLoadingErrorCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showPageLoadingError()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hidePageLoadingError() {
        HidePageLoadingErrorCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hidePageLoadingError()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * Shares the PAINT tag with removePolygon, so drawing and removing the polygon are keyed as
     * one group.
     */
    override fun drawPolygon(polygon: List<Point>) {
        DrawPolygonCommand(polygon).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.drawPolygon(polygon)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun removePolygon() {
        RemovePolygonCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.removePolygon()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * The three paint-mode methods share the PAINT_STATE tag, which keeps them in a group separate
     * from the PAINT polygon commands.
     */
    override fun enableClearPaintState() {
        EnableClearPaintStateCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.enableClearPaintState()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun enableCreatePaintState() {
        EnableCreatePaintStateCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.enableCreatePaintState()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun enableCancelPaintState() {
        EnableCancelPaintStateCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.enableCancelPaintState()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showMap() {
        ShowMapCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showMap()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * Only the latest count is replayed: calls with 2 and then 5 leave a single
     * ChangeCountFilledFieldsCommand holding 5 in the queue.
     */
    override fun changeCountFilledFields(countFilledFields: Int) {
        ChangeCountFilledFieldsCommand(countFilledFields).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.changeCountFilledFields(countFilledFields)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * showInfoBanner and hideInfoBanner are separate classes under AddToEndSingleStrategy, so both
     * stay queued and replay in the order last called, as the bottom slider pair does.
     */
    override fun showInfoBanner(mapBannerState: MapBannerState) {
        ShowInfoBannerCommand(mapBannerState).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showInfoBanner(mapBannerState)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hideInfoBanner() {
        HideInfoBannerCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hideInfoBanner()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun setDrawButtonVisibility(visibility: Boolean) {
        SetDrawButtonVisibilityCommand(visibility).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.setDrawButtonVisibility(visibility)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun setSelectedObjectsText(text: String) {
        SetSelectedObjectsTextCommand(text).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.setSelectedObjectsText(text)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * All three arguments travel in one command, so replay restores them together, exactly as
     * given in the latest call.
     */
    override fun setItemPopupMenu(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        SetItemPopupMenuCommand(count, estateClass, isCottageVillage).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.setItemPopupMenu(count, estateClass, isCottageVillage)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * One-shot: once delivered to an attached view, the command leaves the queue, so the bottom
     * sheet is not reopened when the view is recreated.
     */
    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        ShowSelectedObjectsBottomSheetCommand(items).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showSelectedObjectsBottomSheet(items)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun hideSelectObjects() {
        HideSelectObjectsCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.hideSelectObjects()
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showSelectObjects() {
        ShowSelectObjectsCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showSelectObjects()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the show and hide slider methods. After delivery it
     * leaves the queue, so if showBottomSlider was called earlier, a reattached view replays that
     * show command.
     */
    override fun goneBottomSlider() {
        GoneBottomSliderCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.goneBottomSlider()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * centerPoint may be null; it is stored in the command and forwarded as-is, with no check
     * here.
     */
    override fun drawCircle(centerPoint: Point?, radius: Float) {
        DrawCircleCommand(centerPoint, radius).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.drawCircle(centerPoint, radius)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        UpdateSubtitleCommand(searchSubtitle).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.updateSubtitle(searchSubtitle)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.fillAlert(ui)
            }

            mViewCommands.afterApply(it)
        }
    }

    override fun showDisabledMapPlaceholder() {
        ShowDisabledMapPlaceholderCommand().also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.showDisabledMapPlaceholder()
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * AddToEndSingleStrategy matches by command class, not by arguments. Calling with position 0
     * and then position 1 therefore keeps only the position 1 command, and a reattached view gets
     * only that last pair.
     */
    override fun updateIconIsVisible(visible: Boolean, position: Int) {
        UpdateIconIsVisibleCommand(visible, position).also {
            mViewCommands.beforeApply(it)

            if (mViews == null || mViews.isEmpty()) return

            for (view in mViews) {
                view.updateIconIsVisible(visible, position)
            }

            mViewCommands.afterApply(it)
        }
    }

    /**
     * The command is an inner class, so it holds a reference to this view state. The first
     * constructor argument is its tag, here the method name, and the second is the strategy class
     * consulted on beforeApply and afterApply.
     */
    inner class InitializeMapCommand(val mapConfig: MapConfiguration) : ViewCommand<SearchMapView>(
            "initializeMap",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when stored commands are replayed to an attaching view, not on the live path
         * above, which calls the view method directly.
         */
        override fun apply(view: SearchMapView) {
            view.initializeMap(mapConfig)
        }
    }

    /**
     * The tag passed here is what the strategy receives at run time; it mirrors the tag on the
     * interface annotation, so the two should be changed together.
     */
    inner class ShowMarkersCommand(val markers: List<YandexMapPoint>) : ViewCommand<SearchMapView>(
            "MARKERS",
            AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.showMarkers(markers)
        }
    }

    /**
     * Keeps point and zoom so a view that attaches before this command is consumed gets the same
     * camera move.
     */
    inner class MoveToCommand(
            val point: Point,
            val zoom: Float
    ) : ViewCommand<SearchMapView>("moveTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.moveTo(point, zoom)
        }
    }

    /**
     * Carries the STATUS tag shared with ShowNetworkErrorCommand and ShowLoadingIndicatorCommand.
     */
    inner class ShowObjectsCountCommand(
            val count: SearchFilterCount
    ) : ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjectsCount(count)
        }
    }

    inner class ShowNetworkErrorCommand(
            val error: Throwable
    ) : ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showNetworkError(error)
        }
    }

    /**
     * Has no arguments; each call still builds a new instance, and beforeApply receives that
     * instance.
     */
    inner class ShowLoadingIndicatorCommand : ViewCommand<SearchMapView>(
            "STATUS",
            AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.showLoadingIndicator()
        }
    }

    /**
     * Uses OneExecutionStateStrategy like MoveToCommand, so it is replayed only if no view
     * received it when it was issued.
     */
    inner class CentralizeClusterCommand(
            val centerPoint: Point
    ) : ViewCommand<SearchMapView>("centralizeCluster", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.centralizeCluster(centerPoint)
        }
    }

    inner class ShowBottomSliderCommand : ViewCommand<SearchMapView>(
            "showBottomSlider",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.showBottomSlider()
        }
    }

    inner class HideBottomSliderCommand : ViewCommand<SearchMapView>(
            "hideBottomSlider",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.hideBottomSlider()
        }
    }

    /**
     * One of four OBJECTS-tagged command classes; the list is held as received.
     */
    inner class ShowObjectsCommand(
            val list: List<EstateObjectMiniPreview>
    ) : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjects(list)
        }
    }

    /**
     * Shares the OBJECTS tag with the list, hide and error commands.
     */
    inner class ShowEmptyProgressCommand : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showEmptyProgress()
        }
    }

    inner class HideObjectsCommand : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideObjects()
        }
    }

    /**
     * Holds the Throwable so a replay passes the same error instance to the view.
     */
    inner class ShowObjectsEmptyErrorCommand(
            val error: Throwable
    ) : ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.showObjectsEmptyError(error)
        }
    }

    /**
     * Uses plain AddToEndSingleStrategy with the method name as its tag, like the other three
     * page-loading commands.
     */
    inner class ShowPageLoadingProgressCommand : ViewCommand<SearchMapView>(
            "showPageLoadingProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand : ViewCommand<SearchMapView>(
            "hidePageLoadingProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowPageLoadingErrorCommand : ViewCommand<SearchMapView>(
            "showPageLoadingError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingErrorCommand : ViewCommand<SearchMapView>(
            "hidePageLoadingError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Holds the polygon points under the PAINT tag shared with RemovePolygonCommand.
     */
    inner class DrawPolygonCommand(
            val polygon: List<Point>
    ) : ViewCommand<SearchMapView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.drawPolygon(polygon)
        }
    }

    inner class RemovePolygonCommand : ViewCommand<SearchMapView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: SearchMapView) {
            view.removePolygon()
        }
    }

    /**
     * One of three PAINT_STATE commands; the other two are the create and cancel states below.
     */
    inner class EnableClearPaintStateCommand : ViewCommand<SearchMapView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.enableClearPaintState()
        }
    }

    inner class EnableCreatePaintStateCommand : ViewCommand<SearchMapView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.enableCreatePaintState()
        }
    }

    inner class EnableCancelPaintStateCommand : ViewCommand<SearchMapView>(
            "PAINT_STATE",
            AddToEndSingleStrategyByTag::class.java
    ) {
        override fun apply(view: SearchMapView) {
            view.enableCancelPaintState()
        }
    }

    inner class ShowMapCommand : ViewCommand<SearchMapView>("showMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showMap()
        }
    }

    /**
     * Stores the plain Int as given; no range is enforced here.
     */
    inner class ChangeCountFilledFieldsCommand(
            val countFilledFields: Int
    ) : ViewCommand<SearchMapView>("changeCountFilledFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.changeCountFilledFields(countFilledFields)
        }
    }

    inner class ShowInfoBannerCommand(
            val mapBannerState: MapBannerState
    ) : ViewCommand<SearchMapView>("showInfoBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showInfoBanner(mapBannerState)
        }
    }

    inner class HideInfoBannerCommand : ViewCommand<SearchMapView>("hideInfoBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideInfoBanner()
        }
    }

    inner class SetDrawButtonVisibilityCommand(
            val visibility: Boolean
    ) : ViewCommand<SearchMapView>("setDrawButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setDrawButtonVisibility(visibility)
        }
    }

    inner class SetSelectedObjectsTextCommand(
            val text: String
    ) : ViewCommand<SearchMapView>("setSelectedObjectsText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setSelectedObjectsText(text)
        }
    }

    /**
     * Replays count, estateClass and isCottageVillage together from the latest call.
     */
    inner class SetItemPopupMenuCommand(
            val count: Int,
            val estateClass: ObjectClass,
            val isCottageVillage: Boolean
    ) : ViewCommand<SearchMapView>("setItemPopupMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.setItemPopupMenu(count, estateClass, isCottageVillage)
        }
    }

    /**
     * OneExecutionStateStrategy makes this replay only when no view received it as it was issued.
     */
    inner class ShowSelectedObjectsBottomSheetCommand(
            val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<SearchMapView>("showSelectedObjectsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showSelectedObjectsBottomSheet(items)
        }
    }

    inner class HideSelectObjectsCommand : ViewCommand<SearchMapView>("hideSelectObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.hideSelectObjects()
        }
    }

    inner class ShowSelectObjectsCommand : ViewCommand<SearchMapView>("showSelectObjects", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showSelectObjects()
        }
    }

    /**
     * One-shot, unlike ShowBottomSliderCommand and HideBottomSliderCommand, which stay queued.
     */
    inner class GoneBottomSliderCommand : ViewCommand<SearchMapView>("goneBottomSlider", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.goneBottomSlider()
        }
    }

    /**
     * centerPoint is nullable and passed to the view unchanged on replay.
     */
    inner class DrawCircleCommand(
            val centerPoint: Point?,
            val radius: Float
    ) : ViewCommand<SearchMapView>("drawCircle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.drawCircle(centerPoint, radius)
        }
    }

    inner class UpdateSubtitleCommand(
            val searchSubtitle: SearchSubtitle
    ) : ViewCommand<SearchMapView>("updateSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.updateSubtitle(searchSubtitle)
        }
    }

    inner class FillAlertCommand(
            val ui: AlertUi
    ) : ViewCommand<SearchMapView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowDisabledMapPlaceholderCommand : ViewCommand<SearchMapView>("showDisabledMapPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.showDisabledMapPlaceholder()
        }
    }

    /**
     * Stores the last visible and position pair; an earlier call for another position is dropped
     * from the queue.
     */
    inner class UpdateIconIsVisibleCommand(
            val visible: Boolean, val position: Int
    ) : ViewCommand<SearchMapView>("updateIconIsVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchMapView) {
            view.updateIconIsVisible(visible, position)
        }
    }
}
