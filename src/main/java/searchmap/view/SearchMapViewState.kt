/*
 * Implements SearchMapView as a Moxy view state that records each call as a command and forwards
 * it to every attached view. Each method first builds a command object holding its arguments. It
 * hands that command to mViewCommands.beforeApply, so the command's strategy can place it in the
 * stored queue. It then calls the same method on each view in mViews, and finally calls afterApply
 * so the strategy can drop commands that should not be replayed. When no view is attached, the
 * method returns before afterApply, which leaves the command queued for the library to apply when
 * a view attaches. The inner command classes carry the arguments plus the tag and strategy given
 * to ViewCommand, mirroring the annotations on SearchMapView.
 */
package searchmap.view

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
 * mViews and mViewCommands come from MvpViewState. Every override follows the same four steps, and
 * because this class implements SearchMapView, any new interface method needs an override here,
 * plus a command class with the same strategy.
 */
class `SearchMapView$$State` : MvpViewState<SearchMapView>(), SearchMapView {

	override fun fillAlert(ui: AlertUi) {
		// The command is built before the view check, so the call is recorded even while no view
		// is attached.
		val command: ViewCommand<SearchMapView> = FillAlertCommand(ui)
		// The strategy queues the command before any view is touched. Under AddToEndSingleStrategy
		// an earlier FillAlertCommand is dropped. For example, fillAlert(a) then fillAlert(b) with
		// no view attached leaves only b's command, so the next attached view receives b alone.
		mViewCommands.beforeApply(command)
		// Returning here skips afterApply, so the command stays in the queue exactly as
		// beforeApply left it.
		if (mViews.isNullOrEmpty()) {
			return
		}
		// Every attached view receives the same ui instance.
		for (view in mViews) {
			view.fillAlert(ui)
		}
		// Runs only after all views have handled the call. AddToEndSingleStrategy leaves the
		// command stored, while OneExecutionStateStrategy removes it here.
		mViewCommands.afterApply(command)
	}

	override fun showDisabledMapPlaceholder() {
		val command: ViewCommand<SearchMapView> = ShowDisabledMapPlaceholderCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showDisabledMapPlaceholder()
		}
		mViewCommands.afterApply(command)
	}

	override fun updateIconIsVisible(visible: Boolean, position: Int) {
		val command: ViewCommand<SearchMapView> =
			UpdateIconIsVisibleCommand(visible, position)
		// Only the last (visible, position) pair is kept. For example, calls with (true, 0) and
		// then (false, 2) leave just (false, 2) for a view that attaches later.
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.updateIconIsVisible(visible, position)
		}
		mViewCommands.afterApply(command)
	}

	override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
		val command: ViewCommand<SearchMapView> =
			ShowSelectedObjectsBottomSheetCommand(items)
		// OneExecutionStateStrategy: if no view is attached, the command waits in the queue until
		// a view attaches. Otherwise afterApply below removes it once the views have shown the
		// sheet.
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showSelectedObjectsBottomSheet(items)
		}
		mViewCommands.afterApply(command)
	}

	override fun showBottomSlider() {
		val command: ViewCommand<SearchMapView> = ShowBottomSliderCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showBottomSlider()
		}
		mViewCommands.afterApply(command)
	}

	override fun hideBottomSlider() {
		val command: ViewCommand<SearchMapView> = HideBottomSliderCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hideBottomSlider()
		}
		mViewCommands.afterApply(command)
	}

	override fun goneBottomSlider() {
		// One-shot like the bottom sheet, while ShowBottomSliderCommand and
		// HideBottomSliderCommand stay stored.
		val command: ViewCommand<SearchMapView> = GoneBottomSliderCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.goneBottomSlider()
		}
		mViewCommands.afterApply(command)
	}

	override fun hideSelectObjects() {
		val command: ViewCommand<SearchMapView> = HideSelectObjectsCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hideSelectObjects()
		}
		mViewCommands.afterApply(command)
	}

	override fun showSelectObjects() {
		val command: ViewCommand<SearchMapView> = ShowSelectObjectsCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showSelectObjects()
		}
		mViewCommands.afterApply(command)
	}

	override fun centralizeCluster(centerPoint: Point) {
		// One-shot; the centre point is not replayed after the views have handled it.
		val command: ViewCommand<SearchMapView> = CentralizeClusterCommand(centerPoint)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.centralizeCluster(centerPoint)
		}
		mViewCommands.afterApply(command)
	}

	override fun showInfoBanner(mapBannerState: MapBannerState) {
		val command: ViewCommand<SearchMapView> = ShowInfoBannerCommand(mapBannerState)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showInfoBanner(mapBannerState)
		}
		mViewCommands.afterApply(command)
	}

	override fun hideInfoBanner() {
		val command: ViewCommand<SearchMapView> = HideInfoBannerCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hideInfoBanner()
		}
		mViewCommands.afterApply(command)
	}

	override fun setDrawButtonVisibility(visibility: Boolean) {
		val command: ViewCommand<SearchMapView> =
			SetDrawButtonVisibilityCommand(visibility)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.setDrawButtonVisibility(visibility)
		}
		mViewCommands.afterApply(command)
	}

	override fun setSelectedObjectsText(text: String) {
		val command: ViewCommand<SearchMapView> = SetSelectedObjectsTextCommand(text)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.setSelectedObjectsText(text)
		}
		mViewCommands.afterApply(command)
	}

	override fun changeCountFilledFields(countFilledFields: Int) {
		val command: ViewCommand<SearchMapView> =
			ChangeCountFilledFieldsCommand(countFilledFields)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.changeCountFilledFields(countFilledFields)
		}
		mViewCommands.afterApply(command)
	}

	override fun setItemPopupMenu(
		count: Int,
		estateClass: ObjectClass,
		isCottageVillage: Boolean
	) {
		// All three arguments travel together in one command, so a replay restores the matching
		// count, class and cottage flag.
		val command: ViewCommand<SearchMapView> =
			SetItemPopupMenuCommand(count, estateClass, isCottageVillage)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.setItemPopupMenu(count, estateClass, isCottageVillage)
		}
		mViewCommands.afterApply(command)
	}

	override fun showMap() {
		val command: ViewCommand<SearchMapView> = ShowMapCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showMap()
		}
		mViewCommands.afterApply(command)
	}

	override fun showLoadingIndicator() {
		// The strategy receives the tag STATUS, the same tag as the network error and object count
		// commands.
		val command: ViewCommand<SearchMapView> = ShowLoadingIndicatorCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showLoadingIndicator()
		}
		mViewCommands.afterApply(command)
	}

	override fun showNetworkError(error: Throwable) {
		// The error object stays referenced by the command for as long as the strategy keeps it
		// queued.
		val command: ViewCommand<SearchMapView> = ShowNetworkErrorCommand(error)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showNetworkError(error)
		}
		mViewCommands.afterApply(command)
	}

	override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
		val command: ViewCommand<SearchMapView> = UpdateSubtitleCommand(searchSubtitle)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.updateSubtitle(searchSubtitle)
		}
		mViewCommands.afterApply(command)
	}

	override fun enableCancelPaintState() {
		// The three paint-state commands all reach the strategy under the tag PAINT_STATE.
		val command: ViewCommand<SearchMapView> = EnableCancelPaintStateCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.enableCancelPaintState()
		}
		mViewCommands.afterApply(command)
	}

	override fun enableCreatePaintState() {
		val command: ViewCommand<SearchMapView> = EnableCreatePaintStateCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.enableCreatePaintState()
		}
		mViewCommands.afterApply(command)
	}

	override fun enableClearPaintState() {
		val command: ViewCommand<SearchMapView> = EnableClearPaintStateCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.enableClearPaintState()
		}
		mViewCommands.afterApply(command)
	}

	override fun drawPolygon(polygon: List<Point>) {
		// The tag PAINT is shared with RemovePolygonCommand, so drawing and removal are grouped
		// under one tag.
		val command: ViewCommand<SearchMapView> = DrawPolygonCommand(polygon)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.drawPolygon(polygon)
		}
		mViewCommands.afterApply(command)
	}

	override fun drawCircle(centerPoint: Point?, radius: Float) {
		// A null centerPoint is stored and forwarded as is; nothing here checks it.
		val command: ViewCommand<SearchMapView> = DrawCircleCommand(centerPoint, radius)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.drawCircle(centerPoint, radius)
		}
		mViewCommands.afterApply(command)
	}

	override fun removePolygon() {
		// Uses the same PAINT tag as drawPolygon.
		val command: ViewCommand<SearchMapView> = RemovePolygonCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.removePolygon()
		}
		mViewCommands.afterApply(command)
	}

	override fun hidePageLoadingError() {
		val command: ViewCommand<SearchMapView> = HidePageLoadingErrorCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hidePageLoadingError()
		}
		mViewCommands.afterApply(command)
	}

	override fun showPageLoadingError() {
		val command: ViewCommand<SearchMapView> = ShowPageLoadingErrorCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showPageLoadingError()
		}
		mViewCommands.afterApply(command)
	}

	override fun hidePageLoadingProgress() {
		val command: ViewCommand<SearchMapView> = HidePageLoadingProgressCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hidePageLoadingProgress()
		}
		mViewCommands.afterApply(command)
	}

	override fun showPageLoadingProgress() {
		val command: ViewCommand<SearchMapView> = ShowPageLoadingProgressCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showPageLoadingProgress()
		}
		mViewCommands.afterApply(command)
	}

	override fun showObjectsEmptyError(error: Throwable) {
		// The tag OBJECTS groups this error with hideObjects, showEmptyProgress and showObjects.
		val command: ViewCommand<SearchMapView> = ShowObjectsEmptyErrorCommand(error)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showObjectsEmptyError(error)
		}
		mViewCommands.afterApply(command)
	}

	override fun hideObjects() {
		val command: ViewCommand<SearchMapView> = HideObjectsCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.hideObjects()
		}
		mViewCommands.afterApply(command)
	}

	override fun showEmptyProgress() {
		val command: ViewCommand<SearchMapView> = ShowEmptyProgressCommand()
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showEmptyProgress()
		}
		mViewCommands.afterApply(command)
	}

	override fun showObjects(list: List<EstateObjectMiniPreview>) {
		// The list is handed to the command and to each view as the same reference.
		val command: ViewCommand<SearchMapView> = ShowObjectsCommand(list)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showObjects(list)
		}
		mViewCommands.afterApply(command)
	}

	override fun showObjectsCount(count: SearchFilterCount) {
		// Tagged STATUS, alongside the loading indicator and the network error.
		val command: ViewCommand<SearchMapView> = ShowObjectsCountCommand(count)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showObjectsCount(count)
		}
		mViewCommands.afterApply(command)
	}

	override fun moveTo(point: Point, zoom: Float) {
		// One-shot, so afterApply removes the move once attached views have run it.
		val command: ViewCommand<SearchMapView> = MoveToCommand(point, zoom)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.moveTo(point, zoom)
		}
		mViewCommands.afterApply(command)
	}

	override fun showMarkers(markers: List<YandexMapPoint>) {
		// The only command queued under the tag MARKERS.
		val command: ViewCommand<SearchMapView> = ShowMarkersCommand(markers)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.showMarkers(markers)
		}
		mViewCommands.afterApply(command)
	}

	override fun initializeMap(mapConfig: MapConfiguration) {
		// Stored under AddToEndSingleStrategy, so only the newest map configuration is replayed.
		val command: ViewCommand<SearchMapView> = InitializeMapCommand(mapConfig)
		mViewCommands.beforeApply(command)
		if (mViews.isNullOrEmpty()) {
			return
		}
		for (view in mViews) {
			view.initializeMap(mapConfig)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * The first ViewCommand argument is the tag handed to the strategy. Here it is the method
	 * name, because this command uses AddToEndSingleStrategy.
	 */
	inner class UpdateIconIsVisibleCommand(
		val visible: Boolean,
		val position: Int
	) :
		ViewCommand<SearchMapView>("updateIconIsVisible", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.updateIconIsVisible(visible, position)
		}
	}

	/**
	 * Takes no arguments, so a replay simply calls the method again.
	 */
	inner class ShowDisabledMapPlaceholderCommand :
		ViewCommand<SearchMapView>(
			"showDisabledMapPlaceholder",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.showDisabledMapPlaceholder()
		}
	}

	inner class FillAlertCommand(
		val ui: AlertUi
	) :
		ViewCommand<SearchMapView>("fillAlert", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.fillAlert(ui)
		}
	}

	/**
	 * Holds the items until the one-shot strategy removes the command after execution.
	 */
	inner class ShowSelectedObjectsBottomSheetCommand(
		val items: List<SheetSelectorParamsItem>
	) :
		ViewCommand<SearchMapView>(
			"showSelectedObjectsBottomSheet",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.showSelectedObjectsBottomSheet(items)
		}
	}

	inner class ShowBottomSliderCommand :
		ViewCommand<SearchMapView>("showBottomSlider", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.showBottomSlider()
		}
	}

	inner class HideBottomSliderCommand :
		ViewCommand<SearchMapView>("hideBottomSlider", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.hideBottomSlider()
		}
	}

	/**
	 * Uses OneExecutionStateStrategy, matching the interface annotation.
	 */
	inner class GoneBottomSliderCommand :
		ViewCommand<SearchMapView>(
			"goneBottomSlider",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.goneBottomSlider()
		}
	}

	inner class HideSelectObjectsCommand :
		ViewCommand<SearchMapView>("hideSelectObjects", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.hideSelectObjects()
		}
	}

	inner class ShowSelectObjectsCommand :
		ViewCommand<SearchMapView>("showSelectObjects", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.showSelectObjects()
		}
	}

	/**
	 * A one-shot command that carries the cluster centre.
	 */
	inner class CentralizeClusterCommand(
		val centerPoint: Point
	) :
		ViewCommand<SearchMapView>(
			"centralizeCluster",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.centralizeCluster(centerPoint)
		}
	}

	/**
	 * Stores the banner state, so a replayed banner shows the most recent one.
	 */
	inner class ShowInfoBannerCommand(
		val mapBannerState: MapBannerState
	) :
		ViewCommand<SearchMapView>("showInfoBanner", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.showInfoBanner(mapBannerState)
		}
	}

	inner class HideInfoBannerCommand :
		ViewCommand<SearchMapView>("hideInfoBanner", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.hideInfoBanner()
		}
	}

	inner class SetDrawButtonVisibilityCommand(
		val visibility: Boolean
	) :
		ViewCommand<SearchMapView>(
			"setDrawButtonVisibility",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.setDrawButtonVisibility(visibility)
		}
	}

	inner class SetSelectedObjectsTextCommand(
		val text: String
	) :
		ViewCommand<SearchMapView>(
			"setSelectedObjectsText",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.setSelectedObjectsText(text)
		}
	}

	inner class ChangeCountFilledFieldsCommand(
		val countFilledFields: Int
	) :
		ViewCommand<SearchMapView>(
			"changeCountFilledFields",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.changeCountFilledFields(countFilledFields)
		}
	}

	/**
	 * Holds the popup menu arguments for replay.
	 */
	inner class SetItemPopupMenuCommand(
		val count: Int,
		val estateClass: ObjectClass,
		val isCottageVillage: Boolean
	) :
		ViewCommand<SearchMapView>(
			"setItemPopupMenu",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.setItemPopupMenu(count, estateClass, isCottageVillage)
		}
	}

	inner class ShowMapCommand :
		ViewCommand<SearchMapView>("showMap", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.showMap()
		}
	}

	/**
	 * The tag is STATUS rather than the method name, because the strategy receives this shared
	 * tag.
	 */
	inner class ShowLoadingIndicatorCommand :
		ViewCommand<SearchMapView>(
			"STATUS",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.showLoadingIndicator()
		}
	}

	inner class UpdateSubtitleCommand(
		val searchSubtitle: SearchSubtitle
	) :
		ViewCommand<SearchMapView>("updateSubtitle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.updateSubtitle(searchSubtitle)
		}
	}

	/**
	 * Also tagged STATUS, so it reaches the strategy under the same tag as the loading indicator.
	 */
	inner class ShowNetworkErrorCommand(
		val error: Throwable
	) :
		ViewCommand<SearchMapView>(
			"STATUS",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.showNetworkError(error)
		}
	}

	/**
	 * One of three commands tagged PAINT_STATE.
	 */
	inner class EnableCancelPaintStateCommand :
		ViewCommand<SearchMapView>(
			"PAINT_STATE",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.enableCancelPaintState()
		}
	}

	inner class EnableCreatePaintStateCommand :
		ViewCommand<SearchMapView>(
			"PAINT_STATE",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.enableCreatePaintState()
		}
	}

	inner class EnableClearPaintStateCommand :
		ViewCommand<SearchMapView>(
			"PAINT_STATE",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.enableClearPaintState()
		}
	}

	/**
	 * Tagged PAINT, the same tag as RemovePolygonCommand.
	 */
	inner class DrawPolygonCommand(
		val polygon: List<Point>
	) :
		ViewCommand<SearchMapView>("PAINT", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.drawPolygon(polygon)
		}
	}

	/**
	 * Uses the method name as its tag under AddToEndSingleStrategy, unlike the PAINT commands.
	 * centerPoint is nullable.
	 */
	inner class DrawCircleCommand(
		val centerPoint: Point?,
		val radius: Float
	) :
		ViewCommand<SearchMapView>("drawCircle", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.drawCircle(centerPoint, radius)
		}
	}

	/**
	 * Tagged PAINT, shared with DrawPolygonCommand.
	 */
	inner class RemovePolygonCommand :
		ViewCommand<SearchMapView>(
			"PAINT",
			AddToEndSingleStrategyByTag::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.removePolygon()
		}
	}

	/**
	 * The page loading error and progress commands use plain AddToEndSingleStrategy with their
	 * method names as tags.
	 */
	inner class HidePageLoadingErrorCommand :
		ViewCommand<SearchMapView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.hidePageLoadingError()
		}
	}

	inner class ShowPageLoadingErrorCommand :
		ViewCommand<SearchMapView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.showPageLoadingError()
		}
	}

	inner class HidePageLoadingProgressCommand :
		ViewCommand<SearchMapView>(
			"hidePageLoadingProgress",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.hidePageLoadingProgress()
		}
	}

	inner class ShowPageLoadingProgressCommand :
		ViewCommand<SearchMapView>(
			"showPageLoadingProgress",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: SearchMapView) {
			view.showPageLoadingProgress()
		}
	}

	/**
	 * One of four commands tagged OBJECTS.
	 */
	inner class ShowObjectsEmptyErrorCommand(
		val error: Throwable
	) :
		ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.showObjectsEmptyError(error)
		}
	}

	inner class HideObjectsCommand :
		ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.hideObjects()
		}
	}

	inner class ShowEmptyProgressCommand :
		ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.showEmptyProgress()
		}
	}

	/**
	 * Tagged OBJECTS, the same tag as the empty-error, hide and empty-progress commands.
	 */
	inner class ShowObjectsCommand(
		val list: List<EstateObjectMiniPreview>
	) :
		ViewCommand<SearchMapView>("OBJECTS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.showObjects(list)
		}
	}

	/**
	 * A one-shot camera move carrying both point and zoom.
	 */
	inner class MoveToCommand(
		val point: Point,
		val zoom: Float
	) :
		ViewCommand<SearchMapView>("moveTo", OneExecutionStateStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.moveTo(point, zoom)
		}
	}

	/**
	 * Tagged STATUS, like the loading and network error commands.
	 */
	inner class ShowObjectsCountCommand(
		val count: SearchFilterCount
	) :
		ViewCommand<SearchMapView>("STATUS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.showObjectsCount(count)
		}
	}

	/**
	 * The only command tagged MARKERS.
	 */
	inner class ShowMarkersCommand(
		val markers: List<YandexMapPoint>
	) :
		ViewCommand<SearchMapView>("MARKERS", AddToEndSingleStrategyByTag::class.java) {
		override fun apply(view: SearchMapView) {
			view.showMarkers(markers)
		}
	}

	/**
	 * Stores the map configuration, which is replayed to a view that attaches later.
	 */
	inner class InitializeMapCommand(
		val mapConfig: MapConfiguration
	) :
		ViewCommand<SearchMapView>("initializeMap", AddToEndSingleStrategy::class.java) {
		override fun apply(view: SearchMapView) {
			view.initializeMap(mapConfig)
		}
	}
}
