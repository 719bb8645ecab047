/*
 * Presenter for the document detail screen. It decides between loading the viewer and showing a
 * network error, and turns user actions into view commands or dialogs. Loading starts in init and
 * runs again on the error stub's retry. Delete confirmation, back and permission problems go
 * through DialogRouter, while the view performs downloads through runDownload.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenSettingsCommand
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.R
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailPresenter

@InjectViewState
class DocumentDetailPresenter(
        private val activityCommandExecutor: ActivityCommandExecutor,
        private val dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider,
        private val networkStatusReceiver: NetworkStatusReceiver
) : RxMvpPresenter<DocumentDetailView>(), BaseDocumentDetailPresenter {
    /**
     * Runs during construction, before any view attaches; the commands are held in the view state
     * and replayed on attach.
     */
    init {
        loadDocument()
    }

    private fun isNetworkStatus() = networkStatusReceiver.isNetworkAvailable()

    /**
     * Asks for confirmation with the delete button in the system error color; whatever result
     * arrives, the listener calls dialogRouter.exit.
     */
    fun onDelete() {
        dialogRouter.showDialog(DialogFragment.Arguments(
                messageId = R.string.documents_delete_file_intention,
                positiveButtonStringId = R.string.shared_delete,
                positiveButtonColor = ColorDesc.systemError,
                negativeButtonStringId = R.string.shared_cancel,
                onClickResult = ResultListener { _ ->
                    dialogRouter.exit()
                }
        ))
    }

    override fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Explains the camera and storage permissions that are needed; showInfoDialog handles the
     * route to settings.
     */
    override fun onPermissionAlwaysDenied() {
        showInfoDialog(R.string.system_need_camera_and_storage_permissions, R.string.shared_need_permissions)
    }

    /**
     * On OK, the activity executor opens the app settings, and the lambda given to
     * createOpenSettingsCommand calls runDownload.
     */
    fun showInfoDialog(errorMessageResource: Int, titleResource: Int) {
        dialogRouter.showDialog(DialogFragment.InfoArguments(
                titleId = titleResource,
                messageId = errorMessageResource,
                onOkAction = ResultListener { _ ->
                    activityCommandExecutor.execute(createOpenSettingsCommand {
                        viewState.runDownload()
                    })
                }
        ))
    }

    /**
     * The view performs the download; RunDownloadCommand is one-shot, so it is not replayed to a
     * reattached view.
     */
    fun saveDocument() {
        viewState.runDownload()
    }

    override fun onStubErrorActionClick() {
        loadDocument()
    }

    /**
     * The loader is shown first so it is visible before either outcome: offline gives
     * showErrorDocument(true), otherwise loadFileViewer.
     */
    private fun loadDocument() {
        viewState.showLoaderDocument()
        when {
            !isNetworkStatus() -> viewState.showErrorDocument(true)
            else -> viewState.loadFileViewer()
        }
    }

    /**
     * Only the error action retries; the plain stub action does nothing.
     */
    override fun onStubActionClick() {}
}
