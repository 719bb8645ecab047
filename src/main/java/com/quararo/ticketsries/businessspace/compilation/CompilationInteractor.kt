/*
 * Passes compilation requests straight to CompilationRepository and returns its results unchanged.
 * It adds no caching, threading or error handling, so any failures come from the repository.
 */
package com.quararo.ticketsries.businessspace.compilation

import com.veltario.models.mnemonic.ticket.SendCompilation
import com.quararo.ticketsries.compilation.send.TemplatesFields
import com.quararo.ticketsries.dataspace.compilation.CompilationRepository

class CompilationInteractor(
    private val compilationRepository: CompilationRepository
) {
    /**
     * The network and memory variants take the same arguments, so the caller picks the source. The
     * withoutPdfPresentation flag is forwarded as given in both.
     */
    fun getTemplatesFromNetwork(send: SendCompilation, templates: TemplatesFields, withoutPdfPresentation: Boolean) =
        compilationRepository.getTemplatesFromNetwork(send, templates, withoutPdfPresentation)

    fun getTemplatesFromMemory(send: SendCompilation, templates: TemplatesFields, withoutPdfPresentation: Boolean) =
        compilationRepository.getTemplatesFromMemory(send, templates, withoutPdfPresentation)

    fun getByTicketId(id: Long) = compilationRepository.getByTicketId(id)

    fun getNotSendedSelectionId(id: Long) = compilationRepository.getNotSendedSelectionId(id)

    fun deleteSelection(selectionId: Long) = compilationRepository.deleteSelection(selectionId)
}
