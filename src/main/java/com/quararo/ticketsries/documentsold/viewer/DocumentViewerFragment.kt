/*
 * Displays one document on the shared document-detail screen and connects it to
 * DocumentViewerPresenter. newInstance writes the launch values into the fragment's argument
 * Bundle, and arg delegates read them back. The injector then binds four of those values as named
 * PrimitiveWrapper instances, so the presenter taken from the scope can receive them. The
 * presenter drives the view through the DocumentViewerView callbacks, which here mostly forward to
 * BaseDocumentDetailFragment helpers. It also calls showMenuSheet, which turns a
 * DocumentViewerActions into a list of tappable rows.
 */
package com.quararo.ticketsries.documentsold.viewer

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.android.fragment.arg
import com.veltario.coreandroid.documentdetail.DocumentDetailMenu
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailFragment
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailPresenter
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.topbar.TopBarMenu
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.DocumentTypeId
import com.quararo.ticketsries.IsEditEnabled
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment.Arguments

import toothpick.config.Module

class DocumentViewerFragment : BaseDocumentDetailFragment(), DocumentViewerView {

    companion object {

        private const val DOCUMENT = "DOCUMENT"
        private const val DOCUMENT_ID = "DOCUMENT_ID"
        private const val DOCUMENT_TYPE_ID = "DOCUMENT_TYPE_ID"
        private const val DOCUMENT_TYPE_NAME = "DOCUMENT_TYPE_NAME"
        private const val DOCUMENT_TICKET_ID = "DOCUMENT_TICKET_ID"
        private const val DOCUMENT_EDIT_ENABLED = "DOCUMENT_EDIT_ENABLED"

        /**
         * Stores every field of Arguments under the companion keys. The arg delegates below read
         * with the same keys, so a key changed on only one side would no longer match its
         * delegate.
         */
        fun newInstance(arguments: Arguments): DocumentViewerFragment {
            val fragment = DocumentViewerFragment()
            val args = Bundle()

            args.putParcelable(DOCUMENT, arguments.document)
            args.putLong(DOCUMENT_ID, arguments.documentId)
            args.putLong(DOCUMENT_TYPE_ID, arguments.documentTypeId)
            args.putCharSequence(DOCUMENT_TYPE_NAME, arguments.documentTypeName)
            args.putLong(DOCUMENT_TICKET_ID, arguments.documentTicketId)
            args.putBoolean(DOCUMENT_EDIT_ENABLED, arguments.isEditEnabled)

            fragment.arguments = args

            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: DocumentViewerPresenter

    override val document by arg<DocumentUi>(DOCUMENT)
    /**
     * The base class reaches the presenter through this property. lazy defers reading the lateinit
     * field until first use, after the presenter has been bound.
     */
    override val basePresenter: BaseDocumentDetailPresenter by lazy { presenter }

    /**
     * Each delegate reads its value from the arguments Bundle under the key written in
     * newInstance.
     */
    private val documentId by arg<Long>(DOCUMENT_ID)
    private val documentTypeId by arg<Long>(DOCUMENT_TYPE_ID)
    private val documentTypeName by arg<CharSequence>(DOCUMENT_TYPE_NAME)
    private val documentTicketId by arg<Long>(DOCUMENT_TICKET_ID)
    private val documentEditEnabled by arg<Boolean>(DOCUMENT_EDIT_ENABLED)

    /**
     * Every value is bound to PrimitiveWrapper with a qualifier taken from a marker class, which
     * keeps four bindings of the same type distinct in the scope. The argument values are read
     * when this module is built.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java).withName(DocumentId::class.java)
                            .toInstance(PrimitiveWrapper(documentId))
                    bind(PrimitiveWrapper::class.java).withName(DocumentTypeId::class.java)
                            .toInstance(PrimitiveWrapper(documentTypeId))
                    bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                            .toInstance(PrimitiveWrapper(documentTicketId))
                    bind(PrimitiveWrapper::class.java).withName(IsEditEnabled::class.java)
                            .toInstance(PrimitiveWrapper(documentEditEnabled))
                }
        )
    }

    /**
     * The presenter binder calls this to obtain the presenter from the injection scope, which
     * holds the module bindings above.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(DocumentViewerPresenter::class.java)

    /**
     * currentPage is zero-based, so it is shifted by one for display: page 0 of 3 gives "1/3: "
     * followed by the type name. When the page count is null, only the type name is shown.
     */
    override fun getTopBarTitle(currentPage: Int, totalPages: Int?): CharSequence =
            if (totalPages != null) {
                "${currentPage + 1}/$totalPages: $documentTypeName"
            } else {
                documentTypeName
            }

    /**
     * This getter builds a new menu on every read; tapping it calls presenter.onMenuItemClick.
     */
    override val topbarMenu: TopBarMenu get() = DocumentViewerMenu { presenter.onMenuItemClick() }

    /**
     * The first callback saves the document through the presenter, and the second does nothing.
     */
    override val topbarMenuPlaceholder: TopBarMenu get() = DocumentDetailMenu(false, { presenter.saveDocument() }, {})

    /**
     * These overrides route the presenter's view calls to the base fragment's own helpers. A
     * download request saves the document, and the error, loader and file-viewer calls each map to
     * one helper.
     */
    override fun runDownload() = saveDocument()

    override fun showErrorDocument(isNetworkError: Boolean) = showError(isNetworkError)

    override fun loadFileViewer() = loadFile()

    override fun showLoaderDocument() = showLoader()

    /**
     * Rows are added in a fixed order (change type, reload, download, delete), each only when its
     * flag is set. Keeping each row and its action in one Pair lines the sheet's reported index up
     * with the filtered list. For example, with only isRefreshable and isDeletable true, index 1
     * runs onDeleteClick.
     */
    override fun showMenuSheet(actions: DocumentViewerActions) {
        val items = mutableListOf<Pair<SheetSelectorParamsItem, () -> Unit>>()

        if (actions.isTypeChangeable) {
            items.add(
                    SheetSelectorParamsItem(
                            textRes = R.string.documents_change_type,
                            textColor = ColorDesc.textPrimary,
                            leftIcon = R.drawable.ic_format_list_bulleted,
                            leftIconColor = ColorDesc.iconNormal
                    ) to {
                        presenter.onChangeTypeClick()
                    }
            )
        }

        if (actions.isRefreshable) {
            items.add(
                    SheetSelectorParamsItem(
                            textRes = R.string.shared_reload,
                            textColor = ColorDesc.textPrimary,
                            leftIcon = R.drawable.ic_replay,
                            leftIconColor = ColorDesc.iconNormal
                    ) to {
                        presenter.uploadDocument()
                    }
            )
        }

        if (actions.isDownloadable) {
            items.add(
                    SheetSelectorParamsItem(
                            textRes = R.string.shared_download,
                            textColor = ColorDesc.textPrimary,
                            leftIcon = R.drawable.ic_save_alt,
                            leftIconColor = ColorDesc.iconNormal
                    ) to {
                        presenter.onDownloadClick()
                    }
            )
        }

        // Delete is the only row drawn in the error color, for both its text and its icon.
        if (actions.isDeletable) {
            items.add(
                    SheetSelectorParamsItem(
                            textRes = R.string.shared_delete,
                            textColor = ColorDesc.systemError,
                            leftIcon = R.drawable.ic_delete,
                            leftIconColor = ColorDesc.systemError
                    ) to {
                        presenter.onDeleteClick()
                    }
            )
        }

        // If no flag is set, the sheet is still shown, with an empty list of rows.
        showSingleCellSelectSheet(
                R.string.shared_select_action_common,
                items.map { it.first }
        ) { index ->
            items[index].second()
        }
    }

}
