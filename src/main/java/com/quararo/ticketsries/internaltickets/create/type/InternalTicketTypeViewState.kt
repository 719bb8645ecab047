/*
 * Stands between InternalTicketTypePresenter and its views: each call becomes a command that is
 * recorded and then forwarded to every attached view. When no view is attached, the method returns
 * after recording, so the command waits in the queue and is replayed on attach.
 */
package com.quararo.ticketsries.internaltickets.create.type

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.internaltickets.InternalTaskTypeUi

class `InternalTicketTypeView$$State` : MvpViewState<InternalTicketTypeView>(), InternalTicketTypeView {

    override fun showTicketTypes(types: List<InternalTaskTypeUi>) {
        val command = ShowTicketTypesCommand(types)
        mViewCommands.beforeApply(command)

        // beforeApply has already queued the command, so returning here doesn't lose it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTicketTypes(types)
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

    override fun showStub(error: Throwable) {
        val command = ShowStubCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showStub(error)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * All three commands use AddToEndSingleStrategy, which drops an earlier command of the same
     * class before queueing. After showLoader, showTicketTypes and showLoader, the queue holds the
     * types and then the loader, so a reattached view ends on the loader.
     */
    inner class ShowTicketTypesCommand(val types: List<InternalTaskTypeUi>) :
        ViewCommand<InternalTicketTypeView>("showTicketTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketTypeView) {
            view.showTicketTypes(types)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<InternalTicketTypeView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketTypeView) {
            view.showLoader()
        }
    }

    inner class ShowStubCommand(val error: Throwable) :
        ViewCommand<InternalTicketTypeView>("showStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InternalTicketTypeView) {
            view.showStub(error)
        }
    }
}
