/*
 * Keeps the current list of loaded documents and pushes each new list to observers.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import com.veltario.models.data.internaltickets.juristic.document.loaded.LoadedJuristicDocument
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class LawyerLoadedDocumentsHolder {
    /**
     * Starts with an empty list, so new observers get a value at once and value is never null.
     */
    private val relay: BehaviorRelay<List<LoadedJuristicDocument>> = BehaviorRelay.createDefault(emptyList())

    /**
     * hide() exposes the stream as a plain Observable, so callers cannot push values into the
     * relay.
     */
    fun observe(): Observable<List<LoadedJuristicDocument>> = this.relay.hide()

    fun setDocuments(items: List<LoadedJuristicDocument>) = this.relay.accept(items)

    /**
     * Searches the latest list. If no document has the id, first throws NoSuchElementException.
     */
    fun getDocumentById(id: Long): LoadedJuristicDocument = this.relay.value!!.first { it.id == id }
}
