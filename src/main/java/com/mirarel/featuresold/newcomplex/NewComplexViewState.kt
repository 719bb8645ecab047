/*
 * Buffers every NewComplexView call a presenter makes, so that views attaching later, or again
 * after recreation, still receive it. Each override wraps its arguments in a matching inner
 * ViewCommand and lets the queue in mViewCommands file it by the command's strategy. It then
 * forwards the call to each attached view in mViews and reports completion with afterApply. On
 * attach, Moxy replays the queue in order: AddToEndSingleStrategy keeps only the newest command of
 * each class, and OneExecutionStateStrategy keeps a command only until it has been applied once.
 */
package com.mirarel.featuresold.newcomplex

import android.graphics.Bitmap
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.quararo.map.view.YandexMapPoint

// Moxy resolves the view state by the "$$State" class name
class `NewComplexView$$State` : MvpViewState<NewComplexView>(), NewComplexView {

    /**
     * beforeApply must run before forwarding. With AddToEndSingleStrategy it drops any earlier
     * ShowButtonMapsCommand and appends this one, so a view attaching later sees the call once,
     * however many times the presenter issued it.
     */
    override fun showButtonMaps() {
        val command = ShowButtonMapsCommand()
        mViewCommands.beforeApply(command)

        // mViews may be null or empty while no view is attached. The call is then not forwarded at
        // all, and the queued command delivers it on the next attach.
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showButtonMaps() }
                // afterApply is skipped when no view received the call. For one-execution
                // commands, that skip is what keeps them queued; for this strategy the command
                // stays in place either way.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Both arguments travel in one ShowStoriesCommand, so a later call replaces the stored list
     * and flag together. An empty list is stored and replayed like any other.
     */
    override fun showStories(
        objectStories: List<ObjectStoriesUi>,
        showStoryLoadButton: Boolean
    ) {
        val command = ShowStoriesCommand(objectStories, showStoryLoadButton)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showStories(objectStories, showStoryLoadButton) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * HideStoriesCommand is a different class from ShowStoriesCommand, so neither evicts the
     * other, and queue order decides the replayed result. Show, hide, show leaves [Hide, Show],
     * because the second show evicts the first and moves to the end, so replay ends with stories
     * shown.
     */
    override fun hideStories() {
        val command = HideStoriesCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.hideStories() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * With a view attached, the dialog opens now and afterApply removes the command. With none
     * attached, it waits and opens once on the next attach, not on every later one.
     */
    override fun showMapDialog() {
        val command = ShowMapDialogCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showMapDialog() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Only the newest visibility flag and title pair is kept for replay.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val command = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.setSelectedFlats(isVisible, title) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The sheet is one-shot: the items are delivered once and are not reopened when a view
     * reattaches.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showSelectedFlatsBottomSheet(items) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The queued command holds this OpenMapHelper until a view has applied it, and afterApply then
     * removes it.
     */
    override fun openMap(mapHelper: OpenMapHelper) {
        val command = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.openMap(mapHelper) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Shown once per call; a reattaching view does not get the tip again.
     */
    override fun showStoriesTip() {
        val command = ShowStoriesTipCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showStoriesTip() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Delivered once, so a view attaching after delivery does not receive it from this state.
     */
    override fun disableScrollListener() {
        val command = DisableScrollListenerCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.disableScrollListener() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Only the latest BaseNewComplexUi is replayed; earlier screen data is evicted from the queue.
     */
    override fun showNewComplex(ui: BaseNewComplexUi) {
        val command = ShowNewComplexCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showNewComplex(ui) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Only the latest station list is replayed, and an empty list also replaces an earlier
     * non-empty one.
     */
    override fun showListMetroStation(stations: List<EstateMetroStation>) {
        val command = ShowListMetroStationCommand(stations)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showListMetroStation(stations) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The queued ShowSchemeCommand keeps a reference to the Bitmap for as long as it stays queued,
     * which is until the next showScheme replaces it.
     */
    override fun showScheme(bitmap: Bitmap, lands: List<NewHouseLand>) {
        val command = ShowSchemeCommand(bitmap, lands)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showScheme(bitmap, lands) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Progress toggling relies on queue order. After showProgress, hideProgress, showProgress, the
     * queue holds [HideProgress, ShowProgress], so replay ends with progress visible.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * A new HideProgressCommand evicts only an older HideProgressCommand, never a
     * ShowProgressCommand.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.hideProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The Throwable stays queued and is replayed on every attach until another showLoadingError
     * replaces it. Commands of other classes, such as ShowNewComplexCommand, do not remove it.
     */
    override fun showLoadingError(e: Throwable) {
        val command = ShowLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showLoadingError(e) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The newest list of YandexMapPoint values is the only one replayed; earlier lists are
     * evicted.
     */
    override fun showOnMap(points: List<YandexMapPoint>) {
        val command = ShowOnMapCommand(points)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showOnMap(points) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * ShowSchemeProgressCommand and ShowSchemeCommand are separate classes, so each keeps its own
     * latest entry, and replay follows their order in the queue.
     */
    override fun showSchemeProgress() {
        val command = ShowSchemeProgressCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showSchemeProgress() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * A later showOnMap does not evict this command, so the order of HideMapCommand and
     * ShowOnMapCommand in the queue decides the replayed state.
     */
    override fun hideMap() {
        val command = HideMapCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.hideMap() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The newest hideGenplan call stays queued and is replayed on each attach.
     */
    override fun hideGenplan() {
        val command = HideGenplanCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.hideGenplan() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Opening the picker is one-shot, so a view recreated after delivery does not reopen it.
     */
    override fun showSingleVideoPicker() {
        val command = ShowSingleVideoPickerCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showSingleVideoPicker() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The characteristic is delivered once; the sheet is not shown again on replay.
     */
    override fun showFeatureSheet(characteristic: NewComplexCharacteristic) {
        val command = ShowFeatureSheetCommand(characteristic)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.showFeatureSheet(characteristic) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * loadScheme is one-shot while showScheme is replayed. A reattaching view therefore gets the
     * last stored bitmap and is not handed the scheme string again.
     */
    override fun loadScheme(scheme: String, lands: List<NewHouseLand>) {
        val command = LoadSchemeCommand(scheme, lands)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.loadScheme(scheme, lands) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The link is handed to views once and is not kept for later attaches.
     */
    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.shareLink(link) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * If views are attached, each receives the text now. If none are, the first attach receives it
     * and the command is then removed.
     */
    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view -> view.copyToClipboard(text) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Each command is an inner class that holds the call's arguments, and its apply repeats the
     * same method on one view. The string passed to ViewCommand matches the method name, and the
     * strategy class sets how the queue treats the command.
     */
    inner class ShowButtonMapsCommand : ViewCommand<NewComplexView>("showButtonMaps", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showButtonMaps()
        }
    }

    /**
     * AddToEndSingleStrategy compares command classes, not arguments, so any later
     * ShowStoriesCommand evicts this one, whatever its list holds.
     */
    inner class ShowStoriesCommand(val objectStories: List<ObjectStoriesUi>, val showStoryLoadButton: Boolean) : ViewCommand<NewComplexView>("showStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showStories(objectStories, showStoryLoadButton)
        }
    }

    inner class HideStoriesCommand : ViewCommand<NewComplexView>("hideStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.hideStories()
        }
    }

    /**
     * OneExecutionStateStrategy appends in beforeApply and removes in afterApply, so the command
     * stays queued only until a view has applied it.
     */
    inner class ShowMapDialogCommand : ViewCommand<NewComplexView>("showMapDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showMapDialog()
        }
    }

    inner class SetSelectedFlatsCommand(val isVisible: Boolean, val title: String) : ViewCommand<NewComplexView>("setSelectedFlats", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.setSelectedFlats(isVisible, title)
        }
    }

    inner class ShowSelectedFlatsBottomSheetCommand(val items:List<SheetSelectorParamsItem>) : ViewCommand<NewComplexView>("showSelectedFlatsBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }

    inner class OpenMapCommand(val mapHelper: OpenMapHelper) : ViewCommand<NewComplexView>("openMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.openMap(mapHelper)
        }
    }

    inner class ShowStoriesTipCommand : ViewCommand<NewComplexView>("showStoriesTip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showStoriesTip()
        }
    }

    inner class DisableScrollListenerCommand : ViewCommand<NewComplexView>("disableScrollListener", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.disableScrollListener()
        }
    }

    /**
     * Because this uses AddToEndSingleStrategy, at most one ShowNewComplexCommand sits in the
     * queue at a time.
     */
    inner class ShowNewComplexCommand(val ui: BaseNewComplexUi) : ViewCommand<NewComplexView>("showNewComplex", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showNewComplex(ui)
        }
    }

    inner class ShowListMetroStationCommand(val stations: List<EstateMetroStation>) : ViewCommand<NewComplexView>("showListMetroStation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showListMetroStation(stations)
        }
    }

    inner class ShowSchemeCommand(val bitmap: Bitmap, val lands: List<NewHouseLand>) : ViewCommand<NewComplexView>("showScheme", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showScheme(bitmap, lands)
        }
    }

    inner class ShowProgressCommand : ViewCommand<NewComplexView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand : ViewCommand<NewComplexView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.hideProgress()
        }
    }

    /**
     * Holds the Throwable itself, so the same exception object is passed to each view that
     * attaches.
     */
    inner class ShowLoadingErrorCommand(val e: Throwable) : ViewCommand<NewComplexView>("showLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showLoadingError(e)
        }
    }

    inner class ShowOnMapCommand(val points: List<YandexMapPoint>) : ViewCommand<NewComplexView>("showOnMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showOnMap(points)
        }
    }

    inner class ShowSchemeProgressCommand : ViewCommand<NewComplexView>("showSchemeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showSchemeProgress()
        }
    }

    inner class HideMapCommand : ViewCommand<NewComplexView>("hideMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.hideMap()
        }
    }

    inner class HideGenplanCommand : ViewCommand<NewComplexView>("hideGenplan", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.hideGenplan()
        }
    }

    inner class ShowSingleVideoPickerCommand : ViewCommand<NewComplexView>("showSingleVideoPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showSingleVideoPicker()
        }
    }

    inner class ShowFeatureSheetCommand(val characteristic: NewComplexCharacteristic) : ViewCommand<NewComplexView>("showFeatureSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.showFeatureSheet(characteristic)
        }
    }

    /**
     * Unlike ShowSchemeCommand, this is removed after its first apply.
     */
    inner class LoadSchemeCommand(val scheme: String, val lands: List<NewHouseLand>) : ViewCommand<NewComplexView>("loadScheme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.loadScheme(scheme, lands)
        }
    }

    inner class ShareLinkCommand(val link: String) : ViewCommand<NewComplexView>("shareLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.shareLink(link)
        }
    }

    /**
     * The text is forwarded unchanged to apply, and the command is dropped once applied.
     */
    inner class CopyToClipboardCommand(val text: String) : ViewCommand<NewComplexView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewComplexView) {
            view.copyToClipboard(text)
        }
    }
}
