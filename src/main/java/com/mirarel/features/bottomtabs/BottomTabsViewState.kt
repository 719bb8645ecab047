/*
 * Sits between a presenter and its BottomTabsView instances: each method wraps its argument in a
 * command, queues it by that command's strategy, then calls every attached view. A newly attached
 * view receives what is queued, so for the icon and visibility calls it gets only the latest of
 * each, while the ecosystem command is removed once applied.
 */
package com.mirarel.features.bottomtabs

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `BottomTabsView$$State` : MvpViewState<BottomTabsView>(), BottomTabsView {

    override fun changeMoreIcon(hasNotify: Boolean) {
        val command = ChangeMoreIconCommand(hasNotify)
        // Queued before any view is called, so the command survives even when no view is attached
        // yet.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so a one-time command stays
        // queued until a view attaches and receives it.
        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.changeMoreIcon(hasNotify)
        }

        // Lets the strategy act after delivery; for the one-time ecosystem command this removes it
        // from the queue.
        mViewCommands.afterApply(command)
    }

    override fun changeTabsVisibility(show: Boolean) {
        val command = ChangeTabsVisibilityCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.changeTabsVisibility(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun applyEcosystemApp(isEcosystem: Boolean) {
        val command = ApplyEcosystemAppCommand(isEcosystem)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        for (view in mViews) {
            view.applyEcosystemApp(isEcosystem)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeMoreIconCommand(val hasNotify: Boolean) :
        ViewCommand<BottomTabsView>("changeMoreIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomTabsView) {
            view.changeMoreIcon(hasNotify)
        }
    }

    inner class ChangeTabsVisibilityCommand(val show: Boolean) :
        ViewCommand<BottomTabsView>("changeTabsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BottomTabsView) {
            view.changeTabsVisibility(show)
        }
    }

    inner class ApplyEcosystemAppCommand(val isEcosystem: Boolean) :
        ViewCommand<BottomTabsView>("applyEcosystemApp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BottomTabsView) {
            view.applyEcosystemApp(isEcosystem)
        }
    }
}
