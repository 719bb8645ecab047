/*
 * Records each ShowEventView call as a Moxy command and forwards it to every attached view. Each
 * method builds a command and lets the queue apply that command's strategy through beforeApply. It
 * then calls the views and runs afterApply only when at least one view is attached, so a command
 * issued with no view stays queued and replays when a view attaches.
 */
package com.quararo.calendar.eventdetailed.showevent

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.map.OpenMapHelper

class `ShowEventView$$State` : MvpViewState<ShowEventView>(), ShowEventView {

    /**
     * AddToEndSingleStrategy keeps only the latest render in the queue, so a re-attached view gets
     * just the newest state rather than every earlier one.
     */
    override fun render(state: ShowEventState) =
        RenderCommand(state).let {
            mViewCommands.beforeApply(it)
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { view -> view.render(state) }
                mViewCommands.afterApply(it)
            }
        }

    /**
     * The one-off actions here use OneExecutionStateStrategy: afterApply drops the command once a
     * view has run it, so a map chooser, contacts sheet or call is not repeated on re-attach.
     */
    override fun showMapSelector() =
        ShowMapSelectorCommand().let {
            mViewCommands.beforeApply(it)
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { view -> view.showMapSelector() }
                mViewCommands.afterApply(it)
            }
        }

    override fun openMap(helper: OpenMapHelper) =
        OpenMapCommand(helper).let {
            mViewCommands.beforeApply(it)
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { view -> view.openMap(helper) }
                mViewCommands.afterApply(it)
            }
        }

    override fun openContactsSheet(items: List<String>) =
        OpenContactsSheetCommand(items).let {
            mViewCommands.beforeApply(it)
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { view -> view.openContactsSheet(items) }
                mViewCommands.afterApply(it)
            }
        }

    override fun tryToCall(phone: String) =
        TryToCallCommand(phone).let {
            mViewCommands.beforeApply(it)
            if (mViews.isNullOrEmpty().not()) {
                mViews.forEach { view -> view.tryToCall(phone) }
                mViewCommands.afterApply(it)
            }
        }

    /**
     * Each command holds the call's arguments so apply can replay the same call on a view attached
     * later.
     */
    inner class RenderCommand(val state: ShowEventState) :
        ViewCommand<ShowEventView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShowEventView) = view.render(state)
    }

    inner class ShowMapSelectorCommand :
        ViewCommand<ShowEventView>("showMapSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowEventView) = view.showMapSelector()
    }

    inner class OpenMapCommand(val mapHelper: OpenMapHelper) :
        ViewCommand<ShowEventView>("openMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowEventView) = view.openMap(mapHelper)
    }

    inner class OpenContactsSheetCommand(val items: List<String>) :
        ViewCommand<ShowEventView>("openContactsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowEventView) = view.openContactsSheet(items)
    }

    inner class TryToCallCommand(val phone: String) :
        ViewCommand<ShowEventView>("tryToCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShowEventView) = view.tryToCall(phone)
    }
}
