package com.quararo.ticketsries.dataspace.ticket.edit

/**
 * Стейт ошибок основного номера.
 */
data class MainPhoneErrorState(val hasEmptyError: Boolean, val hasFormatError: Boolean)
