/*
 * True for any duplicate state except Exist, which also needs client-not-found selected.
 */
@file:JvmName("CreateTicketFirstStageFactoryKt")

package com.quararo.ticketsries.edit.factory

import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState

internal fun DuplicateState.isNeedShowNameField() = this !is DuplicateState.Exist || this.isClientNotFoundSelected()
