/*
 * Keeps a Moxy command queue for ShowDetailStatusView so a presenter can call view methods whether
 * or not a screen is attached. Each override wraps its arguments in a ViewCommand and lets the
 * queue place it by its strategy. It then runs the command on every attached view and reports it
 * applied. AddToEndSingleStrategy commands replace an earlier one with the same tag and are
 * replayed when a view attaches, so they hold lasting screen state. OneExecutionStateStrategy
 * commands are dropped after one delivery, so pickers, map opening and comments fire once.
 */
package com.mirarel.featuresold.shows.detail.status

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.time.Time
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.uikit.alert.AlertUi
import com.mirarel.data.shows.domain.Event
import java.util.Date

/**
 * Sits between the presenter and the attached views: every interface call lands here first and
 * reaches the views in mViews only through the queue in mViewCommands.
 */
class `ShowDetailStatusView$$State` : MvpViewState<ShowDetailStatusView>(), ShowDetailStatusView {

    /**
     * Every override below follows the same pattern. beforeApply runs before any view is touched
     * so the queue already holds the command; without it, a view attaching later would miss it.
     * afterApply runs only when at least one view received the call.
     */
    override fun showData(status: ShowCurrentStatus, event: Event, showFromBuyer: Boolean, commentRating: DateCommentData) {
        val command = ShowDataCommand(status, event, showFromBuyer, commentRating)
        mViewCommands.beforeApply(command)
        // With mViews null or empty nothing is shown and afterApply is skipped, so the command
        // waits in the queue. For example, showDatePicker called with no view attached stays
        // queued, opens the picker once when a view attaches, and is then removed.
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showData(status, event, showFromBuyer, commentRating) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMatrixDealInfo(showMatrixDeal: Boolean, ticketId: Long?) {
        val command = ShowMatrixDealInfoCommand(showMatrixDeal, ticketId)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showMatrixDealInfo(showMatrixDeal, ticketId) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showLoader() }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showError(error) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Tags differ per method, so showCardLoader, showCardError, showEmptyCard and showCard each
     * keep their own latest entry. After showCardLoader then showCard, an attaching view replays
     * both in call order and ends on the card.
     */
    override fun showCard(objectPreview: EstateObjectPreviewRies, isRosReestrLink: Boolean) {
        val command = ShowCardCommand(objectPreview, isRosReestrLink)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showCard(objectPreview, isRosReestrLink) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showCardLoader() {
        val command = ShowCardLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showCardLoader() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The listener lambda is stored in the command, so a view that attaches later gets the same
     * callback the presenter passed.
     */
    override fun showCardError(listener: () -> Unit) {
        val command = ShowCardErrorCommand(listener)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showCardError(listener) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmptyCard() {
        val command = ShowEmptyCardCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showEmptyCard() }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeCardVisibility(isVisible: Boolean) {
        val command = ChangeCardVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.changeCardVisibility(isVisible) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Unlike showDate, the comment uses OneExecutionStateStrategy, so a view attached after
     * delivery does not receive the text again.
     */
    override fun showComment(text: CharSequence) {
        val command = ShowCommentCommand(text)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showComment(text) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The OpenMapHelper is delivered once; a view attaching after that will not open the map
     * again.
     */
    override fun openMap(mapHelper: OpenMapHelper) {
        val command = OpenMapCommand(mapHelper)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.openMap(mapHelper) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDate(date: String) {
        val command = ShowDateCommand(date)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showDate(date) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showTimePicker(time) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.showDatePicker(selectedDate, minDate) }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        mViews?.takeIf { it.isNotEmpty() }?.let {
            it.forEach { view -> view.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command keeps its arguments as fields, and its apply forwards them to the view.
     * The string passed to ViewCommand is the tag AddToEndSingleStrategy matches on, so two
     * commands sharing a tag would overwrite each other.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<ShowDetailStatusView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.fillAlert(ui)
    }

    /**
     * The queue removes this command in afterApply, so the picker opens once and is not reopened
     * when a view attaches again.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date?, val minDate: Date) :
        ViewCommand<ShowDetailStatusView>("showDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showDatePicker(selectedDate, minDate)
    }

    inner class ShowTimePickerCommand(val time: Time) :
        ViewCommand<ShowDetailStatusView>("showTimePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showTimePicker(time)
    }

    inner class ShowDateCommand(val date: String) :
        ViewCommand<ShowDetailStatusView>("showDate", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showDate(date)
    }

    inner class OpenMapCommand(val mapHelper: OpenMapHelper) :
        ViewCommand<ShowDetailStatusView>("openMap", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.openMap(mapHelper)
    }

    inner class ShowCommentCommand(val text: CharSequence) :
        ViewCommand<ShowDetailStatusView>("showComment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showComment(text)
    }

    inner class ChangeCardVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ShowDetailStatusView>("changeCardVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.changeCardVisibility(isVisible)
    }

    inner class ShowEmptyCardCommand :
        ViewCommand<ShowDetailStatusView>("showEmptyCard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showEmptyCard()
    }

    inner class ShowCardErrorCommand(val listener: () -> Unit) :
        ViewCommand<ShowDetailStatusView>("showCardError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showCardError(listener)
    }

    inner class ShowCardLoaderCommand :
        ViewCommand<ShowDetailStatusView>("showCardLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showCardLoader()
    }

    inner class ShowCardCommand(val objectPreview: EstateObjectPreviewRies, val isRosReestrLink: Boolean) :
        ViewCommand<ShowDetailStatusView>("showCard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showCard(objectPreview, isRosReestrLink)
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<ShowDetailStatusView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showError(error)
    }

    inner class ShowLoaderCommand :
        ViewCommand<ShowDetailStatusView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showLoader()
    }

    inner class ShowMatrixDealInfoCommand(val showMatrixDeal: Boolean, val ticketId: Long?) :
        ViewCommand<ShowDetailStatusView>("showMatrixDealInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showMatrixDealInfo(showMatrixDeal, ticketId)
    }

    /**
     * Holds the whole status block. A later showData call replaces the queued one, so only the
     * newest status, event, buyer flag and comment data are replayed.
     */
    inner class ShowDataCommand(
        val status: ShowCurrentStatus,
        val event: Event,
        val showFromBuyer: Boolean,
        val commentRating: DateCommentData
    ) : ViewCommand<ShowDetailStatusView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowDetailStatusView) = view.showData(status, event, showFromBuyer, commentRating)
    }
}
