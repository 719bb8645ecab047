/*
 * Shows a single contract ticket of the lawyer section; the presenter drives it through the
 * ContractTicketView callbacks. newInstance stores the ticket id in the arguments, and the
 * injector module hands that id and a scope-wide LawyerLoadedDocumentsHolder to the presenter
 * taken from the scope. The view switcher moves between loader, content and placeholder. showData
 * fills the title, dates, specialist, documents and comments, and each click there is passed back
 * to the presenter.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.internaltickets.juristic.JuristicTicketUi
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.JuristicTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.setSpecialistCard
import com.quararo.ticketsries.databinding.FragmentContractTicketBinding
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder
import toothpick.config.Module

class ContractTicketFragment : BaseMvpFragment(), ContractTicketView {

    @InjectPresenter
    lateinit var presenter: ContractTicketPresenter

    @ProvidePresenter
    fun providePresenter(): ContractTicketPresenter = scope.getInstance(ContractTicketPresenter::class.java)

    /**
     * The module reads juristicTicketId while it is built, so the fragment arguments must already
     * hold the id; the JuristicTicketId name keeps this Long binding apart from other
     * PrimitiveWrapper bindings.
     */
    override val injector = ToothpickInjector {
        installModules(object : Module() {
            init {
                bind(PrimitiveWrapper::class.java)
                    .withName(JuristicTicketId::class.java)
                    .toInstance(PrimitiveWrapper(juristicTicketId))
                bindSingletonInScope(LawyerLoadedDocumentsHolder::class)
            }
        })
    }

    /**
     * Reads the Long that newInstance stored under CONTRACT_TICKET_ID_NAME, once, on first use.
     */
    private val juristicTicketId: Long by lazy {
        val key = CONTRACT_TICKET_ID_NAME
        (arguments?.get(key)
            ?: NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Built from requireView, so it can be used only after onCreateView has returned a view.
     */
    private val contractTicket by bind.stuff { FragmentContractTicketBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(contractTicket.loader, contractTicket.content, contractTicket.placeholder)
    }

    companion object {
        fun newInstance(
            juristicTicketId: Long,
        ) = ContractTicketFragment().apply {
            arguments = Bundle().apply {
                putLong(CONTRACT_TICKET_ID_NAME, juristicTicketId)
            }
        }

        private const val CONTRACT_TICKET_ID_NAME = "CONTRACT_TICKET_ID"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_contract_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contractTicket.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    /**
     * Switches to the content first, then fills every section from the same ticket.
     */
    override fun showData(ticket: JuristicTicketUi) {
        viewSwitcher.display(contractTicket.content)

        contractTicket.topBar.setTitle(ticket.title)
        showDates(ticket)
        showSpecialist(ticket)
        showDocuments(ticket)
        showComments(ticket)
    }

    private fun showComments(ticket: JuristicTicketUi) {
        updateCommentsCount(ticket.commentsCount)
        contractTicket.comments.setOnClickListener(object : View.OnClickListener {
            private val delay = 2_000L
            private var lastClickTime: Long = 0

            // With the 2_000 ms delay, a click at 10_000 ms runs, one at 11_500 ms is dropped and
            // one at 12_100 ms runs. Only accepted clicks move lastClickTime, so dropped clicks do
            // not extend the wait. Each showData call installs a fresh listener, which resets the
            // window.
            override fun onClick(v: View) {
                // Ignore repeated clicks that come within the delay
                if (SystemClock.elapsedRealtime() - lastClickTime < delay)
                    return
                lastClickTime = SystemClock.elapsedRealtime()

                presenter.onCommentsClick()
            }
        })
    }


    override fun showLoader() {
        viewSwitcher.display(contractTicket.loader)
    }

    /**
     * Network errors get the network placeholder and every other throwable gets the service one;
     * in both cases the presenter is handed to the placeholder data.
     */
    override fun showPlaceholder(error: Throwable) {
        contractTicket.placeholder.run {
            viewSwitcher.display(this)
            if (error.isNetworkError()) {
                fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    /**
     * A positive count shows a counter, so 3 shows 3; zero or a negative count clears the right
     * slot.
     */
    override fun updateCommentsCount(count: Int) = contractTicket.comments.run {
        if (count > 0) {
            setItemRightFirst(CellV2Item.Counter(count, CounterStyle.Normal24NoBg))
        } else {
            setItemRightFirst(CellV2Item.None)
        }
    }

    private fun showDates(ticket: JuristicTicketUi) = contractTicket.run {
        createDateView.decorateTextSecond {
            setText(ticket.createdAt)
        }
        readyDateView.decorateTextSecond {
            setText(ticket.overAt)
        }
    }

    /**
     * Without a specialist, both texts are reset, the right item is cleared and the click listener
     * is removed, so nothing from an earlier specialist stays on the card.
     */
    private fun showSpecialist(ticket: JuristicTicketUi) = contractTicket.specialistCard.run {
        val specialist = ticket.responsibleSpecialist
        if (specialist != null) {
            setSpecialistCard(specialist) {
                presenter.onSpecialistClick(specialist.id, specialist.fio)
            }
        } else {
            decorateFirstText { setText(getString(R.string.shared_no_specialist)) }
            decorateSecondText { setText(getString(R.string.lawyer_ticket_heading)) }
            setItemRightSecond(CellV2Item.None)
            setOnClickListener(null)
        }
    }

    private fun showDocuments(ticket: JuristicTicketUi) = contractTicket.run {

        // For ["A", "B"] this gives "• A\n• B". With an empty list, contractList is left as it was.
        if (ticket.desiredDocuments.isNotEmpty()) {
            val desiredDocuments = ticket.desiredDocuments.joinToString(
                separator = "\n• ",
                prefix = "• "
            )
            contractList.setContent(desiredDocuments)
        }

        // The chevron and the click through to the loaded documents are added only when at least
        // one document is ready.
        if (ticket.readyDocumentsCount > 0) {
            contractLoadDocuments.setItemRightSecond(
                CellV2Item.IconRes(
                    R.drawable.ic_chevron_right,
                    ColorDesc.iconNormal
                )
            )

            contractLoadDocuments.setOnClickListener {
                presenter.onClickLoadDocuments()
            }
        }

        // The counter is set for any count, zero included.
        contractLoadDocuments.setItemRightFirst(
            CellV2Item.Counter(
                ticket.readyDocumentsCount,
                CounterStyle.Normal24NoBg
            )
        )
    }
}
