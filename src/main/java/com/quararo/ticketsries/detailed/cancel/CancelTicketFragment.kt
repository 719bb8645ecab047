/*
 * Shows the ticket-cancellation dialog and acts as the view for CancelTicketPresenter. The ticket
 * id passes from newInstance through the arguments bundle into a Toothpick module, so the
 * presenter resolved from scope can receive it. The presenter drives the screen through
 * showLoader, showReasons and showError. Each of these uses one ViewSwitcher to pick which views
 * are visible. The toolbar, cancel button, adapter and placeholders all report back to the
 * presenter.
 */
package com.quararo.ticketsries.detailed.cancel

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCancelTicketBinding
import com.quararo.ticketsries.detailed.TicketReasonAdapter
import toothpick.config.Module

class CancelTicketFragment : BaseMvpDialogFragment(), CancelTicketView {

    companion object {

        private const val TICKET_ID = "TICKET_ID"

        /**
         * Keeps the id in the arguments bundle so it survives fragment recreation; ticketId reads
         * it back under the same key.
         */
        fun newInstance(ticketId: Long): CancelTicketFragment =
            CancelTicketFragment().apply { arguments = Bundle().apply { putLong(TICKET_ID, ticketId) } }
    }

    @InjectPresenter
    lateinit var presenter: CancelTicketPresenter

    @ProvidePresenter
    fun providePresenter(): CancelTicketPresenter = scope.getInstance(CancelTicketPresenter::class.java)

    /**
     * Read lazily, on first use when the injector module is built; if the key is absent the cast
     * gives null and a NullPointerException naming the key and class is thrown.
     */
    private val ticketId: Long by lazy {
        arguments?.get(TICKET_ID) as Long?
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")
    }

    /**
     * Binds this fragment's id, wrapped and qualified by the TicketId name, so a PrimitiveWrapper
     * requested with that name in this scope resolves to it.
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

    /**
     * Uses a plain Dialog with the ModalThemeV2 style in place of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cancel_ticket, container, false)
    }

    /**
     * Binds to the already inflated view, so it can only be used after onCreateView has returned;
     * requireView throws before then.
     */
    private val cancelTicket by bind.stuff { FragmentCancelTicketBinding.bind(requireView()) }

    /**
     * The adapter is handed the presenter so its items can call back into it.
     */
    private val reasonsListAdapter by bind.stuff { TicketReasonAdapter(presenter) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    override fun showLoader() {
        viewSwitcher.display(cancelTicket.loader)
    }

    override fun fillAlert(ui: AlertUi) {
        cancelTicket.alert.fill(ui)
    }

    override fun showReasons(data: List<ReasonUi>) {
        // The list and cancel button are shown together; the loader and placeholder are hidden.
        viewSwitcher.displayViews(cancelTicket.cancelTicketReasonsList, cancelTicket.cancelTicketCancelButton)
        reasonsListAdapter.replaceItems(data)
    }

    override fun showError(error: Throwable?) {
        viewSwitcher.display(cancelTicket.placeholder)
        // Network failures get the network placeholder; any other error, including null, gets the
        // service placeholder, and both are given the presenter.
        val placeholderData = if (error?.isNetworkError() == true) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        cancelTicket.placeholder.fill(placeholderData)
    }

    /**
     * Lists all four state views, so display or displayViews hides whichever of them are not
     * passed.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            cancelTicket.loader,
            cancelTicket.cancelTicketReasonsList,
            cancelTicket.placeholder,
            cancelTicket.cancelTicketCancelButton
        )
    }

    /**
     * Called from onViewCreated, after the binding's view exists.
     */
    private fun configureViews() {
        cancelTicket.apply {
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            cancelTicketReasonsList.apply {
                adapter = reasonsListAdapter
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(
                    CustomDividerItemDecoration(
                        requireContext(),
                        reasonsListAdapter.viewTypes,
                        R.dimen.spacing_h
                    )
                )
            }
            // Ignores taps that come within two seconds of the previous one.
            cancelTicketCancelButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: after a tap at 9000 ms, a tap at 10000 ms differs by 1000 and is
                    // dropped; one at 11500 ms passes and becomes the new reference.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCancelClick()
                }
            })
        }
    }
}
