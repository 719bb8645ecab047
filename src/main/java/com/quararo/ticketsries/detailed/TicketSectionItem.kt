/*
 * Describes ticket sections shown as object buttons, each with a fixed sort order, title, icon and
 * icon colour. Sorting a list of them uses order, giving contract, then reward, then chat, and
 * toObjectButtonItem turns one into a UI kit button item.
 */
package com.quararo.ticketsries.detailed

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.`object`.ObjectButtonItem
import com.quararo.ticketsries.R

sealed class TicketSectionItem(
    val order: Int,
    val res: Int,
    val icon: Int,
    val iconColor: ColorDesc
) : Comparable<TicketSectionItem> {
    /**
     * Negative when this item sorts first, e.g. Remuneration against ChatByTicket gives 1 - 2 =
     * -1.
     */
    override fun compareTo(other: TicketSectionItem) = order - other.order

    /**
     * Passes only the icon, colour and title, so subtype fields such as the unread count are not
     * carried over.
     */
    fun toObjectButtonItem(): ObjectButtonItem = ObjectButtonItem(
        icon,
        iconColor,
        res
    )

    /** Онлайн-договор. */
    object OnlineContract : TicketSectionItem(
        order = 0,
        res = R.string.shared_online_contract,
        icon = R.drawable.ic_text_snippet,
        iconColor = ColorDesc.accentNormal
    )

    /** Вознаграждение. */
    data class Remuneration(
        val isSpaceTicketCreated: Boolean = false,
        val hasNotification: Boolean = false
    ) : TicketSectionItem(
        order = 1,
        res = if (isSpaceTicketCreated) R.string.ticket_creating else R.string.shared_reward,
        icon = R.drawable.ic_payments_outline,
        iconColor = ColorDesc.accentNormal
    )

    /** Чат. */
    data class ChatByTicket(
        val unreadMessagesCount: Int = 0,
        val clientId: Long? = null,
        val isChatByTicket: Boolean = false,
    ) : TicketSectionItem(
        order = 2,
        res = R.string.shared_chat_by_ticket,
        icon = R.drawable.ic_tabbar_chats,
        iconColor = ColorDesc.accentNormal
    )
}
