/*
 * Drives the document viewer screen. On construction it unpacks the injected ids and flags,
 * derives the allowed menu actions, registers a type-change result listener and starts loading.
 * User actions then call the view, open dialogs or screens through dialogRouter, or report
 * outcomes through ResultBroadcasters with numeric codes and id pairs as payload.
 */
package com.quararo.ticketsries.documents.viewer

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
import com.quararo.ticketsries.AttachmentId
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsEditEnabled
import com.quararo.ticketsries.IsRestoreEnabled
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.TicketDocumentsEvent
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.selectors.documents.DocumentTypeParams
import com.fenritro.selector.SelectorScreen

@InjectViewState
class DocumentViewerPresenter(
    @AttachmentId attachmentIdWrapper: PrimitiveWrapper<Long>,
    @DocumentId documentIdWrapper: PrimitiveWrapper<Long>,
    @DocumentTypeId documentTypeIdWrapper: PrimitiveWrapper<Long>,
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @IsEditEnabled isEditEnabledWrapper: PrimitiveWrapper<Boolean>,
    @IsRestoreEnabled isRestoreEnabledWrapper: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val networkStatusReceiver: NetworkStatusReceiver
) : RxMvpPresenter<DocumentViewerView>(), BaseDocumentDetailPresenter {

    private val documentId = documentIdWrapper.value

    private val attachmentId = attachmentIdWrapper.value

    private val documentTypeId = documentTypeIdWrapper.value

    private val ticketId = ticketIdWrapper.value

    private val isEditEnabled = isEditEnabledWrapper.value

    private val isRestoreEnabled = isRestoreEnabledWrapper.value

    /**
     * Edit mode enables type change, while restore mode turns off download, delete and refresh and
     * turns on restore. With edit on and restore off, everything except restore is offered; with
     * both on, only type change and restore are offered.
     */
    private val actions = DocumentViewerActions(
        isTypeChangeable = isEditEnabled,
        isDownloadable = !isRestoreEnabled,
        isDeletable = isEditEnabled && !isRestoreEnabled,
        isRefreshable = isEditEnabled && !isRestoreEnabled,
        isRestorable = isRestoreEnabled
    )

    private fun isNetworkStatus(): Boolean = networkStatusReceiver.isNetworkAvailable()

    /**
     * Expects a list whose first element is the chosen type id, so an empty list throws in first()
     * and a non-Long element fails require. It broadcasts 2491 with attachmentId paired to the new
     * type id, then closes all dialogs.
     */
    private val onChangeTypeListener = ResultListener { data ->
        val res = (data as List<*>).first()
        require(res is Long)
        ResultBroadcasters.sendResult(2491, attachmentId to res)
        dialogRouter.closeAll()
    }

    init {
        // The listener is registered at construction so that onChangeTypeClick can later obtain
        // its result code.
        registerResult(onChangeTypeListener)
        loadDocument()
    }

    override fun onBackClick() {
        dialogRouter.exit()
    }

    override fun onPermissionAlwaysDenied() {
        DialogFragment.Arguments(
            titleResId = R.string.shared_need_permissions,
            textResId = R.string.system_need_camera_and_storage_permissions,
            positiveButtonResId = R.string.shared_ok,
            negativeButtonResId = R.string.shared_cancel,
            onPositiveListener = { _ -> activityCommandExecutor.execute(createOpenSettingsCommand { viewState.runDownload() }) }
        ).let {
            dialogRouter.showDialog(it)
        }
    }

    override fun onStubActionClick() {
        // no-op
    }

    override fun onStubErrorActionClick() {
        loadDocument()
    }

    fun saveDocument() {
        viewState.runDownload()
    }

    fun onMenuItemClick() {
        viewState.showMenuSheet(actions)
    }

    /**
     * Preselects the current type and passes the listener's result code, so the choice returns
     * through onChangeTypeListener.
     */
    fun onChangeTypeClick() {
        dialogRouter.forward(
            SelectorScreen(
                params = DocumentTypeParams(
                    ticketId = ticketId,
                    selectedIds = listOf(documentTypeId),
                    resultCode = getResultCodeByListener(onChangeTypeListener)
                )
            )
        )
    }

    fun onDownloadClick() {
        // When both ids are zero, an extra declaration event goes out before the general one;
        // documentId 0 with documentTypeId 7 sends only the general event.
        if (documentId == 0L && documentTypeId == 0L) {
            AnalyticsInteractor.sendEvent(TicketDocumentsEvent.DECLARATION_DOWNLOAD_DOC)
        }
        AnalyticsInteractor.sendEvent(TicketDocumentsEvent.TICKET_DOCS_DOWNLOAD_DOC)
        viewState.runDownload()
    }

    fun onDeleteClick() = dialogRouter.showDialog(
        DialogFragment.Arguments(
            textResId = R.string.documents_delete_intention,
            positiveButtonResId = R.string.shared_delete,
            negativeButtonResId = R.string.shared_cancel,
            positiveButtonTextColorDesc = ColorDesc.systemError,
            negativeButtonTextColorDesc = ColorDesc.textSecondary,
            onPositiveListener = { _ ->
                dialogRouter.exit()
                ResultBroadcasters.sendResult(2490, documentId to attachmentId)
            }
        )
    )

    fun onRestoreClick() {
        // There is no confirmation here, unlike delete, and 2489 carries the same documentId and
        // attachmentId pair.
        dialogRouter.exit()
        ResultBroadcasters.sendResult(2489, documentId to attachmentId)
    }

    fun uploadDocument() = dialogRouter.forward(
        TicketScreens.TicketDocumentUploadScreen(
            ticketId = ticketId,
            attachmentId = attachmentId,
            documentId = documentId,
            documentTypeId = documentTypeId,
            isFromViewer = true
        )
    )

    /**
     * The loader is shown first so that either outcome replaces it. Network availability is
     * sampled once per call.
     */
    private fun loadDocument() {
        viewState.showLoaderDocument()
        if (!isNetworkStatus()) {
            viewState.showErrorDocument(true)
        } else {
            viewState.loadFileViewer()
        }
    }

    companion object
}
