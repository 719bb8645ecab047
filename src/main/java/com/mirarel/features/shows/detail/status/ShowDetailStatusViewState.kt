/*
 * Records every call made on the screen interface as a Moxy command and forwards it to each
 * attached view, so the screen can be rebuilt after it is detached and reattached. Each public
 * method builds its command and lets the command queue apply that command's strategy. It returns
 * early when no view is attached; otherwise it calls every view and then tells the queue the
 * command was applied. The command classes carry the arguments and a tag, and the tag with the
 * strategy decides whether a call is replayed on reattach or delivered once.
 */
package com.mirarel.features.shows.detail.status

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.time.Time
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.models.data.shows.list.ShowUi
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Calls on this object never reach a view directly: the command queue in mViewCommands and the
 * view set in mViews are shared by all twelve methods below.
 */
class `ShowDetailStatusView$$State` : MvpViewState<ShowDetailStatusView>(), ShowDetailStatusView {
    override fun openMap(mapHelper: OpenMapHelper?) {
        val command = OpenMapCommand(mapHelper)
        // beforeApply must run before the early return: it queues the command under its strategy
        // even when no view is attached, which is how a map request made while detached still
        // reaches the next view.
        mViewCommands.beforeApply(command)
        // With no view attached, the method stops here and skips afterApply, so the command stays
        // queued; the same check and order repeat in every method below.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view gets the same arguments, in the iteration order of mViews.
        for (view in mViews) {
            view.openMap(mapHelper)
        }
        // afterApply runs only after all views were called; for this one-execution command it
        // drops the command, so a later reattach does not open the map again.
        mViewCommands.afterApply(command)
    }

    override fun showData(show: ShowUi?) {
        val command = ShowDataCommand(show)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(show)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable?) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showCard(objectPreview: EstateObjectPreviewRies?, isRosReestrLink: Boolean) {
        val command = ShowCardCommand(objectPreview, isRosReestrLink)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCard(objectPreview, isRosReestrLink)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The listener lambda is kept inside the queued command and handed again to each newly
     * attached view, so whatever it captures lives as long as the queue keeps the command.
     */
    override fun showCardError(listener: () -> Unit) {
        val command = ShowCardErrorCommand(listener)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCardError(listener)
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyCard() {
        val command = ShowEmptyCardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyCard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showComment(text: CharSequence?) {
        val command = ShowCommentCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showComment(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDate(date: String?) {
        val command = ShowDateCommand(date)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDate(date)
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi?) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTimePicker(time: Time?) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in read-only properties, and apply calls the matching view
     * method with exactly those values; the string passed to ViewCommand is the tag that
     * strategies match on.
     */
    inner class OpenMapCommand constructor(val mapHelper: OpenMapHelper?) :
        ViewCommand<ShowDetailStatusView>("openMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.openMap(mapHelper)
        }
    }

    /**
     * With AddToEndSingleStrategy, a new showData removes any earlier queued showData and is
     * appended at the end, so after two calls while detached only the second show is replayed.
     */
    inner class ShowDataCommand constructor(val show: ShowUi?) :
        ViewCommand<ShowDetailStatusView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showData(show)
        }
    }

    /**
     * Tags differ per command, so loader, error and data commands can all sit in the queue at
     * once; for example showLoader, showData, showLoader leaves the queue ordered showData then
     * showLoader, and a reattached view ends on the loader.
     */
    inner class ShowLoaderCommand :
        ViewCommand<ShowDetailStatusView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand constructor(val error: Throwable?) :
        ViewCommand<ShowDetailStatusView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showError(error)
        }
    }

    inner class ShowCardCommand constructor(
        val objectPreview: EstateObjectPreviewRies?,
        val isRosReestrLink: Boolean
    ) : ViewCommand<ShowDetailStatusView>("showCard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showCard(objectPreview, isRosReestrLink)
        }
    }

    inner class ShowCardErrorCommand constructor(val listener: () -> Unit) :
        ViewCommand<ShowDetailStatusView>("showCardError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showCardError(listener)
        }
    }

    inner class ShowEmptyCardCommand :
        ViewCommand<ShowDetailStatusView>("showEmptyCard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showEmptyCard()
        }
    }

    /**
     * The comment and both pickers use OneExecutionStateStrategy like openMap: each is delivered
     * once and not restored on a later reattach, unlike the card, alert and date text.
     */
    inner class ShowCommentCommand constructor(val text: CharSequence?) :
        ViewCommand<ShowDetailStatusView>("showComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showComment(text)
        }
    }

    inner class ShowDateCommand constructor(val date: String?) :
        ViewCommand<ShowDetailStatusView>("showDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showDate(date)
        }
    }

    inner class FillAlertCommand constructor(val ui: AlertUi?) :
        ViewCommand<ShowDetailStatusView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowTimePickerCommand constructor(val time: Time?) :
        ViewCommand<ShowDetailStatusView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showTimePicker(time)
        }
    }

    /**
     * selectedDate and minDate travel in one command, so a delivery never pairs a selected date
     * with a minimum from a different call.
     */
    inner class ShowDatePickerCommand constructor(
        val selectedDate: Date?,
        val minDate: Date?
    ) : ViewCommand<ShowDetailStatusView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowDetailStatusView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }
}
