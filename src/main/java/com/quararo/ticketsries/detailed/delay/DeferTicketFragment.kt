/*
 * A dialog for deferring a ticket that renders what DeferTicketPresenter sends and passes clicks
 * back to it. The ticket id arrives in the argument bundle written by newInstance. It is read
 * lazily and bound into the injection module under the TicketId name, so the presenter resolved
 * from scope can receive it. A ViewSwitcher shows exactly one of the content, loader and
 * placeholder views. The defer button starts disabled and is enabled only when the presenter calls
 * setButtonEnable.
 */
package com.quararo.ticketsries.detailed.delay

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.DialogDeferTicketBinding
import com.quararo.ticketsries.detailed.TicketReasonAdapter
import toothpick.config.Module
import java.util.Date

class DeferTicketFragment : BaseMvpDialogFragment(), DeferTicketView {
    lateinit var presenter: DeferTicketPresenter

    /**
     * Building this module reads ticketId, which triggers the lazy argument lookup, so the
     * arguments must already be set, as newInstance does, or injection throws.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }
    fun providePresenter(): DeferTicketPresenter = scope.getInstance(DeferTicketPresenter::class.java)
    /**
     * Throws NullPointerException when the key is missing, and the cast to Long matches the
     * putLong call in newInstance.
     */
    private val ticketId by lazy {
        (arguments?.get(KEY_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$KEY_TICKET_ID] in ${this::class.java.simpleName}")) as Long
    }

    /**
     * Uses requireView, so this must not be touched before onCreateView has returned a view;
     * requireView throws if there is none.
     */
    private val deferTicket by bind.stuff { DialogDeferTicketBinding.bind(requireView()) }
    /**
     * The adapter receives the presenter, so the presenter must be bound before the recycler is
     * configured.
     */
    private val reasonsListAdapter by bind.stuff { TicketReasonAdapter(presenter) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            deferTicket.content,
            deferTicket.loader,
            deferTicket.placeholder
        )
    }

    /**
     * Replaces the default dialog with one styled by ModalThemeV2.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalThemeV2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_defer_ticket, container, false)
    }

    /**
     * Both setup steps read the deferTicket binding, which can exist only after the inflated view
     * is attached to the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        configureViews()
    }

    override fun showLoader() {
        viewSwitcher.display(deferTicket.loader)
    }

    override fun setReasons(reasons: List<ReasonUi>) {
        // Switches to the content view first, so the list is visible whenever reasons arrive, even
        // right after a loader or an error.
        viewSwitcher.display(deferTicket.content)
        reasonsListAdapter.replaceItems(reasons)
    }

    override fun setButtonEnable() {
        deferTicket.button.isEnabled = true
    }

    override fun showDeferDate(formattedDate: String) {
        deferTicket.defferDate.setText(formattedDate)
    }

    /**
     * Network errors get the NetworkError placeholder and all other errors get ServiceError; both
     * variants receive the presenter.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(deferTicket.placeholder)
        val data = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        deferTicket.placeholder.fill(data)
    }

    override fun fillAlert(alertUi: AlertUi) {
        deferTicket.alert.fill(alertUi)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        // Both the initial date and the lower bound come from the presenter.
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    private fun configureRecycler() {
        with(deferTicket.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reasonsListAdapter

            // The divider decoration gets the adapter's viewTypes and the spacing_h dimension.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    reasonsListAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
        }
    }

    private fun configureViews() {
        deferTicket.topBar.setOnNavigationClickListener { presenter.onBack() }
        deferTicket.defferDate.setOnClickListener { presenter.onSelectDateClick() }
        // Reset to disabled each time the view is created, since only setButtonEnable turns it
        // back on.
        deferTicket.button.isEnabled = false
        deferTicket.button.setOnClickListener { presenter.onDeferClick() }
    }

    companion object {
        /**
         * Stores the id under KEY_TICKET_ID, the key the lazy ticketId lookup reads.
         */
        fun newInstance(ticketId: Long) = DeferTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_TICKET_ID, ticketId)
            }
        }

        private const val KEY_TICKET_ID = "TICKET_ID"
    }
}
