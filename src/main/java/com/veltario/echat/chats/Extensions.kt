/*
 * Works out what chat screens show about a chat and its members from the Chat and ChatUser models.
 * getCompanion picks the other participant according to the chat type. getChatInfo and
 * getChatState both call it first. getChatInfo then builds a title, subtitle and image triple, and
 * getChatState turns the chat's state into DELETED when that companion is deleted.
 * toPeopleCellElement maps one member to a list cell, marking the viewer's own card and customer
 * cards differently.
 */
package com.veltario.echat.chats

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatUser
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.echat.R

/**
 * Returns exactly three strings in the fixed order title, subtitle, imageUrl, so callers read them
 * by position.
 */
internal fun Chat.getChatInfo(
    userId: Long,
    memberType: UserInfo.MemberType,
    resourceManager: ResourceManager,
): List<String> { // title, subtitle, imageUrl
    val companion = getCompanion(
        userId = userId,
        memberType = memberType,
        resourceManager = resourceManager,
    )
    // Every branch builds a three-element list, and destructuring takes its first three elements
    // in order.
    val (title, subtitle, imageUrl) = when (this.type) {
        Chat.ChatType.CLIENT_REALTOR -> {
            // For CLIENT_REALTOR the role line becomes the title and the companion's name the
            // subtitle. An employee shows their description, a customer shows the shared client
            // string, and any other type gives an empty title.
            val subTitle = when (companion.type) {
                UserInfo.MemberType.EMPLOYEE -> companion.description
                UserInfo.MemberType.CUSTOMER -> resourceManager.getString(R.string.shared_client)
                else -> String.empty()
            }
            listOf(
                subTitle,
                companion.name,
                companion.avatar,
            )
        }

        // For TICKET the title joins the relation id and the customer's name, so id 42 and name
        // "Anna" give "#42 • Anna". The subtitle is the localized subtype text when both relation
        // and subType exist, otherwise the chat's description.
        Chat.ChatType.TICKET -> listOf(
            "#${this.relation?.id} • ${companion.name}",
            this.relation?.subType?.let { resourceManager.getString(it.stringRes) } ?: this.description,
            this.imageUrl,
        )

        else -> listOf(this.name, this.description, this.imageUrl)
    }
    return listOf(title, subtitle, imageUrl)
}


/**
 * userId is the viewing user, and it is compared with this member's id to detect the viewer's own
 * card.
 */
internal fun ChatUser.toPeopleCellElement(userId: Long): PeopleCellElement {
    val isMyCard = userId == this.id
    val isCustomerCard = this.type == UserInfo.MemberType.CUSTOMER

    // riesId is used as the id when present. The placeholder colour is derived from id, so one
    // user always gets the same colour. Only members that are neither the viewer nor a customer
    // get a chevron, and deleted members are disabled.
    return PeopleCellElement(
        id = this.riesId ?: this.id,
        text = this.name,
        position = this.description,
        avatarUrl = this.avatar,
        bgColor = ColorPlaceholderPull.findByLetter(ColorPlaceholderPull.generateColorNumber(this.id)).colorDesc,
        rightItemFirstType = if (!isMyCard && !isCustomerCard) RightItemType.CHEVRON else RightItemType.NONE,
        isDisabled = this.status == ChatUser.UserStatus.DELETED,
        cardType = when {
            // The own-card check comes first, so a viewer who is also a customer gets MY_CARD.
            isMyCard -> CardType.MY_CARD
            isCustomerCard -> CardType.CLIENT_CARD
            else -> CardType.OTHER_CARD
        }
    )
}

/**
 * Only CLIENT_REALTOR chats can have their stored state replaced, and only by DELETED. Every other
 * chat type returns this.state unchanged.
 */
internal fun Chat.getChatState(
    userId: Long,
    memberType: UserInfo.MemberType,
    resourceManager: ResourceManager,
): Chat.ChatState {
    return when(this.type) {
        Chat.ChatType.CLIENT_REALTOR -> {
            val companion = getCompanion(
                userId = userId,
                memberType = memberType,
                resourceManager = resourceManager,
            )
            val isCompanionDeleted = companion.status == ChatUser.UserStatus.DELETED
            if (isCompanionDeleted) Chat.ChatState.DELETED else this.state
        }
        else -> this.state
    }
}

/**
 * In every branch, a null chatUsers list or a list with no match falls back to
 * ChatUser.emptyUser().
 */
internal fun Chat.getCompanion(
    userId: Long,
    memberType: UserInfo.MemberType,
    resourceManager: ResourceManager,
): ChatUser {
    return when (this.type) {
        Chat.ChatType.CLIENT_REALTOR -> {
            // A single inner member id means only one side remains, so the deleted-user
            // placeholder is returned. A null id list is not size 1 and falls through to the
            // search.
            if (this.chatMembersInnerIds?.size == 1) {
                ChatUser.deletedUser(resourceManager)
            } else
                this.chatUsers?.firstOrNull { u ->
                    u.type != memberType
                } ?: ChatUser.emptyUser()
        }
        // Tickets always show the first customer member, whoever is viewing.
        Chat.ChatType.TICKET -> {
            this.chatUsers?.firstOrNull {
                it.type == UserInfo.MemberType.CUSTOMER
            } ?: ChatUser.emptyUser()
        }

        else -> this.chatUsers?.firstOrNull { it.id != userId } ?: ChatUser.emptyUser()
    }
}
