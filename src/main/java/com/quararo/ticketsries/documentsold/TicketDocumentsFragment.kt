/*
 * Shows a ticket's document sections in a list screen driven by TicketDocumentsPresenter.
 * newInstance stores the ticket id and change flag in the arguments, and the injector reads them
 * back and binds them into the fragment's scope, from which the presenter is obtained. The
 * presenter pushes states through render, which switches between progress, placeholder and list
 * with one ViewSwitcher and refreshes the top-bar notify item. The presenter also fills the alert,
 * shows or hides the add button and opens the notify sheet, and every click is sent back to a
 * presenter method.
 */
package com.quararo.ticketsries.documentsold

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.IsChangeDocuments
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.ResponsibleSpecialistType
import com.quararo.ticketsries.databinding.FragmentTicketDocumentsOldBinding
import com.quararo.ticketsries.documentsold.adapter.DocumentSectionAdapter
import com.quararo.ticketsries.documentsold.inform.NotifySpecialists
import com.quararo.ticketsries.documentsold.inform.StatusNotificationHolder
import com.quararo.ticketsries.documentsold.items.SectionUi
import toothpick.config.Module

class TicketDocumentsFragment :
    BaseMvpFragment(R.layout.fragment_ticket_documents_old), TicketDocumentsView {

    companion object {
        /**
         * The argument keys written here must match the keys that the lazy ticketId and
         * isChangeDocuments properties read.
         */
        fun newInstance(ticketId: Long, isChangeDocuments: Boolean): TicketDocumentsFragment {
            val fragment = TicketDocumentsFragment()
            fragment.arguments = Bundle().apply {
                putLong("arg:ticket_id", ticketId)
                putBoolean("arg:is_change_documents", isChangeDocuments)
            }
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: TicketDocumentsPresenter

    /**
     * The presenter comes from this fragment's Toothpick scope, where the injector's module has
     * bound the ticket id, the change flag and the StatusNotificationHolder.
     */
    @ProvidePresenter
    fun providePresenter(): TicketDocumentsPresenter =
        getScope().getInstance(TicketDocumentsPresenter::class.java)

    /**
     * Lazy, so the bundle is read only on first use, such as when the injector module is built;
     * missing arguments or a missing key throw NullPointerException naming the key.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("arg:ticket_id")
            ?: throw NullPointerException("No argument for key [arg:ticket_id] in ${javaClass.simpleName}")) as Long
    }

    private val isChangeDocuments: Boolean by lazy {
        (arguments?.get("arg:is_change_documents")
            ?: throw NullPointerException("No argument for key [arg:is_change_documents] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Both primitives are bound as PrimitiveWrapper and told apart only by the qualifier name, so
     * consumers must request the wrapper with the matching TicketId or IsChangeDocuments name.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsChangeDocuments::class.java)
                .toInstance(PrimitiveWrapper(isChangeDocuments))
            bindSingletonInScope(StatusNotificationHolder::class)
        }
        installModules(module)
    }

    /**
     * These initializers call requireView or requireContext, which throw if no view is attached,
     * so they must only be read from onViewCreated onward.
     */
    private val ticketDocuments by bind.stuff { FragmentTicketDocumentsOldBinding.bind(requireView()) }

    /**
     * Built with the presenter, so it depends on the presenter field already being set.
     */
    private val documentsAdapter by bind.stuff { DocumentSectionAdapter(presenter) }

    private val viewSwitcher by bind.stuff {
        ViewSwitcher(ticketDocuments.progress, ticketDocuments.placeholder, ticketDocuments.recycler)
    }

    private val smoothScroller by bind.stuff { TicketDocumentsSmoothScroller(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(ticketDocuments) {
            topbar.setOnNavigationClickListener { presenter.onBackClick() }
            button.setOnClickListener { presenter.onAddDocumentClick() }

            recycler.adapter = documentsAdapter
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.setRecycledViewPool(recycler.recycledViewPool)
            // The spacing decoration gets the adapter's view types and uses spacing_m as its
            // spacing.
            recycler.addItemDecoration(
                SpacingItemDecoration(recycler.context, documentsAdapter.viewTypes, R.dimen.spacing_m)
            )
        }
    }

    /**
     * Top padding is always spacing_m; bottom padding is item_height_xxh while the button is shown
     * and spacing_m while it is gone.
     */
    override fun setVisibilityAddButton(isVisible: Boolean) {
        val paddingRes = if (isVisible) R.dimen.item_height_xxh else R.dimen.spacing_m
        with(ticketDocuments) {
            recycler.applyPadding(top = R.dimen.spacing_m, bottom = paddingRes)
            button.setGone(isVisible.not())
        }
    }

    /**
     * Only Content touches the top-bar menu; Loading and Error leave whatever items the last
     * Content set.
     */
    override fun render(state: TicketDocumentsPresenter.DocumentsState) {
        when (state) {
            is TicketDocumentsPresenter.DocumentsState.Loading -> showLoading()
            is TicketDocumentsPresenter.DocumentsState.Error -> showError(state.placeholderUi)
            is TicketDocumentsPresenter.DocumentsState.Content -> {
                showItems(state.sections, state.idxToScroll)
                showMenuItem(state.notifySpecialists)
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        ticketDocuments.alert.fill(ui)
    }

    /**
     * Only available specialists get a sheet item; the makeNotifySheetItem results are null for
     * the others and listOfNotNull drops them.
     */
    override fun showNotifySheetDialog(notifySpecialists: NotifySpecialists) {
        val items = listOfNotNull(
            makeNotifySheetItem(notifySpecialists.broker, R.string.shared_broker, R.drawable.ic_work_outline),
            makeNotifySheetItem(notifySpecialists.lawyer, R.string.shared_lawyer, R.drawable.ic_gavel),
            makeNotifySheetItem(notifySpecialists.auditor, R.string.shared_auditor, R.drawable.ic_record_voice_over)
        )

        // Same order as the sheet items, so the selected index maps to a specialist type
        val types = listOfNotNull(
            ResponsibleSpecialistType.BROKER.takeIf { notifySpecialists.broker },
            ResponsibleSpecialistType.LAWYER.takeIf { notifySpecialists.lawyer },
            ResponsibleSpecialistType.AUDITOR.takeIf { notifySpecialists.auditor }
        )

        // Example: broker false, lawyer and auditor true gives items [lawyer, auditor] and types
        // [LAWYER, AUDITOR], so tapping index 1 notifies AUDITOR.
        showSingleCellSelectSheet(R.string.shared_notify, items) { i ->
            val selectedType = types[i]
            presenter.notifySpecialist(selectedType)
        }
    }

    /**
     * The list is emptied so that old sections are not kept while the progress view is shown, and
     * the add button is hidden.
     */
    private fun showLoading() {
        ticketDocuments.button.setGone()
        documentsAdapter.replaceItems(emptyList())
        viewSwitcher.display(ticketDocuments.progress)
    }

    /**
     * Unlike loading, the adapter keeps its items here; only the placeholder is filled and
     * displayed, and the button is hidden.
     */
    private fun showError(placeholderUi: PlaceholderUi) {
        ticketDocuments.button.setGone()
        ticketDocuments.placeholder.fill(placeholderUi)
        viewSwitcher.display(ticketDocuments.placeholder)
    }

    /**
     * setItems with no arguments clears the bar; the click passes on the NotifySpecialists
     * captured from this render, not from a later one.
     */
    private fun showMenuItem(notifySpecialists: NotifySpecialists) {
        if (notifySpecialists.isAnyAvailable()) {
            ticketDocuments.topbar.setItems(
                TopBarItem.TextButtonRes(R.string.shared_notify) {
                    presenter.onNotifyClick(notifySpecialists)
                }
            )
        } else {
            ticketDocuments.topbar.setItems()
        }
    }

    /**
     * typeToScrollTo is used as an adapter position, and -1 means no scroll; the one scroller
     * instance is reused, with its target reset on each call.
     */
    private fun showItems(sections: List<SectionUi>, typeToScrollTo: Int) {
        viewSwitcher.display(ticketDocuments.recycler)
        documentsAdapter.replaceItems(sections)

        if (typeToScrollTo != -1) {
            smoothScroller.targetPosition = typeToScrollTo
            ticketDocuments.recycler.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Returns null for an unavailable specialist so that listOfNotNull leaves it out and the items
     * stay aligned with the types list.
     */
    private fun makeNotifySheetItem(
        isAvailable: Boolean,
        textRes: Int,
        iconRes: Int
    ): SheetSelectorParamsItem? {
        return if (isAvailable) {
            SheetSelectorParamsItem(
                textRes = textRes,
                leftIcon = iconRes,
                leftIconColor = ColorDesc.iconNormal
            )
        } else {
            null
        }
    }

}
