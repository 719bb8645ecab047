/*
 * Carries each call of the traffic-light view to every attached view and records it as a command,
 * so that a view that attaches later can be brought up to date. Each method wraps its arguments in
 * a command, queues it by its strategy, sends the call to the attached views, and then calls
 * afterApply. The inner command classes keep the arguments for replay later.
 */
package com.mirarel.features.trafficlight.my

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

/**
 * The view-state object the presenter talks to in place of a real view; it implements the same
 * interface and fans calls out to mViews.
 */
class `MyTrafficLightView$$State` : MvpViewState<MyTrafficLightView>(), MyTrafficLightView {

    override fun showPeriod(date: String) {
        val command = ShowPeriodCommand(date)
        // The command is queued before the empty check, so a call made while no view is attached
        // is still kept for the next view that attaches.
        mViewCommands.beforeApply(command)
        // With no attached view, the method returns here and afterApply is skipped, but the queued
        // command stays in place.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPeriod(date)
        }

        // Runs only after at least one view has received the call, letting the strategy act on a
        // command that was delivered.
        mViewCommands.afterApply(command)
    }

    override fun showTrafficLight(data: List<TrafficLightPreviewUI>) {
        // Holds the same list reference the views receive, so a replay passes that same list
        // again.
        val command = ShowTrafficLightCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTrafficLight(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        // Commands without arguments still share a tag per method name, so a newer showLoader
        // replaces an older one in the queue.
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


    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNotCounted() {
        val command = ShowNotCountedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNotCounted()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The tag string matches the method name; AddToEndSingleStrategy uses it to drop the earlier
     * command with the same tag before adding this one.
     */
    inner class ShowPeriodCommand(val date: String) : ViewCommand<MyTrafficLightView>("showPeriod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showPeriod(date)
        }
    }

    inner class ShowTrafficLightCommand(val data: List<TrafficLightPreviewUI>) : ViewCommand<MyTrafficLightView>("showTrafficLight", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showTrafficLight(data)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<MyTrafficLightView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showLoader()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<MyTrafficLightView>("showEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showEmpty()
        }
    }

    inner class ShowErrorCommand : ViewCommand<MyTrafficLightView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showError()
        }
    }

    /**
     * Like the other commands, apply simply repeats the original call on the given view during
     * replay.
     */
    inner class ShowNotCountedCommand : ViewCommand<MyTrafficLightView>("showNotCounted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyTrafficLightView) {
            view.showNotCounted()
        }
    }


}
