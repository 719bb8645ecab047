/*
 * Turns a Chat into a CompilationChat whose title, subtitle and avatar all branch on whether the
 * chat is of type CLIENT_REALTOR. For that type the title and avatar come from the first CUSTOMER
 * member and the subtitle is a fixed personal-chat string. For any other type the title is a
 * formatted string built from the relation, the subtitle comes from the relation's subtype, and
 * the avatar is a logo placeholder on a fixed indigo color.
 */
package com.quararo.ticketsries.compilation.extensions

import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.colorpulls.ColorPlaceholderPull
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.R
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions
import com.quararo.ticketsries.compilation.send.CompilationChat

/**
 * The subtitle chain yields the personal-chat string only for CLIENT_REALTOR, because takeIf gives
 * null for other types and the elvis then falls back to the relation subtype's string resource,
 * which is itself null when relation, subType or stringRes is missing.
 */
internal fun Chat.toCompilationChat(resourceManager: ResourceManager) = CompilationChat(
    id = id,
    title = getTitle(this, resourceManager),
    subtitle = this.type
        .takeIf { it == Chat.ChatType.CLIENT_REALTOR }
        ?.let { R.string.shared_personal_chat }
        ?.let { resourceManager.getString(it) }
        ?: relation?.subType?.stringRes?.let { resourceManager.getString(it) },
    avatarParams = getAvatarParams(this),
    isPersonalChat = this.type == Chat.ChatType.CLIENT_REALTOR
)

private fun getTitle(
    chat: Chat,
    resourceManager: ResourceManager
): String? {
    val attachmentNumber = chat.relation?.id;
    // Only the first member of type CUSTOMER is used, and the name is null when chatUsers is null
    // or has no customer.
    val customer = chat.chatUsers?.firstOrNull { it.type == UserInfo.MemberType.CUSTOMER }
    val customerName = customer?.name
    return if (chat.type == Chat.ChatType.CLIENT_REALTOR) customerName
    else {
        // Non-personal chats get a null title when there is no relation, and a missing customer
        // name becomes an empty string in the formatted text.
        chat.relation?.let {
            resourceManager.getString(R.string.tickets_preview_status, attachmentNumber.toString(), customerName.orEmpty())
        }
    }
}

private fun getAvatarParams(chat: Chat): AvatarParams.x40 {
    return if (chat.type == Chat.ChatType.CLIENT_REALTOR) {
        val customer = chat.chatUsers?.firstOrNull { it.type == UserInfo.MemberType.CUSTOMER }
        val customerName = customer?.name
        val customerAvatar = customer?.avatar
        val placeholder =
            PlaceholderOptions.Main(
                bgColor = ColorPlaceholderPull.findByLetter(
                    ColorPlaceholderPull.generateColorNumber(chat.id)
                ).colorDesc
            )
        AvatarParams.x40(url = customerAvatar, fio = customerName, placeholderOptions = placeholder)
    } else {
        AvatarParams.x40(
            placeholderOptions = PlaceholderOptions.VeltarioLogo(
                bgColor = ColorDesc.placeholderIndigo2
            )
        )
    }
}
