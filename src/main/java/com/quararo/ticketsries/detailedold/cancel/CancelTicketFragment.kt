/*
 * Cancel-ticket dialog that CancelTicketPresenter drives through the CancelTicketView calls below.
 * The presenter switches the screen between the loader, the reasons list with the cancel button,
 * and the placeholder, and it fills the alert. The ticket id travels from newInstance's arguments
 * into the injector's module. providePresenter then builds the presenter from that scope. Reason
 * rows go through an adapter that is handed the presenter, and the cancel button reaches the
 * presenter only through a two-second tap filter.
 */
package com.quararo.ticketsries.detailedold.cancel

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
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentCancelTicketBinding
import com.quararo.ticketsries.detailed.TicketReasonAdapter
import com.quararo.ticketsries.detailed.cancel.CancelTicketView
import toothpick.config.Module

/**
 * The old ticket card's cancel dialog (a non-space city): the reasons list with the cancel button.
 * Its presenter reports failures through the alert, so the placeholder only stands for an error
 * state.
 */
class CancelTicketFragment : BaseMvpDialogFragment(), CancelTicketView {

    companion object {

        private const val TICKET_ID = "TICKET_ID"

        /**
         * The id travels only in the arguments Bundle, which Android restores when it recreates
         * the fragment, so create the dialog through this factory and not the bare constructor.
         */
        fun newInstance(ticketId: Long): CancelTicketFragment =
            CancelTicketFragment().apply { arguments = Bundle().apply { putLong(TICKET_ID, ticketId) } }
    }

    @InjectPresenter
    lateinit var presenter: CancelTicketPresenter

    @ProvidePresenter
    fun providePresenter(): CancelTicketPresenter = scope.getInstance(CancelTicketPresenter::class.java)

    /**
     * Read lazily, first inside the injector's module. A missing argument throws
     * NullPointerException, and a stored value of another type fails the cast.
     */
    private val ticketId: Long by lazy {
        arguments?.get(TICKET_ID) as Long?
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")
    }

    /**
     * Binds the ticket id as a PrimitiveWrapper named TicketId, so objects built from this scope
     * can receive it by that name.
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
     * Uses a plain Dialog themed with ModalThemeV2.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cancel_ticket, container, false)
    }

    /**
     * requireView throws until onCreateView has returned a view, so these bound values must only
     * be touched from onViewCreated on.
     */
    private val cancelTicket by bind.stuff { FragmentCancelTicketBinding.bind(requireView()) }

    private val reasonsListAdapter by bind.stuff { TicketReasonAdapter(presenter) }

    /**
     * Holds the loader, the list, the placeholder and the button, which the show methods below
     * switch among.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            cancelTicket.loader,
            cancelTicket.cancelTicketReasonsList,
            cancelTicket.placeholder,
            cancelTicket.cancelTicketCancelButton
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelTicket.apply {
            // The navigation tap only tells the presenter, and closing is left to it.
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            cancelTicketReasonsList.apply {
                adapter = reasonsListAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // Dividers take the adapter's viewTypes and are spaced by spacing_h.
                addItemDecoration(
                    CustomDividerItemDecoration(requireContext(), reasonsListAdapter.viewTypes, R.dimen.spacing_h)
                )
            }
            // Ignores taps that come within two seconds of the previous one.
            cancelTicketCancelButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a tap at elapsed 10000 ms passes and stores 10000. One at 11500
                    // (1500 < 2000) is dropped without moving the stored time, and one at 12100
                    // passes. Because the stored time starts at 0, the first tap passes once the
                    // device has been up two seconds.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCancelClick()
                }
            })
        }
    }

    override fun showLoader() {
        viewSwitcher.display(cancelTicket.loader)
    }

    override fun fillAlert(ui: AlertUi) {
        cancelTicket.alert.fill(ui)
    }

    override fun showReasons(data: List<ReasonUi>) {
        // The list and the button are made visible together, then the list is filled.
        viewSwitcher.displayViews(cancelTicket.cancelTicketReasonsList, cancelTicket.cancelTicketCancelButton)
        reasonsListAdapter.replaceItems(data)
    }

    /**
     * The throwable is not read, so every failure shows the same placeholder.
     */
    override fun showError(error: Throwable?) {
        viewSwitcher.display(cancelTicket.placeholder)
    }
}
