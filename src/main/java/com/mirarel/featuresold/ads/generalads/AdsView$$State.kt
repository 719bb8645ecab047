/*
 * Records each AdsView call as a command and passes it to every attached view, so the MVP
 * framework can replay state to views that attach later. Each method stores its command before
 * checking for views. With none attached, it returns early and leaves the command stored. Each
 * command's strategy decides what is kept for replay.
 */
package com.mirarel.featuresold.ads.generalads

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `AdsView$$State` : MvpViewState<AdsView>(), AdsView {
    override fun showSettingsSheet(withSelection: Boolean) {
        val viewCommand = ShowSettingsSheetCommand(withSelection)
        mViewCommands.beforeApply(viewCommand)
        // Because afterApply is skipped here, the one-shot command stays queued until a view
        // receives it.
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for(view in mViews) {
            view.showSettingsSheet(withSelection)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun configureActionType(isSelect: Boolean) {
        val viewCommand = ConfigureActionTypeCommand(isSelect)
        mViewCommands.beforeApply(viewCommand)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for(view in mViews) {
            view.configureActionType(isSelect)
        }
        mViewCommands.afterApply(viewCommand)
    }

    override fun configureMenu(isVisible: Boolean, withSelection:Boolean) {
        val viewCommand = ConfigureMenuCommand(isVisible, withSelection)
        mViewCommands.beforeApply(viewCommand)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for(view in mViews) {
            view.configureMenu(isVisible, withSelection)
        }
        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Runs once: its strategy drops it after it is applied, so a reattached view does not reopen
     * the sheet.
     */
    inner class ShowSettingsSheetCommand(val withSelection: Boolean) : ViewCommand<AdsView>(
        "showSettingsSheet",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewToApply: AdsView) {
            viewToApply.showSettingsSheet(withSelection)
        }
    }

    /**
     * Only the latest call is kept, replacing any earlier command with the same tag.
     */
    inner class ConfigureActionTypeCommand(val isSelect: Boolean) : ViewCommand<AdsView>(
        "configureActionType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewToApply: AdsView) {
            viewToApply.configureActionType(isSelect)
        }
    }

    /**
     * Both arguments travel in one command, so a replay restores visibility and selection from the
     * same call.
     */
    inner class ConfigureMenuCommand(val isVisible: Boolean, val withSelection: Boolean) : ViewCommand<AdsView>(
        "configureMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewToApply: AdsView) {
            viewToApply.configureMenu(isVisible, withSelection)
        }
    }
}
