/*
 * Implements the view contract as a state holder that records each call as a command and forwards
 * it to the attached views. Each method builds its command, passes it to the command queue through
 * beforeApply, calls the same method on every attached view, and then calls afterApply. Every
 * command uses AddToEndSingleStrategy, so the queue keeps the latest call of each kind and replays
 * it through apply() when a view attaches. This lets a presenter call methods before any view
 * exists.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.uikit.alert.AlertUi

/**
 * The presenter talks to this object instead of a real view, and mViews and mViewCommands come
 * from MvpViewState.
 */
class `LawyerEditParticipantsView$$State` : MvpViewState<LawyerEditParticipantsView>(),
    LawyerEditParticipantsView {

    override fun clearPhone(prefixPhone: String?) {
        val viewCommand = ClearPhoneCommand(prefixPhone)
        // The command is recorded before the empty-views check, so the call is kept even when
        // nothing is attached yet.
        mViewCommands.beforeApply(viewCommand)
        // With no view attached, the method returns without calling afterApply, and the queued
        // command is delivered later through ClearPhoneCommand.apply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.clearPhone(prefixPhone)
        }
        // afterApply is reached only after every attached view has received the call, and it is
        // skipped when no view was attached.
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The command stores the nullable prefix so that a replay passes the same value, null
     * included, and the tag string names the command in the queue.
     */
    inner class ClearPhoneCommand(val prefixPhone: String?) : ViewCommand<LawyerEditParticipantsView>(
        "clearPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.clearPhone(prefixPhone)
        }
    }

    override fun showData(ui: LawyerOnlineContractInfoUi) {
        // The command holds the same model object rather than a copy, so a replay shows whatever
        // that object holds at replay time.
        val viewCommand = ShowDataCommand(ui)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(ui)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowDataCommand(val item: LawyerOnlineContractInfoUi) : ViewCommand<LawyerEditParticipantsView>(
        "showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.showData(item)
        }
    }

    override fun setCountryName(name: String) {
        val viewCommand = SetCountryNameCommand(name)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setCountryName(name)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class SetCountryNameCommand(val name: String) : ViewCommand<LawyerEditParticipantsView>(
        "setCountryName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.setCountryName(name)
        }
    }

    /**
     * The alert model is stored the same way as the data model, and a later fillAlert call
     * replaces the queued one.
     */
    override fun fillAlert(ui: AlertUi) {
        val viewCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<LawyerEditParticipantsView>(
        "fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * The three error commands carry no arguments, and under this strategy each kind keeps at most
     * one queued entry, so repeated errors replay once.
     */
    override fun showInvalidCountryError() {
        val viewCommand = ShowInvalidCountryErrorCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInvalidCountryError()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowInvalidCountryErrorCommand : ViewCommand<LawyerEditParticipantsView>(
        "showInvalidCountryError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.showInvalidCountryError()
        }
    }

    override fun showInvalidPhoneError() {
        val viewCommand = ShowInvalidPhoneErrorCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showInvalidPhoneError()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowInvalidPhoneErrorCommand : ViewCommand<LawyerEditParticipantsView>(
        "showInvalidPhoneError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.showInvalidPhoneError()
        }
    }

    override fun showMatchPhonesError() {
        val viewCommand = ShowMatchPhonesErrorCommand()
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMatchPhonesError()
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowMatchPhonesErrorCommand : ViewCommand<LawyerEditParticipantsView>(
        "showMatchPhonesError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.showMatchPhonesError()
        }
    }

    /**
     * Unlike clearPhone, the prefix here is non-null, so this command always replays a concrete
     * prefix.
     */
    override fun setCountryCodePhone(prefixPhone: String) {
        val viewCommand = SetCountryCodePhoneCommand(prefixPhone)
        mViewCommands.beforeApply(viewCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setCountryCodePhone(prefixPhone)
        }
        mViewCommands.afterApply(viewCommand)
    }

    inner class SetCountryCodePhoneCommand(val prefixPhone: String) : ViewCommand<LawyerEditParticipantsView>(
        "setCountryCodePhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerEditParticipantsView) {
            view.setCountryCodePhone(prefixPhone)
        }
    }

}
