/*
 * Offers the same document-type list as DocumentTypeConfiguration but also handles the chosen type
 * itself. requestPage builds, sorts and filters the type cells and the extra "another" cell for
 * params.ticketId. onItemClickWithContinuation then either forwards to the ticket document upload
 * screen or asks the user to confirm the upload and reports the chosen id through ResultRegistrar.
 * params.fromTicket alone decides which branch runs.
 */
package com.quararo.ticketsries.documentsold.type

import com.core.models.mnemonics.ticket.DocumentTypeAccessory
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.core.stuffs.string.lowCase
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class DocumentTypeNextConfiguration(
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val params: DocumentTypeNextParams
) : Configuration<DocumentTypeNextParams>() {

    override val mode: ChoiceMode
        get() = ChoiceMode.SINGLE_WITH_CONTINUATION

    override val withHeaders: Boolean
        get() = false

    override val titleRes: Int?
        get() = R.string.shared_document_type

    override val hintRes: Int?
        get() = R.string.shared_document_type

    override val isSinglePage: Boolean
        get() = true

    /**
     * Same list as in DocumentTypeConfiguration: types with an accessory get its localized text in
     * brackets, the 0L "another" cell is sorted in by its label, and queries shorter than three
     * characters return every cell.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> =
        if (page == 1) {
            ticketDocumentsInteractor
                .getTypesByTicketId(params.ticketId)
                .map { list ->
                    list.map { type ->
                        // The accessory label is appended only when the type has a known accessory
                        val name = type.accessory?.let { DocumentTypeAccessory.get(it) }
                            ?.let { "${type.name} (${resourceManager.getString(it.stringRes)})" }
                            ?: type.name
                        RadioCellElement(type.id, name)
                    }
                }
                .map {
                    it + RadioCellElement(
                        0L,
                        resourceManager.getString(R.string.shared_another)
                    )
                }
                .map {
                    // The label comparison here is case-sensitive, so upper-case labels come
                    // first.
                    it.sortedBy { cell -> cell.firstText.toString() }
                }.map {
                    // Filtering starts only from three characters of the query
                    it.filter { cell ->
                        if (query.length >= 3) {
                            cell.firstText.toString().lowCase().contains(query.lowCase())
                        } else true
                    }
                } as Single<List<Any>>
        } else {
            // Any page other than 1 yields an empty list.
            Single.just(listOf())
        }

    /**
     * id is the chosen cell's id, so picking the extra "another" cell passes 0L into both
     * branches.
     */
    override fun onItemClickWithContinuation(id: Long) {
        if (params.fromTicket) {
            // The chosen type id goes to the upload screen along with params.ticketId and two 0L
            // arguments. reloadDocumentsIds is a map keyed by type id, and a type with no entry
            // gets an empty list.
            dialogRouter.forward(
                TicketScreens.TicketDocumentUploadScreen(
                    params.ticketId,
                    0L,
                    0L,
                    id,
                    params.reloadDocumentsIds.getOrElse(id) { listOf() },
                    false
                )
            )
        } else {
            // The confirmation message switches between the one-file and all-files text according
            // to params.isSingleFileDownload.
            dialogRouter.showDialog(
                arguments = DialogFragment.Arguments(
                    title = R.string.shared_download_confirmation,
                    messageRes = if (params.isSingleFileDownload)
                        R.string.shared_upload_one_file_to_the_ticket
                    else
                        R.string.shared_upload_all_files_to_the_ticket,
                    positiveButtonRes = R.string.shared_upload,
                    negativeButtonRes = R.string.shared_cancel,
                    action = {
                        params.resultCode.takeIf { it > 0 }?.let {
                            // A result is sent only when resultCode is positive, so a resultCode
                            // of 0 sends nothing, yet dialogRouter.exit still runs either way. The
                            // payload is a one-element list holding the chosen id.
                            ResultRegistrar.sendResult(it, listOf(id))
                        }
                        dialogRouter.exit()
                    }
                )
            )
        }
    }
}
