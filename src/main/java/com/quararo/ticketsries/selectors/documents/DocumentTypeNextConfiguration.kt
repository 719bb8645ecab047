/*
 * Offers a single-choice list of a ticket's document types with an extra uncategorized entry, then
 * acts on the picked type. requestPage reads the cached types and puts the uncategorized cell,
 * with id -1, first. It sorts only the remaining cells by title and then applies the query filter.
 * A click goes to onItemClickWithContinuation, which either opens the upload screen directly or
 * asks for confirmation first, depending on params.
 */
package com.quararo.ticketsries.selectors.documents

import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class DocumentTypeNextConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val dialogRouter: DialogRouter,
    private val resourcesManager: ResourceManager,
    override val params: DocumentTypeNextParams
) : Configuration<DocumentTypeNextParams>() {
    override val mode = ChoiceMode.SINGLE_WITH_CONTINUATION
    override val titleRes = R.string.shared_document_type
    override val hintRes = R.string.shared_document_type
    override val withHeaders = false
    override val isSinglePage = true
    /**
     * The string is read once at construction, so the entry's title uses the resources in effect
     * when the configuration is built.
     */
    private val uncategorizedTitleRes = resourcesManager.getString(R.string.shared_uncategorized)

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        if (page != 1) return Single.just(listOf())
        return ticketDocumentsInteractor.getDocumentTypesFromCache(params.ticketId)
            .map { types ->
                // The "uncategorized" entry stays on top, the rest is sorted by title
                listOf(
                    RadioCellElement(
                        -1,
                        uncategorizedTitleRes
                    )
                ) + types.map {
                    RadioCellElement(
                        it.id,
                        it.title
                    )
                }.sortedBy { it.firstText.toString() }
            }
            .map<List<Any>> { list: List<RadioCellElement> ->
                list.filter {
                    when {
                        // Filtering runs after the uncategorized cell is added. A query of 3 or
                        // more characters therefore drops that cell too, unless its title contains
                        // the query.
                        query.length >= 3 -> it.firstText.toString().contains(query, true)
                        else -> true
                    }
                }
            }
    }

    override fun onItemClickWithContinuation(id: Long) {
        // With fromTicket, the chosen id goes straight to the upload screen as its last argument.
        // Otherwise a dialog asks first, and its positive button sends the id as a one-element
        // list only when resultCode is above 0, so the default -1 sends nothing. It then exits
        // either way.
        if (params.fromTicket) dialogRouter.forward(
            TicketScreens.TicketDocumentUploadScreen(params.ticketId, 0, 0, id)
        )
        else dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shared_download_confirmation,
                messageRes = when {
                    // The message wording depends on whether one file or all files are to be
                    // uploaded.
                    params.isSingleFileDownload -> R.string.shared_upload_one_file_to_the_ticket
                    else -> R.string.shared_upload_all_files_to_the_ticket
                },
                positiveButtonRes = R.string.shared_upload,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = {
                    params.resultCode.takeIf { it > 0 }?.let { code -> ResultRegistrar.sendResult(code, listOf(id)) }
                    dialogRouter.exit()
                }
            )
        )
    }

    companion object
}
