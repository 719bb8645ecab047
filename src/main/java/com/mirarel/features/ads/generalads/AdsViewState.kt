/*
 * Sits between AdsPresenter and its attached AdsView instances. Each method wraps its arguments in
 * a command, lets the command queue handle it by strategy, and then forwards the call to every
 * attached view. With no view attached it returns right after queueing, so the command waits and
 * is replayed when a view attaches.
 */
package com.mirarel.features.ads.generalads

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.objectsui.ads.AdsMenuItem

open class `AdsView$$State` : MvpViewState<AdsView>(), AdsView {

    override fun configureMenu(isVisible: Boolean, withSelection: Boolean) {
        val configureMenuCommand = ConfigureMenuCommand(isVisible, withSelection)
        // The command is queued before any view sees it. Under AddToEndSingleStrategy this drops
        // the earlier command of the same kind, leaving only the latest menu state.
        mViewCommands.beforeApply(configureMenuCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.configureMenu(isVisible, withSelection)
        }
        // This is reached only after the views got the call; for AddToEndSingleStrategy the
        // command stays queued for later views.
        mViewCommands.afterApply(configureMenuCommand)
    }

    override fun configureActionType(isVisible: Boolean, isSelect: Boolean) {
        val configureActionTypeCommand = ConfigureActionTypeCommand(isVisible, isSelect)
        mViewCommands.beforeApply(configureActionTypeCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.configureActionType(isVisible, isSelect)
        }
        mViewCommands.afterApply(configureActionTypeCommand)
    }

    override fun showSettingsSheet(items: List<AdsMenuItem>) {
        val showSettingsSheetCommand = ShowSettingsSheetCommand(items)
        mViewCommands.beforeApply(showSettingsSheetCommand)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSettingsSheet(items)
        }
        // Under OneExecutionStateStrategy this removes the command, so a sheet already shown is
        // not shown again on reattach.
        mViewCommands.afterApply(showSettingsSheetCommand)
    }

    open inner class ConfigureMenuCommand(val isVisible: Boolean, val withSelection: Boolean) :
        ViewCommand<AdsView>("configureMenu", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when it replays the stored arguments to a view attaching later.
         */
        override fun apply(view: AdsView) {
            view.configureMenu(isVisible, withSelection)
        }
    }

    open inner class ConfigureActionTypeCommand(val isVisible: Boolean, val isSelect: Boolean) :
        ViewCommand<AdsView>("configureActionType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdsView) {
            view.configureActionType(isVisible, isSelect)
        }
    }

    open inner class ShowSettingsSheetCommand(val items: List<AdsMenuItem>) :
        ViewCommand<AdsView>("showSettingsSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdsView) {
            view.showSettingsSheet(items)
        }
    }
}
