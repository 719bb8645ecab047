/*
 * Records each call the presenter makes on BaseChatView as a command object and forwards it to the
 * attached views, using Moxy's MvpViewState queue (mViewCommands) and view set (mViews). Every
 * override follows one pattern: build the command, let its strategy update the queue in
 * beforeApply, return early if no view is attached, otherwise call the method on each attached
 * view and finish with afterApply. MvpViewState replays the commands left in the queue when a view
 * attaches, so a recreated screen gets its state back. AddToEndSingleStrategy keeps only the
 * latest command of a kind as lasting state, while OneExecutionStateStrategy is used for actions
 * that must run only once.
 */
package com.quararo.chatriesui.chat.basechat

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.sheetmember.memberadapter.MemberElement
import com.veltario.uikit.topbar.TopBarItem

/**
 * Implements BaseChatView so the presenter can call it as if it were the view. It holds
 * mViewCommands across detach and attach, so calls made while no view is shown are not lost.
 */
class `BaseChatView$$State` : MvpViewState<BaseChatView>(), BaseChatView {

    /**
     * Stores the call's arguments so the same call can be replayed later on a newly attached view.
     * The string names the command, and the strategy class decides how the queue treats it.
     */
    inner class ConfigureTopBarCommand(
        val title: String,
        val avatar: TopBarItem,
        val isMute: Boolean
    ) : ViewCommand<BaseChatView>(
        "configureTopBar", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Used during replay, when it passes the stored values to the view unchanged.
         */
        override fun apply(view: BaseChatView) {
            view.configureTopBar(title, avatar, isMute)
        }
    }

    override fun configureTopBar(title: String, avatar: TopBarItem, isMute: Boolean) {
        val command = ConfigureTopBarCommand(title, avatar, isMute)
        // With AddToEndSingleStrategy, beforeApply removes any earlier ConfigureTopBarCommand from
        // the queue and appends this one, so only the latest title, avatar and mute flag are kept
        // for replay.
        mViewCommands.beforeApply(command)

        // With no view attached the call stops here. The command is already queued and reaches the
        // view when one attaches, for example after the screen is recreated.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // The arguments are passed directly rather than through command.apply, but both routes end
        // in the same view method.
        for (view in mViews) {
            view.configureTopBar(title, avatar, isMute)
        }

        // afterApply runs only after each attached view has had the call. Under
        // AddToEndSingleStrategy the command stays queued for later views.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the list reference as given, with no copy made here, so a replay delivers whatever
     * that list holds at replay time.
     */
    inner class SetDataCommand(val data: List<Any>) : ViewCommand<BaseChatView>(
        "setData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setData(data)
        }
    }

    override fun setData(data: List<Any>) {
        // Example: setData(A) and then setData(B) while no view is attached leave only
        // SetDataCommand(B) in the queue, so the attaching view gets B once, not A followed by B.
        val command = SetDataCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(data)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued apart from SetDataCommand because a command is replaced only by one of its own kind,
     * so a new file list leaves the queued message list in place.
     */
    inner class SetFileDataCommand(val fileData: List<Any>) : ViewCommand<BaseChatView>(
        "setFileData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setFileData(fileData)
        }
    }

    override fun setFileData(fileData: List<Any>) {
        val command = SetFileDataCommand(fileData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setFileData(fileData)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the list commands above, the member list uses OneExecutionStateStrategy, so it is
     * delivered once and is not kept as screen state for views that attach later.
     */
    inner class SetMembersCommand(
        val members: List<MemberElement>
    ) : ViewCommand<BaseChatView>(
        "setMembers", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setMembers(members)
        }
    }

    override fun setMembers(members: List<MemberElement>) {
        val command = SetMembersCommand(members)
        mViewCommands.beforeApply(command)

        // If no view is attached, the command stays queued and runs once on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMembers(members)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command from the queue, so a
        // view that attaches later does not get these members again.
        mViewCommands.afterApply(command)
    }

    inner class MergeMemberWithTextCommand(
        val member: String
    ) : ViewCommand<BaseChatView>(
        "mergeMemberWithText", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.mergeMemberWithText(member)
        }
    }

    /**
     * One-off, so the merge is not repeated when a view attaches again.
     */
    override fun mergeMemberWithText(member: String) {
        val command = MergeMemberWithTextCommand(member)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.mergeMemberWithText(member)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageOptionsSelectorCommand(
        val options: List<MessageMenuOptions>
    ) : ViewCommand<BaseChatView>(
        "showMessageOptionsSelector", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showMessageOptionsSelector(options)
        }
    }

    /**
     * The options are delivered once per call. A call made while detached waits in the queue for
     * the next view.
     */
    override fun showMessageOptionsSelector(options: List<MessageMenuOptions>) {
        val command = ShowMessageOptionsSelectorCommand(options)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessageOptionsSelector(options)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSelectorDocumentTypeUploadCommand : ViewCommand<BaseChatView>(
        "showSelectorDocumentTypeUpload", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showSelectorDocumentTypeUpload()
        }
    }

    override fun showSelectorDocumentTypeUpload() {

        // Carries no arguments, so each call only records that the selector was requested.
        val command = ShowSelectorDocumentTypeUploadCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectorDocumentTypeUpload()
        }

        mViewCommands.afterApply(command)
    }

    inner class ConfigureSubtitleCommand(
        val subtitle: String,
        val isTyping: Boolean
    ) : ViewCommand<BaseChatView>(
        "configureSubtitle", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.configureSubtitle(subtitle, isTyping)
        }
    }

    override fun configureSubtitle(subtitle: String, isTyping: Boolean) {

        // Example: configureSubtitle(s1, true) followed by configureSubtitle(s2, false) leaves
        // only the second in the queue, so a re-attached view is not given the earlier typing
        // state.
        val command = ConfigureSubtitleCommand(subtitle, isTyping)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.configureSubtitle(subtitle, isTyping)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetCountNewMessageCommand(
        val countNewMessage: Int
    ) : ViewCommand<BaseChatView>(
        "setCountNewMessage", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setCountNewMessage(countNewMessage)
        }
    }

    override fun setCountNewMessage(countNewMessage: Int) {

        // Example: counts 3 and then 0 sent while detached leave only the 0 command queued, and
        // the attaching view gets 0. Any Int is passed on, since no range check is made here.
        val command = SetCountNewMessageCommand(countNewMessage)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCountNewMessage(countNewMessage)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSendButtonEnableCommand(
        val enable: Boolean
    ) : ViewCommand<BaseChatView>(
        "setSendButtonEnable", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setSendButtonEnable(enable)
        }
    }

    override fun setSendButtonEnable(enable: Boolean) {

        // Only the last enable flag survives in the queue and is replayed.
        val command = SetSendButtonEnableCommand(enable)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSendButtonEnable(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageBarCommand and HideMessageBarCommand are different kinds, so both can sit in the
     * queue and their order decides the replayed result.
     */
    inner class ShowMessageBarCommand : ViewCommand<BaseChatView>(
        "showMessageBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showMessageBar()
        }
    }

    override fun showMessageBar() {

        // Example: show, hide, show leaves the queue as hide then show, because the second show
        // removes the first and is appended last, so a new view ends with the bar shown.
        val command = ShowMessageBarCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessageBar()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideMessageBarCommand : ViewCommand<BaseChatView>(
        "hideMessageBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.hideMessageBar()
        }
    }

    override fun hideMessageBar() {

        val command = HideMessageBarCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideMessageBar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaced only by another ShowEmptyChatCommand, so it can stay queued next to a
     * ShowErrorCommand and both replay in the order they were last called.
     */
    inner class ShowEmptyChatCommand : ViewCommand<BaseChatView>(
        "showEmptyChat", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showEmptyChat()
        }
    }

    override fun showEmptyChat() {

        val command = ShowEmptyChatCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyChat()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        val uiData: PlaceholderUiData
    ) : ViewCommand<BaseChatView>(
        "showError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showError(uiData)
        }
    }

    override fun showError(uiData: PlaceholderUiData) {

        // The latest PlaceholderUiData stays queued and is handed to each attaching view until
        // another showError call replaces it.
        val command = ShowErrorCommand(uiData)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(uiData)
        }

        mViewCommands.afterApply(command)
    }

    inner class FullScreenLoaderVisibilityCommand(
        val visibility: Boolean
    ) : ViewCommand<BaseChatView>(
        "fullScreenLoaderVisibility", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.fullScreenLoaderVisibility(visibility)
        }
    }

    override fun fullScreenLoaderVisibility(visibility: Boolean) {

        // Example: true followed by false keeps only the false command, so an attaching view is
        // told to hide the loader.
        val command = FullScreenLoaderVisibilityCommand(visibility)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fullScreenLoaderVisibility(visibility)
        }

        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<BaseChatView>(
        "fillAlert", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {

        // The latest AlertUi is replayed on each attach until a later fillAlert call replaces it.
        val command = FillAlertCommand(ui)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand : ViewCommand<BaseChatView>(
        "showLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showLoader()
        }
    }

    override fun showLoader() {

        // Replaced only by another ShowLoaderCommand, so the loader and page-loader commands each
        // keep their own latest entry in the queue.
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

    inner class ShowPageLoaderCommand : ViewCommand<BaseChatView>(
        "showPageLoader", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showPageLoader()
        }
    }

    override fun showPageLoader() {

        val command = ShowPageLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Throwable itself stays queued until a later showPageLoadingError replaces it, so it is
     * passed again to each view that attaches.
     */
    inner class ShowPageLoadingErrorCommand(
        val error: Throwable
    ) : ViewCommand<BaseChatView>(
        "showPageLoadingError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showPageLoadingError(error)
        }
    }

    override fun showPageLoadingError(error: Throwable) {

        val command = ShowPageLoadingErrorCommand(error)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The three values are stored together, so a replay restores the edit text, attachment names
     * and images flag as one unit.
     */
    inner class SetEditActionCommand(
        val messageText: String,
        val attachmentsNames: List<String>,
        val isOnlyImages: Boolean
    ) : ViewCommand<BaseChatView>(
        "setEditAction", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setEditAction(messageText, attachmentsNames, isOnlyImages)
        }
    }

    override fun setEditAction(messageText: String, attachmentsNames: List<String>, isOnlyImages: Boolean) {

        val command = SetEditActionCommand(messageText, attachmentsNames, isOnlyImages)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEditAction(messageText, attachmentsNames, isOnlyImages)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A different kind from SetEditActionCommand, so both can be queued. Replay follows the order
     * of their latest calls, and the later-called one wins.
     */
    inner class CancelEditActionCommand : ViewCommand<BaseChatView>(
        "cancelEditAction", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.cancelEditAction()
        }
    }

    override fun cancelEditAction() {

        val command = CancelEditActionCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.cancelEditAction()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetMemberMentionIconCommand : ViewCommand<BaseChatView>(
        "setMemberMentionIcon", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.setMemberMentionIcon()
        }
    }

    override fun setMemberMentionIcon() {

        val command = SetMemberMentionIconCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMemberMentionIcon()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-off, so clearing happens once and is not replayed over text typed after a view attaches
     * again.
     */
    inner class ClearTextFieldCommand : ViewCommand<BaseChatView>(
        "clearTextField", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.clearTextField()
        }
    }

    override fun clearTextField() {

        val command = ClearTextFieldCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearTextField()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-off, so the edit error is not shown again when a view attaches later.
     */
    inner class ShowEditErrorCommand : ViewCommand<BaseChatView>(
        "showEditError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showEditError()
        }
    }

    override fun showEditError() {

        val command = ShowEditErrorCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEditError()
        }

        mViewCommands.afterApply(command)
    }

    inner class CopyToClipboardCommand(
        val text: String
    ) : ViewCommand<BaseChatView>(
        "copyToClipboard", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.copyToClipboard(text)
        }
    }

    override fun copyToClipboard(text: String) {

        // If no view is attached, the copy happens once when a view attaches, and afterApply then
        // drops the command.
        val command = CopyToClipboardCommand(text)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyToClipboard(text)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenByLinkCommand(
        val link: String
    ) : ViewCommand<BaseChatView>(
        "openByLink", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.openByLink(link)
        }
    }

    override fun openByLink(link: String) {

        // The link is passed through unchecked and opened once per call.
        val command = OpenByLinkCommand(link)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openByLink(link)
        }

        mViewCommands.afterApply(command)
    }

    inner class GetPhotoFromCameraCommand : ViewCommand<BaseChatView>(
        "getPhotoFromCamera", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.getPhotoFromCamera()
        }
    }

    override fun getPhotoFromCamera() {

        // OneExecutionStateStrategy does not merge commands, so two calls made while detached
        // leave two commands queued and both run on the next attach.
        val command = GetPhotoFromCameraCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.getPhotoFromCamera()
        }

        mViewCommands.afterApply(command)
    }

    inner class GetPhotoFromGalleryCommand : ViewCommand<BaseChatView>(
        "getPhotoFromGallery", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.getPhotoFromGallery()
        }
    }

    override fun getPhotoFromGallery() {

        // Works like getPhotoFromCamera: each call adds its own one-off command, even if an
        // identical one is already queued.
        val command = GetPhotoFromGalleryCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.getPhotoFromGallery()
        }

        mViewCommands.afterApply(command)
    }

    inner class GetDocumentCommand : ViewCommand<BaseChatView>(
        "getDocument", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.getDocument()
        }
    }

    override fun getDocument() {

        // One-off like the photo requests, so a document pick is started once per call and is not
        // repeated when a view attaches again.
        val command = GetDocumentCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.getDocument()
        }

        mViewCommands.afterApply(command)
    }

    inner class ScrollToBottomCommand : ViewCommand<BaseChatView>(
        "scrollToBottom", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.scrollToBottom()
        }
    }

    override fun scrollToBottom() {

        // One-off, so a view that attaches later is not scrolled again unless scrollToBottom is
        // called again.
        val command = ScrollToBottomCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToBottom()
        }

        mViewCommands.afterApply(command)
    }

    inner class ScrollToMessageCommand(
        val messageId: Long?
    ) : ViewCommand<BaseChatView>(
        "scrollToMessage", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.scrollToMessage(messageId)
        }
    }

    override fun scrollToMessage(messageId: Long?) {

        // messageId is passed through as given, null included, with no check here. How null is
        // handled is left to the view.
        val command = ScrollToMessageCommand(messageId)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToMessage(messageId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSelectorFilesUploadCommand(
        val items: List<SheetSelectorParamsItem>
    ) : ViewCommand<BaseChatView>(
        "showSelectorFilesUpload", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BaseChatView) {
            view.showSelectorFilesUpload(items)
        }
    }

    override fun showSelectorFilesUpload(items: List<SheetSelectorParamsItem>) {

        // The items are delivered once to the views attached now, or to the next view if none is
        // attached, and are then removed from the queue.
        val command = ShowSelectorFilesUploadCommand(items)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectorFilesUpload(items)
        }

        mViewCommands.afterApply(command)
    }

}
