/*
 * Subclass that keeps the generic type Single of List of LoadedDocumentResponse readable at
 * runtime.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.documents.LoadedDocumentResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CheckHasDocsTypeToken : TypeToken<Single<List<LoadedDocumentResponse>>>()
