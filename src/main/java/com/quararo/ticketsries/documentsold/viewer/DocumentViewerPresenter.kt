/*
 * Drives the document viewer screen. It reads the document, type, ticket and edit flag from
 * injected wrappers and derives from them which menu actions to offer. It turns taps into view
 * commands, dialogs, navigation and broadcast results. Construction registers the type-change
 * listener and starts loading, which shows a loader and then either an error or the file viewer,
 * depending on the network. Deletion and type changes are not carried out here; they are broadcast
 * under two request codes.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailPresenter
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsEditEnabled
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.documentsold.type.DocumentTypeParams
import com.quararo.ticketsries.navigation.TicketScreens.TicketDocumentUploadScreen
import com.fenritro.selector.SelectorScreen

@InjectViewState
class DocumentViewerPresenter @javax.inject.Inject constructor(
    @[DocumentId] documentIdWrapper: PrimitiveWrapper<Long>,
    @[DocumentTypeId] documentTypeIdWrapper: PrimitiveWrapper<Long>,
    @[TicketId] ticketIdWrapper: PrimitiveWrapper<Long>,
    @[IsEditEnabled] isEditEnabledWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val networkStatusReceiver: NetworkStatusReceiver,
) : RxMvpPresenter<DocumentViewerView>(), BaseDocumentDetailPresenter {

    private val documentId: Long = documentIdWrapper.value
    private val documentTypeId: Long = documentTypeIdWrapper.value
    private val ticketId: Long = ticketIdWrapper.value
    private val isEditEnabled: Boolean = isEditEnabledWrapper.value

    // Documents of type 376 can be neither retyped nor deleted
    private val actions = DocumentViewerActions(
        isDownloadable = true,
        isRefreshable = isEditEnabled,
        isTypeChangeable = documentTypeId != 376L && isEditEnabled,
        isDeletable = documentTypeId != 376L && isEditEnabled
    )

    /**
     * Expects the selector's result as a non-empty list whose first item is a Long type id. An
     * empty list makes first() throw, a non-list fails the cast, and any other item type fails
     * require. The pair (documentId, new type) is sent under the change code, then every dialog
     * closes.
     */
    private val onChangeTypeListener = ResultListener { results ->
        val type = (results as List<*>).first()
        require(type is Long)
        ResultBroadcasters.sendResult(BROADCAST_REQUEST_CODE_CHANGE, documentId to type)
        dialogRouter.closeAll()
    }

    /**
     * The listener is registered before onChangeTypeClick asks for its result code. Loading starts
     * at once, and its calls reach the view state, which holds them until a view attaches.
     */
    init {
        registerResult(onChangeTypeListener)
        loadDocument()
    }

    private fun isNetworkStatus() = networkStatusReceiver.isNetworkAvailable()

    override fun onBackClick() =
        dialogRouter.exit()

    override fun onStubActionClick() {
    }

    /**
     * The positive button builds a command that opens system settings, handing it a callback that
     * starts the download again through the view.
     */
    override fun onPermissionAlwaysDenied() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.system_need_camera_and_storage_permissions,
                titleRes = R.string.shared_need_permissions,
                positiveTextRes = R.string.shared_ok,
                negativeTextRes = R.string.shared_cancel,
                onPositiveClickListener = {
                    val command = createOpenSettingsCommand { viewState.runDownload() }
                    activityCommandExecutor.execute(command)
                }
            )
        )
    }

    override fun onStubErrorActionClick() =
        loadDocument()

    /**
     * Starts the download without the analytics events that onDownloadClick sends.
     */
    fun saveDocument() =
        viewState.runDownload()

    fun onMenuItemClick() =
        viewState.showMenuSheet(actions)

    /**
     * Opens the type selector with the current type preselected; the result code ties the choice
     * back to onChangeTypeListener.
     */
    fun onChangeTypeClick() =
        dialogRouter.forward(
            SelectorScreen(
                DocumentTypeParams(
                    ticketId = ticketId,
                    selectedIds = listOf(documentTypeId),
                    resultCode = getResultCodeByListener(onChangeTypeListener)
                )
            )
        )

    /**
     * With documentId 0 and documentTypeId 0, both the declaration event and the ticket event are
     * sent. With documentId 5 and any type, only the ticket event is sent.
     */
    fun onDownloadClick() {
        if (documentId == 0L && documentTypeId == 0L) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.DECLARATION_DOWNLOAD_DOC)
        }
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_DOWNLOAD_DOC)
        viewState.runDownload()
    }

     /**
      * On confirmation the router exits first and only then is the id broadcast under the delete
      * code, leaving the deletion to whoever receives that code.
      */
     fun onDeleteClick() =
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.documents_delete_intention,
                positiveTextRes = R.string.shared_delete,
                negativeTextRes = R.string.shared_cancel,
                positiveColor = ColorDesc.systemError,
                negativeColor = ColorDesc.textSecondary,
                onPositiveClickListener = {
                    dialogRouter.exit()
                    ResultBroadcasters.sendResult(BROADCAST_REQUEST_CODE_DELETE, documentId)
                }
            ))

    fun uploadDocument() =
        dialogRouter.forward(
            TicketDocumentUploadScreen(
                ticketId = ticketId,
                attachmentId = 0L,
                documentId = documentId,
                documentTypeId = documentTypeId,
                isFromViewer = true
            )
        )

    /**
     * The loader is always shown first. Without network the error state is set with true;
     * otherwise the view is told to load the file.
     */
    private fun loadDocument() {
        viewState.showLoaderDocument()
        if (!isNetworkStatus()) {
            viewState.showErrorDocument(true)
        } else {
            viewState.loadFileViewer()
        }
    }

    /**
     * The codes differ so receivers can tell a deletion, whose payload is a Long id, from a type
     * change, whose payload is a Pair.
     */
    companion object {
        private const val BROADCAST_REQUEST_CODE_DELETE = 2490
        private const val BROADCAST_REQUEST_CODE_CHANGE = 2491
    }
}
