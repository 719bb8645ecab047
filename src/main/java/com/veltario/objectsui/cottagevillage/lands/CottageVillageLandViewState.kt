/*
 * Stands between a presenter and any attached CottageVillageLandView instances, turning each view
 * call into a ViewCommand that holds its arguments. Each method first records the command in
 * mViewCommands under its strategy, then calls every attached view directly, then lets the
 * strategy finish with afterApply. When no view is attached, the command stays queued, and Moxy
 * replays the queue to the next view that attaches. Commands with AddToEndSingleStrategy stay on
 * as the latest state. Commands with OneExecutionStateStrategy are removed once delivered.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.cottagevillage.CottageVillageLandUi
import com.veltario.coreandroid.sheets.table.SheetTableParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.interactivemap.InteractiveLand

class `CottageVillageLandView$$State` : MvpViewState<CottageVillageLandView>(), CottageVillageLandView {

    override fun render(
        state: CottageVillageLandUi,
        lands: List<InteractiveLand>,
        queueIndex: Int,
    ) {
        val command = RenderCommand(state, lands, queueIndex)
        // Recording happens before delivery, so the call is kept even when no view is attached to
        // receive it yet.
        mViewCommands.beforeApply(command)

        val views = mViews
        // With a null or empty view set, the call is skipped and afterApply is not run, so the
        // command stays queued for the next view that attaches.
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.render(state, lands, queueIndex)
            }

            // afterApply runs only after at least one view has received the call. For the
            // one-execution commands further down, this is the step that removes them from the
            // queue.
            mViewCommands.afterApply(command)
        }
    }

    override fun renderLands(
        lands: List<InteractiveLand>
    ) {
        val command = RenderLandsCommand(lands)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.renderLands(lands)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showLandInfo(title: String, values: List<SheetTableParamsItem>) {
        val command = ShowLandInfoCommand(title, values)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.showLandInfo(title, values)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showLegend() {
        val command = ShowLegendCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.showLegend()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setQueues(ids: List<Int>) {
        val command = SetQueuesCommand(ids)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.setQueues(ids)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach {
                it.fillAlert(ui)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the render arguments so the same call can be replayed on a later view.
     * AddToEndSingleStrategy matches commands by class, so a new RenderCommand replaces the old
     * one and moves to the end of the queue.
     */
    inner class RenderCommand(
        val state: CottageVillageLandUi,
        val lands: List<InteractiveLand>,
        val queueIndex: Int,
    ) : ViewCommand<CottageVillageLandView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.render(state, lands, queueIndex)
        }
    }

    /**
     * This is a separate class from RenderCommand, so the two do not evict each other. Example:
     * render, then renderLands, then render leaves the queue as renderLands followed by the second
     * render, and a new view replays both in that order.
     */
    inner class RenderLandsCommand(
        val lands: List<InteractiveLand>,
    ) : ViewCommand<CottageVillageLandView>("renderLands", AddToEndSingleStrategy::class.java) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.renderLands(lands)
        }
    }

    /**
     * Uses the one-execution strategy, so the sheet is shown at most once. If no view was attached
     * at call time, it is shown on the next attach and then dropped.
     */
    inner class ShowLandInfoCommand(
        val title: String,
        val values: List<SheetTableParamsItem>,
    ) : ViewCommand<CottageVillageLandView>(
        "showLandInfo", OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.showLandInfo(title, values)
        }
    }

    /**
     * Takes no arguments, so replaying it only needs the command itself. It is one-execution like
     * ShowLandInfoCommand.
     */
    inner class ShowLegendCommand :
        ViewCommand<CottageVillageLandView>("showLegend", OneExecutionStateStrategy::class.java) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.showLegend()
        }
    }

    /**
     * Only the latest ids list survives in the queue, because any earlier SetQueuesCommand is
     * removed when a new one is recorded.
     */
    inner class SetQueuesCommand(val ids: List<Int>) :
        ViewCommand<CottageVillageLandView>("setQueues", AddToEndSingleStrategy::class.java) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.setQueues(ids)
        }
    }

    /**
     * Keeps the latest AlertUi queued, so a view that attaches later is filled with the same alert
     * contents.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<CottageVillageLandView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(viewMethod: CottageVillageLandView) {
            viewMethod.fillAlert(ui)
        }
    }

}
