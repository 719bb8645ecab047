/*
 * Moxy view state for ChatsView. Each method wraps its call in a command, records it according to
 * the command's strategy, and forwards it to every attached view. Commands recorded while no view
 * is attached are replayed when one attaches.
 */
package com.mirarel.features.chats

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.topbar.TopBarItem

class `ChatsView$$State` : MvpViewState<ChatsView>(), ChatsView {
    override fun configureTopBar(
        items: List<TopBarItem>
    ) {
        val command = ConfigureTopBarCommand(items)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        // With no attached view it returns before afterApply, so the command stays queued for
        // replay.
        if (currentViews == null || currentViews.isEmpty()) {
            return
        }

        for (view in currentViews) {
            view.configureTopBar(items)
        }
        mViewCommands.afterApply(command)
    }
    override fun showSelectorChatType() {
        val command = ShowSelectorChatTypeCommand()
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        if (currentViews == null || currentViews.isEmpty()) {
            return
        }

        for (view in currentViews) {
            view.showSelectorChatType()
        }
        mViewCommands.afterApply(command)
    }

    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)
        val currentViews = mViews
        // The same early return applies here: a link sent while no view is attached waits for the
        // next view that attaches.
        if (currentViews == null || currentViews.isEmpty()) {
            return
        }

        for (view in currentViews) {
            view.shareLink(link)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-execution strategy: the share runs once and is then dropped, so a reattached view does
     * not share the link again.
     */
    inner class ShareLinkCommand(val link: String) :
        ViewCommand<ChatsView>("shareLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatsView) {
            view.shareLink(link)
        }
    }

    inner class ShowSelectorChatTypeCommand :
        ViewCommand<ChatsView>("showSelectorChatType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatsView) {
            view.showSelectorChatType()
        }
    }

    /**
     * Add-to-end-single keeps only the latest top bar command, so a reattached view gets just the
     * newest item list.
     */
    inner class ConfigureTopBarCommand(
        val items: List<TopBarItem>
    ) :
        ViewCommand<ChatsView>("configureTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatsView) {
            view.configureTopBar(items)
        }
    }
}
