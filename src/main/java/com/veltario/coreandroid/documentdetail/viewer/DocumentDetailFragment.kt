/*
 * Screen that shows one DocumentUi passed in its arguments and relays presenter commands to
 * base-class helpers. newInstance stores the document under a bundle key, and the document
 * property reads it lazily. The presenter comes from the fragment's scope via providePresenter,
 * and the base class reaches it through basePresenter. The top-bar menus route download and delete
 * clicks back to the presenter.
 */
package com.veltario.coreandroid.documentdetail.viewer

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.coreandroid.documentdetail.DocumentDetailMenu
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailFragment
import com.veltario.coreandroid.documentdetail.base.BaseDocumentDetailPresenter
import com.veltario.uikit.topbar.TopBarMenu

class DocumentDetailFragment : BaseDocumentDetailFragment(), DocumentDetailView {
    companion object {
        private const val DOCUMENT = "DOCUMENT"

        /**
         * Shown way to set the argument; a fragment created without it throws on its first read of
         * document.
         */
        fun newInstance(document: DocumentUi): DocumentDetailFragment {
            return DocumentDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(DOCUMENT, document)
                }
            }
        }
    }

    /**
     * Throws NullPointerException when the key is missing, and ClassCastException if the stored
     * value is not a DocumentUi.
     */
    override val document: DocumentUi by lazy {
        (arguments?.get(DOCUMENT)
                ?: throw NullPointerException("No argument for key [$DOCUMENT] in ${javaClass.simpleName}")) as DocumentUi
    }

    @InjectPresenter
    lateinit var presenter: DocumentDetailPresenter

    @ProvidePresenter
    fun providePresenter(): DocumentDetailPresenter =
            getScope().getInstance(DocumentDetailPresenter::class.java)

    /**
     * Lazy defers reading the lateinit presenter until first use, which must come after injection
     * has set it.
     */
    override val basePresenter: BaseDocumentDetailPresenter by lazy { presenter }

    //region TopBar
    override val topbarMenu: TopBarMenu get() = DocumentDetailMenu(
            showDeleteIcon = document.isDeletable(),
            onDownloadClick = { presenter.saveDocument() },
            onDeleteClick = { presenter.onDelete() }
    )

    /**
     * Menu used while the placeholder shows: delete is hidden and its click does nothing, but
     * download still reaches the presenter.
     */
    override val topbarMenuPlaceholder: TopBarMenu get() = DocumentDetailMenu(
            showDeleteIcon = false,
            onDownloadClick = { presenter.saveDocument() },
            onDeleteClick = {}
    )

    /**
     * currentPage is zero-based, so page 0 of 5 gives "1 / 5"; with no known total the title is
     * empty.
     */
    override fun getTopBarTitle(currentPage: Int, totalPages: Int?): CharSequence =
            totalPages?.let { "${currentPage + 1} / $it" } ?: ""
    //endregion

    //region DocumentViewerView
    override fun runDownload() {
        // Hands the document's auth token to the base-class download.
        saveDocument(document.authToken)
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
    //endregion
}
