/*
 * Shows one document and its action menu. newInstance packs an Arguments value into a Bundle under
 * fixed string keys, and the arg delegates read those keys back on first access. The injector
 * binds each id and flag as a named PrimitiveWrapper, so the presenter taken from getScope() in
 * providePresenter can receive them. The presenter then drives the screen through the
 * DocumentViewerView callbacks, which forward to base-class methods. showMenuSheet builds its
 * action list from the flags in DocumentViewerActions.
 */
package com.quararo.ticketsries.documents.viewer

import android.os.Bundle
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.documentdetail.DocumentDetailMenu
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailFragment
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailPresenter
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.topbar.TopBarMenu
import com.quararo.ticketsries.AttachmentId
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsEditEnabled
import com.quararo.ticketsries.IsRestoreEnabled
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import toothpick.config.Module

/**
 * Lazily reads the fragment argument stored under [key].
 */
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> = lazy {
    (arguments?.get(key)
        ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
}

class DocumentViewerFragment : BaseDocumentDetailFragment(), DocumentViewerView {

    /**
     * Each field goes into the bundle under one key in newInstance and is read back by the
     * delegate of the same key.
     */
    data class Arguments(
        val document: DocumentUi,
        val documentId: Long,
        val attachmentId: Long,
        val documentTypeId: Long,
        val documentTypeName: CharSequence,
        val documentTicketId: Long,
        val isEditEnabled: Boolean,
        val isRestoreEnabled: Boolean
    )

    /**
     * Set by the presenter binder's bind before any code here uses it.
     */
    @InjectPresenter
    lateinit var presenter: DocumentViewerPresenter

    override val document: DocumentUi by arg("DOCUMENT")

    private val attachmentId: Long by arg("ATTACHMENT_ID")

    private val documentId: Long by arg("DOCUMENT_ID")

    private val documentTypeId: Long by arg("DOCUMENT_TYPE_ID")

    private val documentTypeName: CharSequence by arg("DOCUMENT_TYPE_NAME")

    private val documentTicketId: Long by arg("DOCUMENT_TICKET_ID")

    private val documentEditEnabled: Boolean by arg("DOCUMENT_EDIT_ENABLED")

    private val documentRestoreEnabled: Boolean by arg("DOCUMENT_RESTORE_ENABLED")

    /**
     * Lazy, so the lateinit presenter is read only on first use, after the binder has assigned it;
     * reading it earlier would throw.
     */
    override val basePresenter: BaseDocumentDetailPresenter by lazy { presenter }

    /**
     * Running this block reads the argument delegates, so the fragment's arguments must already be
     * set at that point, as newInstance does.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // All six bindings share the type PrimitiveWrapper, so the qualifier class passed
                // to withName is the only thing that tells them apart when injected.
                bind(PrimitiveWrapper::class.java).withName(AttachmentId::class.java).toInstance(
                    PrimitiveWrapper(attachmentId)
                )
                bind(PrimitiveWrapper::class.java).withName(DocumentId::class.java).toInstance(
                    PrimitiveWrapper(documentId)
                )
                bind(PrimitiveWrapper::class.java)
                    .withName(DocumentTypeId::class.java)
                    .toInstance(PrimitiveWrapper(documentTypeId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(documentTicketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsEditEnabled::class.java)
                    .toInstance(PrimitiveWrapper(documentEditEnabled))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsRestoreEnabled::class.java)
                    .toInstance(PrimitiveWrapper(documentRestoreEnabled))
            }
        )
    }

    /**
     * Called through the presenter binder; the instance is taken from the scope so it is built
     * with the bindings installed above.
     */
    @ProvidePresenter
    fun providePresenter(): DocumentViewerPresenter = getScope().getInstance(
        DocumentViewerPresenter::class.java
    )

    /**
     * The getter builds a new menu on every read, and its single click always goes to
     * presenter.onMenuItemClick.
     */
    override val topbarMenu: TopBarMenu
        get() = DocumentViewerMenu(onMenuItemClickListener = { presenter.onMenuItemClick() })

    /**
     * currentPage is zero-based. For example, currentPage 2, totalPages 5 and the name "Invoice"
     * give "3/5: Invoice"; when the page count is unknown (null), only the name is shown.
     */
    override fun getTopBarTitle(currentPage: Int, totalPages: Int?): CharSequence {
        return if (totalPages == null) {
            documentTypeName
        } else {
            "${currentPage + 1}/$totalPages: $documentTypeName"
        }
    }

    override val topbarMenuPlaceholder: TopBarMenu
        get() = DocumentDetailMenu(
            false,
            onDownloadClick = { presenter.saveDocument() },
            onDeleteClick = {}
        )

    /**
     * These view callbacks carry presenter requests through to the base fragment's save, error,
     * file-loading and loader methods.
     */
    override fun runDownload() {
        saveDocument()
    }

    override fun showErrorDocument(isNetworkError: Boolean) {
        showError(isNetworkError)
    }

    override fun loadFileViewer() {
        loadFile()
    }

    override fun showLoaderDocument() {
        showLoader()
    }

    override fun showMenuSheet(actions: DocumentViewerActions) {
        // Each entry pairs a sheet row with its click action. The fixed order is change type,
        // reload, download, delete, restore; a flag that is false drops its row and shifts later
        // rows up.
        val actionItems = buildList {
            if (actions.isTypeChangeable) {
                add(
                    SheetSelectorParamsItem(
                        textRes = R.string.documents_change_type,
                        leftIcon = R.drawable.ic_format_list_bulleted,
                        textColor = ColorDesc.textPrimary,
                        leftIconColor = ColorDesc.iconNormal
                    ) to { presenter.onChangeTypeClick() }
                )
            }
            if (actions.isRefreshable) {
                add(
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_reload,
                        leftIcon = R.drawable.ic_replay,
                        textColor = ColorDesc.textPrimary,
                        leftIconColor = ColorDesc.iconNormal
                    ) to { presenter.uploadDocument() }
                )
            }
            if (actions.isDownloadable) {
                add(
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_download,
                        leftIcon = R.drawable.ic_save_alt,
                        textColor = ColorDesc.textPrimary,
                        leftIconColor = ColorDesc.iconNormal
                    ) to { presenter.onDownloadClick() }
                )
            }
            // Delete is the only row drawn in the systemError colors for both its text and its
            // icon.
            if (actions.isDeletable) {
                add(
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_delete,
                        leftIcon = R.drawable.ic_delete,
                        textColor = ColorDesc.systemError,
                        leftIconColor = ColorDesc.systemError
                    ) to { presenter.onDeleteClick() }
                )
            }
            if (actions.isRestorable) {
                add(
                    SheetSelectorParamsItem(
                        textRes = R.string.shared_restore,
                        leftIcon = R.drawable.ic_refresh,
                        textColor = ColorDesc.textPrimary,
                        leftIconColor = ColorDesc.iconNormal
                    ) to { presenter.onRestoreClick() }
                )
            }
        }
        // The index passed to onSuccess is a position in options, which is mapped from actionItems
        // in the same order, so it picks the matching action.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = actionItems.map { (item, _) -> item },
            onSuccess = { actionItems[it].second() }
        )
    }

    companion object {
        /**
         * Every key written here must match the string passed to the matching arg delegate
         * exactly, or that read throws on first access.
         */
        fun newInstance(arguments: Arguments): DocumentViewerFragment {
            val fragment = DocumentViewerFragment()
            val bundle = Bundle().apply {
                putParcelable("DOCUMENT", arguments.document)
                putLong("ATTACHMENT_ID", arguments.attachmentId)
                putLong("DOCUMENT_ID", arguments.documentId)
                putLong("DOCUMENT_TYPE_ID", arguments.documentTypeId)
                putCharSequence("DOCUMENT_TYPE_NAME", arguments.documentTypeName)
                putLong("DOCUMENT_TICKET_ID", arguments.documentTicketId)
                putBoolean("DOCUMENT_EDIT_ENABLED", arguments.isEditEnabled)
                putBoolean("DOCUMENT_RESTORE_ENABLED", arguments.isRestoreEnabled)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
