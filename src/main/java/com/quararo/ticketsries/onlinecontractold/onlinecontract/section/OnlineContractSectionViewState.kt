/*
 * Forwards each OnlineContractSectionView call to the attached views and records it as a Moxy
 * command so it can be replayed. Each method wraps its arguments in an inner command and passes it
 * to mViewCommands.beforeApply, which queues it by the command's strategy. It then calls every
 * attached view and finally afterApply. When no view is attached, no view is called and afterApply
 * is skipped, so the command stays queued and is applied to the next view that attaches. Each
 * command repeats its method name as the tag and the strategy declared on the interface.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

import java.util.Date

/**
 * Implements the view interface itself, so a presenter calls it exactly as it would call the view.
 */
class `OnlineContractSectionView$$State` : MvpViewState<OnlineContractSectionView>(),
    OnlineContractSectionView {

    override fun setTitle(title: String) {
        // The command is built and queued before any view is checked, so the call is kept even
        // while no view is attached.
        SetTitleCommand(title).let { command ->
            mViewCommands.beforeApply(command)
            // afterApply runs only once a view has received the call, and AddToEndSingle leaves
            // the command queued either way, so a recreated view still gets the latest title.
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.setTitle(title) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndSingle removes an earlier queued command of this kind before adding the new one, so
     * at most one title is replayed.
     */
    inner class SetTitleCommand(val title: String) :
        ViewCommand<OnlineContractSectionView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractSectionView) {
            view.setTitle(title)
        }
    }

    override fun showLoader() {
        ShowLoaderCommand().let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.showLoader() }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Carries no data; its presence in the queue is what gets replayed.
     */
    inner class ShowLoaderCommand :
        ViewCommand<OnlineContractSectionView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractSectionView) {
            view.showLoader()
        }
    }

    /**
     * With no view attached, the alert waits in the queue and is shown once to the first view that
     * attaches.
     */
    override fun fillAlert(ui: AlertUi) {
        FillAlertCommand(ui).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.fillAlert(ui) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * OneExecutionStateStrategy drops the command in afterApply, so once an alert has reached a
     * view it is never replayed.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<OnlineContractSectionView>("fillAlert", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractSectionView) {
            view.fillAlert(ui)
        }
    }

    /**
     * The element list and the scroll key are captured together, so a replay scrolls to the same
     * key.
     */
    override fun showDataWithoutBind(content: List<ScreenElement>, keyForScroll: String?) {
        ShowDataWithoutBindCommand(content, keyForScroll).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.showDataWithoutBind(content, keyForScroll) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * This is a different command class from ShowDataWithBindCommand, so AddToEndSingle keeps the
     * latest call of each kind separately in the queue.
     */
    inner class ShowDataWithoutBindCommand(
        val content: List<ScreenElement>,
        val keyForScroll: String?
    ) : ViewCommand<OnlineContractSectionView>(
        "showDataWithoutBind",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractSectionView) {
            view.showDataWithoutBind(content, keyForScroll)
        }
    }

    override fun showDataWithBind(content: List<ScreenElement>) {
        ShowDataWithBindCommand(content).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.showDataWithBind(content) }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowDataWithBindCommand(val content: List<ScreenElement>) :
        ViewCommand<OnlineContractSectionView>(
            "showDataWithBind",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnlineContractSectionView) {
            view.showDataWithBind(content)
        }
    }

    /**
     * Named arguments keep key, title and selected in the same slots for the command and for each
     * view.
     */
    override fun showBooleanDialogSelector(
        key: String,
        title: String,
        selected: SmartDocBooleanMnemonic
    ) {
        ShowBooleanDialogSelectorCommand(
            key = key,
            title = title,
            selected = selected
        ).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach {
                    it.showBooleanDialogSelector(
                        key = key,
                        title = title,
                        selected = selected
                    )
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Kept in the queue by AddToEndSingle, so the last boolean dialog request is shown again on a
     * recreated view until a newer one of this kind replaces it.
     */
    inner class ShowBooleanDialogSelectorCommand(
        val key: String,
        val title: String,
        val selected: SmartDocBooleanMnemonic
    ) : ViewCommand<OnlineContractSectionView>(
        "showBooleanDialogSelector",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractSectionView) {
            view.showBooleanDialogSelector(key, title, selected)
        }
    }

    /**
     * selected is nullable and is passed on unchanged, together with the full values list.
     */
    override fun showRadioDialogSelector(
        key: String,
        title: String,
        selected: String?,
        values: List<String>
    ) {
        ShowRadioDialogSelectorCommand(
            key = key,
            title = title,
            selected = selected,
            values = values
        ).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach {
                    it.showRadioDialogSelector(
                        key = key,
                        title = title,
                        selected = selected,
                        values = values
                    )
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ShowRadioDialogSelectorCommand(
        val key: String,
        val title: String,
        val selected: String?,
        val values: List<String>
    ) : ViewCommand<OnlineContractSectionView>(
        "showRadioDialogSelector",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OnlineContractSectionView) {
            view.showRadioDialogSelector(key, title, selected, values)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        ShowDatePickerCommand(selectedDate).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.showDatePicker(selectedDate) }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Unlike the dialog selectors, this command is removed after it reaches a view, so the picker
     * opens only once per call.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<OnlineContractSectionView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OnlineContractSectionView) {
            view.showDatePicker(selectedDate)
        }
    }

    /**
     * Only the latest gone value is queued, and that is the value a reattached view receives.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        ChangeButtonVisibilityCommand(gone).let { command ->
            mViewCommands.beforeApply(command)
            if (!mViews.isNullOrEmpty()) {
                mViews.forEach { it.changeButtonVisibility(gone) }
                mViewCommands.afterApply(command)
            }
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) :
        ViewCommand<OnlineContractSectionView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OnlineContractSectionView) {
            view.changeButtonVisibility(gone)
        }
    }

}
