/*
 * Shows a dialog that lists lawyer documents and lets the user choose a file format for loading
 * one. The presenter drives the screen through the view methods. Each of showLoader, showError and
 * showData passes one of loader, placeholder or recycler to the ViewSwitcher. The format picker,
 * back navigation, snack bars and placeholder actions are all sent back to the presenter.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.models.mnemonic.document.DocumentExtension
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentLawyerLoadDocumentsBinding

class LawyerLoadDocumentsFragment : BaseMvpDialogFragment(), LawyerLoadDocumentsView {

    /**
     * Set only by the binder's bind method. The adapter, the click handlers and the placeholders
     * all read it, so any access before binding throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LawyerLoadDocumentsPresenter

    /**
     * Built from requireView(), so it works only after onCreateView has returned the inflated
     * layout. Earlier access throws IllegalStateException.
     */
    private val lawyerLoadDocuments by bind.stuff { FragmentLawyerLoadDocumentsBinding.bind(requireView()) }

    /**
     * The three views are taken from the binding, so this shares the same rule: no use before the
     * view exists.
     */
    private val viewSwitcher by bind.stuff {
        with(lawyerLoadDocuments) {
            ViewSwitcher(recycler, placeholder, loader)
        }
    }

    /**
     * The adapter gets the presenter itself, so creating it also needs the presenter to be bound
     * first.
     */
    private val lawyerLoadDocumentsAdapter by bind.stuff { LawyerLoadDocumentsAdapter(presenter) }

    fun providePresenter(): LawyerLoadDocumentsPresenter {
        // Gets the presenter from the fragment's scope. The binder calls this to obtain the
        // instance it then assigns to presenter.
        return scope.getInstance(LawyerLoadDocumentsPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_lawyer_load_documents, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so requireView() inside the binding delegate
        // already has a view.
        configureRecycler()
        lawyerLoadDocuments.topBar.run {
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(lawyerLoadDocuments.placeholder)

        // A throwable for which isNetworkError() is true becomes NetworkError. Any other throwable
        // becomes ServiceError. Both are built with the presenter.
        val state =
            error.takeIf { it.isNetworkError() }
                ?.run { PlaceholderUiData.NetworkError(presenter) }
                ?: PlaceholderUiData.ServiceError(presenter)

        lawyerLoadDocuments.placeholder.fill(state)
    }

    override fun showLoader() {
        viewSwitcher.display(lawyerLoadDocuments.loader)
    }

    override fun showData(list: List<Any>) {
        viewSwitcher.display(lawyerLoadDocuments.recycler)
        lawyerLoadDocumentsAdapter.replaceItems(list)
    }

    override fun selectTypeLoadDocument() {
        // Offers every DocumentExtension value, with PDF marked as selected. The chosen item goes
        // straight to presenter.onClickTypeLoadDocument.
        showSingleSelectOptionsSheetSpace(
            title = R.string.lawyer_document_select_format,
            options = DocumentExtension.values().toList(),
            selected = DocumentExtension.PDF,
            onSuccess = { item -> presenter.onClickTypeLoadDocument(item) }
        )
    }

    override fun showSnackBar(messageRes: Int) {
        // Hands the root view and the message resource to the presenter, so it must run while the
        // view exists.
        presenter.showSnackBar(requireView(), messageRes)
    }

    override fun fillAlert(ui: AlertUi) {
        lawyerLoadDocuments.alert.fill(ui)
    }

    companion object {

        fun newInstance(): LawyerLoadDocumentsFragment {
            return LawyerLoadDocumentsFragment()
        }
    }

    /**
     * Called from onViewCreated. Reading lawyerLoadDocumentsAdapter here is the first access,
     * which builds the adapter from the already bound presenter.
     */
    private fun configureRecycler() {
        lawyerLoadDocuments.recycler.run {
            setHasFixedSize(true)
            adapter = lawyerLoadDocumentsAdapter
            layoutManager = LinearLayoutManager(context)
            // Draws dividers only for view types served by LawyerLoadDocumentsDelegate, with
            // R.dimen.spacing_h passed as the third argument.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes =
                        lawyerLoadDocumentsAdapter.getViewTypesByDelegateClass(LawyerLoadDocumentsDelegate::class),
                    R.dimen.spacing_h
                )
            )
            // Headline cells get a left edge of spacing_m; their other edges and the spacing use
            // spacing_empty.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = lawyerLoadDocumentsAdapter
                        .getViewTypesByDelegateClass(CellHeadlineDelegate::class),
                    spacing = R.dimen.spacing_empty,
                    edgeBottom = R.dimen.spacing_empty,
                    edgeLeft = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_empty,
                )
            )
        }
    }
}
