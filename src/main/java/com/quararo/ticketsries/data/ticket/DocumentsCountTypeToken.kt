/*
 * A TypeToken subclass that fixes the type argument to Single<TicketDocumentResponse>, a single
 * response rather than a list.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.documents.TicketDocumentResponse

import io.reactivex.Single

import network.types.TypeToken

class DocumentsCountTypeToken : TypeToken<Single<TicketDocumentResponse>>()
