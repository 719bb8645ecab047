/*
 * Stands between the presenter and any attached views: each view method wraps its arguments in a
 * command, records it in the command queue, and forwards the call to every attached view. Because
 * the command is recorded before the attachment check, a call made while no view is attached is
 * still kept and replayed through the command's apply when a view attaches. All four commands use
 * AddToEndSingleStrategy, so only the latest command of each kind stays in the queue.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

open class `SelectedDistrictsView$$State` : MvpViewState<SelectedDistrictsView>(),
    SelectedDistrictsView {

    /**
     * The tag string matches the view method name, and apply replays the stored items on a view
     * that attaches later.
     */
    open inner class ShowDistrictsCommand(
        val items: List<ScreenElement>,
    ) : ViewCommand<SelectedDistrictsView>("showDistricts", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectedDistrictsView) {
            view.showDistricts(items)
        }
    }

    open inner class ShowDistrictsCountCommand(
        val count: Int,
    ) : ViewCommand<SelectedDistrictsView>("showDistrictsCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectedDistrictsView) {
            view.showDistrictsCount(count)
        }
    }

    open inner class FillPlaceholderCommand(
        val ui: PlaceholderUiData,
    ) : ViewCommand<SelectedDistrictsView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectedDistrictsView) {
            view.fillPlaceholder(ui)
        }
    }

    open inner class ShowLoaderCommand : ViewCommand<SelectedDistrictsView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SelectedDistrictsView) {
            view.showLoader()
        }
    }

    override fun showDistricts(items: List<ScreenElement>) {
        ShowDistrictsCommand(items).apply {
            mViewCommands.beforeApply(this)

            // Returning here skips afterApply, leaving the command recorded by beforeApply for
            // replay; with views present, afterApply runs only after every view has received the
            // list.
            if (mViews == null || mViews.isEmpty()) return

            mViews.forEach { view -> view.showDistricts(items) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showDistrictsCount(count: Int) {
        ShowDistrictsCountCommand(count).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) return

            mViews.forEach { view -> view.showDistrictsCount(count) }
            mViewCommands.afterApply(this)
        }
    }

    override fun fillPlaceholder(ui: PlaceholderUiData) {
        FillPlaceholderCommand(ui).apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) return

            mViews.forEach { view -> view.fillPlaceholder(ui) }
            mViewCommands.afterApply(this)
        }
    }

    override fun showLoader() {
        ShowLoaderCommand().apply {
            mViewCommands.beforeApply(this)

            if (mViews == null || mViews.isEmpty()) return

            mViews.forEach { view -> view.showLoader() }
            mViewCommands.afterApply(this)
        }
    }

}
