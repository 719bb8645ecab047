/*
 * Stands between a presenter and its ListDocumentsView instances: each view method wraps its
 * arguments in a ViewCommand, registers it with mViewCommands and forwards the call to every
 * attached view. Commands kept in the state are replayed to views that attach later, so a
 * recreated screen gets its last loader, data, placeholder or alert back. The strategy on each
 * command decides what is kept: AddToEndSingleStrategy keeps only the newest command of a kind,
 * while OneExecutionStateStrategy runs a command once and then drops it.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

class `ListDocumentsView$$State` : MvpViewState<ListDocumentsView>(), ListDocumentsView {

    /**
     * The string given to ViewCommand is the command's tag, and the strategy class here matches
     * the one the interface declares for showLoader.
     */
    inner class ShowLoaderCommand : ViewCommand<ListDocumentsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showLoader()
    }

    /**
     * Every override follows the same sequence: beforeApply lets the strategy update the stored
     * queue, then the call goes to the attached views, and afterApply runs only if at least one
     * view received it.
     */
    override fun showLoader(): Unit = ShowLoaderCommand().let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            // The also is chained onto forEach inside the if, so with no attached views afterApply
            // is skipped and the command stays queued for the next view that attaches.
            if (isNotEmpty()) forEach { view -> view.showLoader() }
                .also { mViewCommands.afterApply(command) }
        }
    }

    inner class ShowMenuCommand : ViewCommand<ListDocumentsView>("showMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showMenu()
    }

    override fun showMenu(): Unit = ShowMenuCommand().let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.showMenu() }
                .also { mViewCommands.afterApply(command) }
        }
    }

    /**
     * The command holds the element list by reference, so a replay later passes that same list
     * instance to the view.
     */
    inner class ShowDataWithBindCommand(val elements: List<ScreenElement>) : ViewCommand<ListDocumentsView>("showDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showDataWithBind(elements)
    }

    override fun showDataWithBind(elements: List<ScreenElement>): Unit = ShowDataWithBindCommand(elements).let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.showDataWithBind(elements) }
                .also { mViewCommands.afterApply(command) }
        }
    }

    /**
     * This is a separate command class from ShowDataWithBindCommand, so under
     * AddToEndSingleStrategy a newer with-bind call does not evict it and both may be replayed in
     * their original order.
     */
    inner class ShowDataWithoutBindCommand(val elements: List<ScreenElement>) : ViewCommand<ListDocumentsView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showDataWithoutBind(elements)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>): Unit = ShowDataWithoutBindCommand(elements).let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.showDataWithoutBind(elements) }
                .also { mViewCommands.afterApply(command) }
        }
    }

    inner class FillPlaceholderCommand(val ui: PlaceholderUiData) : ViewCommand<ListDocumentsView>("fillPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.fillPlaceholder(ui)
    }

    override fun fillPlaceholder(ui: PlaceholderUiData): Unit = FillPlaceholderCommand(ui).let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.fillPlaceholder(ui) }
                .also { mViewCommands.afterApply(command) }
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<ListDocumentsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.fillAlert(ui)
    }

    override fun fillAlert(ui: AlertUi): Unit = FillAlertCommand(ui).let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.fillAlert(ui) }
                .also { mViewCommands.afterApply(command) }
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<ListDocumentsView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showEmptyView()
    }

    override fun showEmptyView(): Unit = ShowEmptyViewCommand().let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.showEmptyView() }
                .also { mViewCommands.afterApply(command) }
        }
    }

    /**
     * Under OneExecutionStateStrategy a link requested while no view is attached is delivered once
     * on the next attach and then removed by afterApply, so it is not reopened on later
     * reattaches.
     */
    inner class TryOpenLinkCommand(val link: String) : ViewCommand<ListDocumentsView>("tryOpenLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.tryOpenLink(link)
    }

    override fun tryOpenLink(link: String): Unit = TryOpenLinkCommand(link).let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.tryOpenLink(link) }
                .also { mViewCommands.afterApply(command) }
        }
    }

    /**
     * The survey type selector follows the same one-shot rule as tryOpenLink.
     */
    inner class ShowSelectorSurveyTypeCommand : ViewCommand<ListDocumentsView>("showSelectorSurveyType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ListDocumentsView) = view.showSelectorSurveyType()
    }

    override fun showSelectorSurveyType(): Unit = ShowSelectorSurveyTypeCommand().let { command ->
        mViewCommands.beforeApply(command)
        mViews?.apply {
            if (isNotEmpty()) forEach { view -> view.showSelectorSurveyType() }
                .also { mViewCommands.afterApply(command) }
        }
    }

}
