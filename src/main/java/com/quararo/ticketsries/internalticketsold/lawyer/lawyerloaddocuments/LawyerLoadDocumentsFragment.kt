/*
 * Shows a modal list of lawyer documents whose content the presenter drives through the view
 * methods below. Moxy binds the presenter, and each callback switches one shared ViewSwitcher to
 * the recycler, the placeholder or the loader before filling it. The bindings are built lazily
 * from requireView(), so they can only be touched once onCreateView has returned the inflated
 * layout. Picking a download format opens a bottom sheet and sends the chosen type's key back to
 * the presenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.estate.TypeOpenLawyerDocument
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentLawyerLoadDocumentsOldBinding

class LawyerLoadDocumentsFragment : BaseMvpDialogFragment(), LawyerLoadDocumentsView {

    /**
     * Built from requireView() on first access, so reading it before onCreateView returns a view
     * throws IllegalStateException.
     */
    private val lawyerLoadDocuments: FragmentLawyerLoadDocumentsOldBinding by bind.stuff {
        FragmentLawyerLoadDocumentsOldBinding.bind(requireView())
    }
    /**
     * Holds the recycler, the placeholder and the loader, and each display call below chooses
     * which of the three is shown.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(lawyerLoadDocuments) {
            ViewSwitcher(recycler, placeholder, loader)
        }
    }
    /**
     * Passes the presenter in when first accessed, so that access must come after Moxy has set the
     * lateinit presenter.
     */
    private val lawyerLoadDocumentsAdapter: LawyerLoadDocumentsAdapter by bind.stuff {
        LawyerLoadDocumentsAdapter(presenter)
    }

    /**
     * Filled in by the binder's bind() with the instance that providePresenter returns, so reading
     * it before binding throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: LawyerLoadDocumentsPresenter

    @ProvidePresenter
    fun providePresenter(): LawyerLoadDocumentsPresenter {
        // Moxy reaches this through the binder, and the instance comes from the scope rather than
        // being built here.
        return scope.getInstance(LawyerLoadDocumentsPresenter::class.java)
    }

    companion object {
        fun newInstance(): LawyerLoadDocumentsFragment {
            return LawyerLoadDocumentsFragment()
        }
    }

    /**
     * Uses a plain Dialog styled with ModalTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_lawyer_load_documents_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        // The top bar's navigation click is passed to the presenter, which handles going back.
        lawyerLoadDocuments.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun showError(error: Throwable) {
        // Switches to the placeholder first and then fills it with the error content.
        viewSwitcher.display(lawyerLoadDocuments.placeholder)

        val uiData = when {
            // Network errors get the network placeholder, and every other throwable falls through
            // to the service placeholder.
            error.isNetworkError() -> PlaceholderUiData.NetworkError(presenter)
            else -> PlaceholderUiData.ServiceError(presenter)
        }

        lawyerLoadDocuments.placeholder.fill(uiData)
    }

    override fun showLoader() {
        viewSwitcher.display(lawyerLoadDocuments.loader)
    }

    override fun showData(list: List<Any>) {
        viewSwitcher.display(lawyerLoadDocuments.recycler)
        // The list holds mixed item types, which the adapter renders through its delegates.
        lawyerLoadDocumentsAdapter.replaceItems(list)
    }

    override fun showSnackBar(messageRes: Int) {
        presenter.showSnackBar(requireView(), messageRes)
    }

    override fun selectTypeLoadDocument() {
        // The sheet's index points into this list, so the order keeps the labels and keys aligned:
        // tapping the second option gives it = 1, which sends the DOCX key.
        val types = listOf(TypeOpenLawyerDocument.PDF, TypeOpenLawyerDocument.DOCX)

        showSingleCellSelectSheet(
            title = R.string.lawyer_document_select_format,
            options = types.map { SheetSelectorParamsItem(text = getString(it.stringRes)) },
        ) {
            presenter.onClickTypeLoadDocument(types[it].key)
        }
    }

    private fun configureRecycler() {
        lawyerLoadDocuments.recycler.apply {
            setHasFixedSize(true)
            adapter = lawyerLoadDocumentsAdapter
            layoutManager = LinearLayoutManager(context)

            // Dividers apply only to document rows, inset at the start by spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = lawyerLoadDocumentsAdapter
                        .getViewTypesByDelegateClass(LawyerLoadDocumentsDelegate::class),
                    marginStart = R.dimen.spacing_h,
                )
            )

            // Headline rows get only a bottom edge of spacing_m, and all their other spacing stays
            // empty.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = lawyerLoadDocumentsAdapter
                        .getViewTypesByDelegateClass(CellHeadlineDelegate::class),
                    spacing = R.dimen.spacing_empty,
                    edgeTop = R.dimen.spacing_empty,
                    edgeBottom = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_empty,
                    edgeRight = R.dimen.spacing_empty,
                )
            )
        }
    }
}
