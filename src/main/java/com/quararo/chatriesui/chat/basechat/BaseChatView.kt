/*
 * Declares the calls a chat presenter can make on its screen: pushing message, file and member
 * lists, setting the top bar, subtitle and counters, switching loaders, errors and the message
 * bar, and asking for one-off actions such as copying, opening a link, picking a photo or
 * document, or scrolling. Calls made through BaseChatView$$State are queued and replayed according
 * to the strategy chosen for each one.
 */
package com.quararo.chatriesui.chat.basechat

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.sheetmember.memberadapter.MemberElement
import com.veltario.uikit.topbar.TopBarItem

interface BaseChatView : MvpView {

    fun configureTopBar(title: String, avatar: TopBarItem, isMute: Boolean)

    /**
     * The lists are typed as Any, so nothing here limits what items are passed, and an
     * implementation must handle whichever item types it receives.
     */
    fun setData(data: List<Any>)

    fun setFileData(fileData: List<Any>)

    fun setMembers(members: List<MemberElement>)

    fun mergeMemberWithText(member: String)

    fun showMessageOptionsSelector(options: List<MessageMenuOptions>)

    fun showSelectorDocumentTypeUpload()

    fun configureSubtitle(subtitle: String, isTyping: Boolean)

    fun setCountNewMessage(countNewMessage: Int)

    fun setSendButtonEnable(enable: Boolean)

    fun showMessageBar()

    fun hideMessageBar()

    fun showEmptyChat()

    fun showError(uiData: PlaceholderUiData)

    fun fullScreenLoaderVisibility(visibility: Boolean)

    fun fillAlert(ui: AlertUi)

    fun showLoader()

    fun showPageLoader()

    fun showPageLoadingError(error: Throwable)

    fun setEditAction(messageText: String, attachmentsNames: List<String>, isOnlyImages: Boolean)

    fun cancelEditAction()

    fun setMemberMentionIcon()

    fun clearTextField()

    fun showEditError()

    fun copyToClipboard(text: String)

    fun openByLink(link: String)

    fun getPhotoFromCamera()

    fun getPhotoFromGallery()

    fun getDocument()

    fun scrollToBottom()

    fun scrollToMessage(messageId: Long?)

    fun showSelectorFilesUpload(items: List<SheetSelectorParamsItem>)
}
