/*
 * One ticket action for creating a new ticket, with no event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class TicketActionType(override val key: String, override val eventName: String? = null) : ActionType {
    CREATE_NEW_TICKET("ticket_create_new_ticket"),
}
