/*
 * Records each call the presenter makes on NewComplexView as a Moxy ViewCommand and forwards it to
 * every attached view, so a view attached later can be brought up to date by replaying the stored
 * queue. Each override follows the same steps. It builds a command holding the arguments, lets
 * that command's strategy edit the queue in mViewCommands through beforeApply, calls the same
 * method on each view in mViews, and then calls afterApply. Commands using AddToEndSingleStrategy
 * keep only their newest copy for replay. Commands using OneExecutionStateStrategy are dropped
 * once they have run on a view.
 */
package com.mirarel.features.newcomplex

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.quararo.map.view.YandexMapPoint

/**
 * Implements NewComplexView itself, so the presenter can call it in place of a real view; the
 * overrides differ only in which command they build and which view method they forward to.
 */
class `NewComplexView$$State` : MvpViewState<NewComplexView>(), NewComplexView {
    override fun showButtonMaps() {
        val command = ShowButtonMapsCommand()
        // beforeApply runs before the view check, so the command enters the queue even when no
        // view is attached and can be replayed when one attaches.
        mViewCommands.beforeApply(command)

        // With no view attached, nothing is forwarded and afterApply is skipped; the queued
        // command waits for the next attached view.
        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showButtonMaps()
            }

            // afterApply runs only after at least one view received the call; for a one-shot
            // command this is the step that removes it from the queue.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the helper reaches the attached views once and is not replayed after afterApply
     * has run.
     */
    override fun openMap(mapHelper: OpenMapHelper) {
        val command = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.openMap(mapHelper)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showMapDialog() {
        val command = ShowMapDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showMapDialog()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Both arguments travel in one command, so a replay restores visibility and title together; a
     * later call replaces the earlier one in the queue.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        val command = SetSelectedFlatsCommand(isVisible, title)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.setSelectedFlats(isVisible, title)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        val command = ShowSelectedFlatsBottomSheetCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showSelectedFlatsBottomSheet(items)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the newest StoriesState is kept for replay: Loading followed by Content leaves just the
     * Content command queued.
     */
    override fun renderStories(state: StoriesState) {
        val command = RenderStoriesCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.renderStories(state)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showSingleVideoPicker() {
        val command = ShowSingleVideoPickerCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showSingleVideoPicker()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showStoriesTip() {
        val command = ShowStoriesTipCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showStoriesTip()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun disableScrollListener() {
        val command = DisableScrollListenerCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.disableScrollListener()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showNewComplex(ui: BaseNewComplexUi) {
        val command = ShowNewComplexCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showNewComplex(ui)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand are different kinds, so the queue can hold both;
     * after showProgress, hideProgress, showProgress the first show is dropped and the queue reads
     * hide then show, so a replayed view ends with progress visible.
     */
    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showProgress()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.hideProgress()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable itself is stored for replay and stays queued until another showLoadingError
     * replaces it; a later showNewComplex or hideProgress is a different kind and does not remove
     * it.
     */
    override fun showLoadingError(e: Throwable) {
        val command = ShowLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoadingError(e)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Features, loader and error are three separate commands, so each keeps its own latest copy
     * and a replay applies them in the order they were last issued.
     */
    override fun showFeatures(list: List<FeatureCardElement>) {
        val command = ShowFeaturesCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showFeatures(list)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showLoaderFeatures() {
        val command = ShowLoaderFeaturesCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showLoaderFeatures()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorFeatures(e: Throwable) {
        val command = ShowErrorFeaturesCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showErrorFeatures(e)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showOnMap(list: List<YandexMapPoint>) {
        val command = ShowOnMapCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showOnMap(list)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showSchemeProgress() {
        val command = ShowSchemeProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showSchemeProgress()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * HideMapCommand and ShowOnMapCommand are separate kinds, so both can remain queued; which one
     * wins on replay depends on which was called last.
     */
    override fun hideMap() {
        val command = HideMapCommand()
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.hideMap()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the sheet opens on the views attached now and does not open again on a view
     * attached after this call has run.
     */
    override fun showFeatureSheet(characteristic: NewComplexCharacteristic) {
        val command = ShowFeatureSheetCommand(characteristic)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.showFeatureSheet(characteristic)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.shareLink(link)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            for (view in mViews) {
                view.copyToClipboard(text)
            }

            mViewCommands.afterApply(command)
        }
    }



    /**
     * The tag and strategy class passed to ViewCommand decide how the queue treats this command;
     * with OneExecutionStateStrategy the text is delivered once and not replayed.
     */
    inner class CopyToClipboardCommand(val arg0: String) : ViewCommand<NewComplexView>(
            "copyToClipboard",
            OneExecutionStateStrategy::class.java
    ) {

        /**
         * apply is what a replay calls on a newly attached view; it repeats the forwarding call
         * with the stored argument.
         */
        override fun apply(view: NewComplexView) {
            view.copyToClipboard(arg0)
        }
    }


    inner class ShareLinkCommand(val arg0: String) : ViewCommand<NewComplexView>(
            "shareLink",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.shareLink(arg0)
        }
    }


    inner class ShowFeatureSheetCommand(val arg0: NewComplexCharacteristic) : ViewCommand<NewComplexView>(
            "showFeatureSheet",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showFeatureSheet(arg0)
        }
    }


    inner class HideMapCommand : ViewCommand<NewComplexView>(
            "hideMap",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.hideMap()
        }
    }


    inner class ShowSchemeProgressCommand : ViewCommand<NewComplexView>(
            "showSchemeProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showSchemeProgress()
        }
    }


    /**
     * The point list is held by this command and handed again to any view that is attached later,
     * until a newer showOnMap replaces it.
     */
    inner class ShowOnMapCommand(val arg0: List<YandexMapPoint>) : ViewCommand<NewComplexView>(
            "showOnMap",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showOnMap(arg0)
        }
    }


    inner class ShowErrorFeaturesCommand(val arg0: Throwable) : ViewCommand<NewComplexView>(
            "showErrorFeatures",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showErrorFeatures(arg0)
        }
    }


    inner class ShowLoaderFeaturesCommand : ViewCommand<NewComplexView>(
            "showLoaderFeatures",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showLoaderFeatures()
        }
    }


    inner class ShowFeaturesCommand(val arg0: List<FeatureCardElement>) : ViewCommand<NewComplexView>(
            "showFeatures",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showFeatures(arg0)
        }
    }


    inner class ShowLoadingErrorCommand(val arg0: Throwable) : ViewCommand<NewComplexView>(
            "showLoadingError",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showLoadingError(arg0)
        }
    }


    inner class HideProgressCommand : ViewCommand<NewComplexView>(
            "hideProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.hideProgress()
        }
    }


    inner class ShowProgressCommand : ViewCommand<NewComplexView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showProgress()
        }
    }


    inner class ShowNewComplexCommand(val arg0: BaseNewComplexUi) : ViewCommand<NewComplexView>(
            "showNewComplex",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showNewComplex(arg0)
        }
    }


    /**
     * One-shot, so a view attached after this command has run keeps its scroll listener unless the
     * presenter calls again.
     */
    inner class DisableScrollListenerCommand : ViewCommand<NewComplexView>(
            "disableScrollListener",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.disableScrollListener()
        }
    }


    inner class ShowStoriesTipCommand : ViewCommand<NewComplexView>(
            "showStoriesTip",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showStoriesTip()
        }
    }


    inner class ShowSingleVideoPickerCommand : ViewCommand<NewComplexView>(
            "showSingleVideoPicker",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showSingleVideoPicker()
        }
    }


    /**
     * The field is named state rather than arg0 but plays the same role: it is the value passed to
     * the view on apply and on replay.
     */
    inner class RenderStoriesCommand(val state: StoriesState) : ViewCommand<NewComplexView>(
            "renderStories",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.renderStories(state)
        }
    }


    /**
     * The items list stays referenced by this command only until it has run on a view, since the
     * one-shot strategy then removes it.
     */
    inner class ShowSelectedFlatsBottomSheetCommand(val items: List<SheetSelectorParamsItem>) : ViewCommand<NewComplexView>(
            "showSelectedFlatsBottomSheet",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showSelectedFlatsBottomSheet(items)
        }
    }


    inner class SetSelectedFlatsCommand(val isVisible: Boolean, val title: String) : ViewCommand<NewComplexView>(
            "setSelectedFlats",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.setSelectedFlats(isVisible, title)
        }
    }


    inner class ShowMapDialogCommand : ViewCommand<NewComplexView>(
            "showMapDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showMapDialog()
        }
    }


    inner class OpenMapCommand(val mapHelper: OpenMapHelper) : ViewCommand<NewComplexView>(
            "openMap",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.openMap(mapHelper)
        }
    }


    /**
     * Kept for replay with AddToEndSingleStrategy, so repeated calls collapse to one queued
     * command and a newly attached view gets the button shown once.
     */
    inner class ShowButtonMapsCommand : ViewCommand<NewComplexView>(
            "showButtonMaps",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NewComplexView) {
            view.showButtonMaps()
        }
    }
}
