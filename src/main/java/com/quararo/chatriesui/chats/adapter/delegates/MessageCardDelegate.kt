/*
 * Binds MessageCardElement items into MessageCardView cards, either in full or in part, depending
 * on the change payloads that ChatsAdapter's diff callback emits. A full bind sets title, name,
 * time, pin, error, click handling, avatar and card state, and also runs the three partial
 * binders. A partial bind reruns only the message, online or mute part. The view keeps every other
 * value from its last full bind. Card clicks go to the optional Listener with the chat id and chat
 * type.
 */
package com.quararo.chatriesui.chats.adapter.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.chat.echat.Chat.ChatState
import com.core.models.data.chat.echat.ChatSettings
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.R
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.message.card.MessageCardState
import com.veltario.uikit.message.card.MessageCardView
import com.quararo.chatriesui.chat.extensions.getMessageWithMember
import com.quararo.chatriesui.chats.adapter.ChatsAdapter
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.quararo.chatriesui.chats.adapter.elements.MessageCardElement

/**
 * When listener is null, tapping a card does nothing.
 */
internal class MessageCardDelegate(private val listener: Listener?) :
    EasyDelegate<Any, MessageCardElement, MessageCardDelegate.MessageCardHolder>() {

    companion object {}

    override fun isForViewType(item: Any): Boolean = item is MessageCardElement

    override fun onCreateViewHolder(parent: ViewGroup): MessageCardHolder =
        MessageCardHolder(MessageCardView.make(
            parent.context,
            R.style.MessageCardStyle
        ))

    override fun onBindViewHolder(
        item: MessageCardElement,
        holder: MessageCardHolder,
        payloads: List<Any>
    ) {
        // Payloads from several diffs can be merged, and every matched change is applied. An empty
        // list, or one with no known change, means a full bind.
        val hasMessage = payloads.contains(ChatsAdapter.CHANGE_MESSAGE)
        val hasOnline = payloads.contains(ChatsAdapter.CHANGE_ONLINE_STATUS)
        val hasNotification = payloads.contains(ChatsAdapter.CHANGE_NOTIFICATION_STATUS)
        // bindDefault already calls all three partial binders, so when it runs, none of the flags
        // below is set and nothing is bound twice.
        if (!hasMessage && !hasOnline && !hasNotification) bindDefault(item, holder)
        if (hasMessage) bindMessageText(item, holder)
        if (hasOnline) bindOnlineStatus(item, holder)
        if (hasNotification) bindNotificationStatus(item, holder)
    }

    private fun bindMessageText(item: MessageCardElement, holder: MessageCardHolder) {
        val view = holder.view
        // A null or blank message shows the "no messages" string. When hasEchatIds is set, the
        // text goes through getMessageWithMember together with chatUsers. Otherwise the text is
        // shown as it is.
        val message = when {
            item.message.isNullOrBlank() -> view.context.getString(R.string.chats_not_messages)
            item.hasEchatIds -> item.message.getMessageWithMember(item.chatUsers)
            else -> item.message
        }
        val type = item.messageType
        val memberFio = item.lastMessageFio?.name
        view.setMessage(message,type,memberFio)
        view.setMessageItem(item.messageItem)
        // A null messageCount is shown as 0.
        view.setMessagesCount(item.messageCount ?: 0)
        view.setMessageIndicatorState(item.messageStatus)

    }
    private fun bindOnlineStatus(item: MessageCardElement, holder: MessageCardHolder) {
        holder.view.apply {
            // The two branches cover both values of isOnline. True calls setNotification and false
            // calls removeNotification, so a recycled card never keeps the previous state.
            when {
                item.isOnline -> setNotification()
                item.isOnline.not() -> removeNotification()
            }
        }
    }

    private fun bindNotificationStatus(item: MessageCardElement, holder: MessageCardHolder) {
        holder.view.apply {
            // The indicator is visible for every muteOption except ENABLE.
            setMessageNotificationVisibility(item.muteOption != ChatSettings.MuteOption.ENABLE)
        }
    }
    private fun bindDefault(item: MessageCardElement, holder: MessageCardHolder) {
        val view = holder.view
        // Both the resource manager and the date converter are created anew on every full bind.
        val resManager = ResourceManager(holder.view.context)
        val converter = FastDateConverter(resManager)
        bindOnlineStatus(item, holder)
        view.setTitle(item.title)
        view.setName(item.messageName)
        bindMessageText(item, holder)
        // A null date sets the time to null, so a recycled card does not show the previous chat's
        // time. Otherwise the date is formatted with WEEK_OR_DAY.
        item.date?.let {
            view.setTime(converter.convert(it, DateFormatVariables.WEEK_OR_DAY))
        } ?: view.setTime(null)
        view.setMessagePinnedVisibility(item.isPinned)
        bindNotificationStatus(item, holder)
        when {
            item.hasError -> view.showError()
            item.hasError.not() -> view.hideError()
        }
        // The listener is replaced on every full bind and captures this item's id and chatType.
        // Partial binds keep the listener from the last full bind.
        view.setOnClickListener {
            listener?.onMessageCardClick(item.id, item.chatType)
        }

        // ARCHIVED and ACTIVE both use the IS_ACTIVE card state and load the avatar; they differ
        // only in the archive icon. DELETED hides the icon, sets IS_DELETED and loads no avatar.
        // Any other state leaves the icon, the card state and the avatar as they were.
        when (item.state) {
            ChatState.ARCHIVED -> {
                view.setArchiveIconVisibility(true)
                view.setMessageCardState(MessageCardState.IS_ACTIVE)
                loadAvatar(view, item)
            }

            ChatState.ACTIVE -> {
                view.setArchiveIconVisibility(false)
                view.setMessageCardState(MessageCardState.IS_ACTIVE)
                loadAvatar(view, item)
            }

            ChatState.DELETED -> {
                view.setArchiveIconVisibility(false)
                view.setMessageCardState(MessageCardState.IS_DELETED)
            }
            else -> Unit
        }
    }

    private fun loadAvatar(view: MessageCardView, item: MessageCardElement) {
        // SINGLE uses the URL and name with a Main placeholder, falling back to iconNormal. GROUP
        // with a blank avatar shows only the logo placeholder, falling back to placeholderBlue2;
        // otherwise it uses the URL with iconNormal. CONSULTANT ignores the item's avatar and
        // colour entirely.
        val avatarParams = when (item.chatType) {
            ChatType.SINGLE -> AvatarParams.x40(
                url = item.avatar,
                fio = item.messageName,
                placeholderOptions = PlaceholderOptions.Main(
                    bgColor = item.avatarBgColor ?: ColorDesc.iconNormal,
                )
            )

            ChatType.GROUP -> {
                if (item.avatar.isNullOrBlank()) AvatarParams.x40(
                    placeholderOptions = PlaceholderOptions.VeltarioLogo(
                        bgColor = item.avatarBgColor ?: ColorDesc.placeholderBlue2
                    )
                ) else AvatarParams.x40(
                    url = item.avatar,
                    fio = item.messageName,
                    placeholderOptions = PlaceholderOptions.VeltarioLogo(
                        bgColor = item.avatarBgColor ?: ColorDesc.iconNormal
                    )
                )
            }

            ChatType.CONSULTANT -> AvatarParams.x40(
                placeholderOptions = PlaceholderOptions.Consultant()
            )
        }
        // The one-argument loadAvatar inside the lambda is not a recursive call, since this method
        // takes two arguments.
        view.decorateMessageAvatar { loadAvatar(avatarParams) }
    }

    interface Listener {
        fun onMessageCardClick(id: Long, chatType: ChatType)
    }

    class MessageCardHolder(val view: MessageCardView) : RecyclerView.ViewHolder(view)
}
