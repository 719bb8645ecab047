/*
 * Report whether any document in the list is flagged main or preliminary; an empty list gives
 * false.
 */
@file:JvmName("LawyerTicketDocumentKt")

package com.veltario.models.data.ticket.lawyerdocuments

fun List<LawyerTicketDocument>.isContainsMain() = any { it.isMainDoc }

fun List<LawyerTicketDocument>.isContainsPreliminary() = any { it.isPreliminaryDoc }
