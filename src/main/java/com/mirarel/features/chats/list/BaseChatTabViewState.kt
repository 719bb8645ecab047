/*
 * Records each BaseChatTabView call as a ViewCommand and forwards it to the attached views, so a
 * view attaching later is brought up to date by replaying stored commands. Each method builds its
 * command and lets the command's strategy update the queue in beforeApply. It then applies the
 * call to every attached view and calls afterApply. List, loader, empty and stub commands use
 * AddToEndSingleStrategy, which keeps only the latest of each kind for replay. Selector and share
 * use OneExecutionStateStrategy, which drops them once applied.
 */
package com.mirarel.features.chats.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `BaseChatTabView$$State` : MvpViewState<BaseChatTabView>(), BaseChatTabView {
    override fun setData(data: List<Any>) {
        val command = SetDataCommand(data)
        // beforeApply runs even with no view attached, so the command is queued and replayed on
        // the next attach.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. A one-shot command then stays queued until
        // a view attaches and receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.setData(data) }

        // For an AddToEndSingle command, afterApply leaves the queue as it is, so the latest data
        // stays available for replay.
        mViewCommands.afterApply(command)
    }



    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showLoader() }

        mViewCommands.afterApply(command)
    }



    override fun showEmptyChats(withStartChat: Boolean) {
        val command = ShowEmptyChatsCommand(withStartChat)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showEmptyChats(withStartChat) }

        mViewCommands.afterApply(command)
    }



    override fun showEChatStub() {
        val command = ShowEChatStubCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showEChatStub() }

        mViewCommands.afterApply(command)
    }



    override fun showSelectorChatType() {
        val command = ShowSelectorChatTypeCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.showSelectorChatType() }

        // afterApply removes this one-shot command, so a view attaching later does not open the
        // selector again.
        mViewCommands.afterApply(command)
    }



    override fun shareLink(link: String) {
        val command = ShareLinkCommand(link)
        mViewCommands.beforeApply(command)

        // If no view is attached, the share stays queued and fires once when a view attaches, not
        // on every later reattach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach { it.shareLink(link) }

        mViewCommands.afterApply(command)
    }



    /**
     * Replay order follows the queue. For example, setData then showLoader leaves [setData,
     * showLoader], so a reattached view ends on the loader. A further setData removes the old one
     * and appends, giving [showLoader, setData], and the view ends on the list.
     */
    inner class SetDataCommand(val data: List<Any>) :
        ViewCommand<BaseChatTabView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.setData(data)
        }
    }



    inner class ShowLoaderCommand :
        ViewCommand<BaseChatTabView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.showLoader()
        }
    }



    inner class ShowEmptyChatsCommand(val withStartChat: Boolean) :
        ViewCommand<BaseChatTabView>("showEmptyChats", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.showEmptyChats(withStartChat)
        }
    }



    inner class ShowEChatStubCommand :
        ViewCommand<BaseChatTabView>("showEChatStub", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.showEChatStub()
        }
    }



    /**
     * The sheet opens once per presenter request and is not replayed when the view is recreated.
     */
    inner class ShowSelectorChatTypeCommand :
        ViewCommand<BaseChatTabView>("showSelectorChatType", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.showSelectorChatType()
        }
    }



    inner class ShareLinkCommand(val link: String) :
        ViewCommand<BaseChatTabView>("shareLink", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseChatTabView) {
            view.shareLink(link)
        }
    }
}
