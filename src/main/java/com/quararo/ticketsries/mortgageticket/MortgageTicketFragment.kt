/*
 * Shows a mortgage, refinancing or consumer credit ticket. Its task id, type, parent-ticket flag
 * and ticket id come from the fragment arguments, and some of them are put into the Toothpick
 * scope from which MortgageTicketPresenter is built. The presenter drives the screen through the
 * MortgageTicketView callbacks: it switches between the loader, the content and the error
 * placeholder, and fills in the credit params, broker, status, parent ticket and comment count.
 * Taps on the top bar, comments, parent ticket, broker card and credit params views all go back to
 * the presenter.
 */
package com.quararo.ticketsries.mortgageticket

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.MortgageTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.databinding.FragmentMortgageTicketBinding
import com.quararo.ticketsries.dataspace.ticket.internaltickets.CreditParamsPreviewUi
import com.quararo.ticketsries.setSpecialistCard
import com.quararo.ticketsries.views.CreditParamsView

import toothpick.config.Module

class MortgageTicketFragment : BaseMvpFragment(), MortgageTicketView,
    CreditParamsView.ClickListener {

    companion object {
        /**
         * Puts the four values into the arguments bundle under the same keys that the arg
         * delegates below read, so a key changed in one place must be changed in the other.
         */
        fun newInstance(
            taskId: Long,
            typeId: Long,
            needShowParentTicket: Boolean,
            mortgageTicketId: Long
        ) = MortgageTicketFragment().apply {
            arguments = Bundle().apply {
                putLong("MORTGAGE_TASK_ID", taskId)
                putLong("MORTGAGE_TYPE_ID", typeId)
                putBoolean("NEED_SHOW_PARENT_TICKET", needShowParentTicket)
                putLong("MORTGAGE_TICKET_ID", mortgageTicketId)
            }
        }
    }

    private val taskId: Long by arg("MORTGAGE_TASK_ID")
    private val typeId: Long by arg("MORTGAGE_TYPE_ID")
    private val needShowParentTicket: Boolean by arg("NEED_SHOW_PARENT_TICKET")
    private val mortgageTicketId: Long by arg("MORTGAGE_TICKET_ID")
    /**
     * Built from requireView(), so the binding and the switcher work only after onCreateView has
     * returned a view.
     */
    private val mortgageTicket by bind.stuff { FragmentMortgageTicketBinding.bind(requireView()) }
    /**
     * Shows exactly one of the content, placeholder or loader views at a time.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            mortgageTicket.content,
            mortgageTicket.placeholder,
            mortgageTicket.loader
        )
    }

    @InjectPresenter
    lateinit var presenter: MortgageTicketPresenter

    @ProvidePresenter
    fun providePresenter(): MortgageTicketPresenter =
        scope.getInstance(MortgageTicketPresenter::class.java)

    /**
     * Gives the presenter's scope three named PrimitiveWrapper values; IsFromTicket is the
     * negation of needShowParentTicket, so false becomes true.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(
                    TaskId::class.java
                ).toInstance(PrimitiveWrapper(taskId))
                bind(PrimitiveWrapper::class.java).withName(
                    IsFromTicket::class.java
                ).toInstance(PrimitiveWrapper(needShowParentTicket.not()))
                bind(PrimitiveWrapper::class.java).withName(
                    MortgageTicketId::class.java
                ).toInstance(PrimitiveWrapper(mortgageTicketId))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mortgage_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mortgageTicket.topBar) {
            // Picks the heading from typeId, and any other or unknown type falls back to the
            // mortgage heading.
            val title = when (InternalTaskType.get(typeId)) {
                InternalTaskType.MORTGAGE -> R.string.mortgage_ticket_heading
                InternalTaskType.REFINANCE -> R.string.mortgage_ticket_refinancing
                InternalTaskType.CONSUMER_CREDIT -> R.string.consumer_credit_ticket_heading
                else -> R.string.mortgage_ticket_heading
            }
            // The chosen string is formatted with taskId, so the title carries the task number.
            setTitle(getString(title, taskId))
            setOnNavigationClickListener { presenter.onBack() }
        }

        mortgageTicket.comments.setMonkeyOnClickListener { presenter.onCommentsClick() }
    }

    override fun showParentTicket(parentTicketId: Long) {
        with(mortgageTicket.parentTicket) {
            setVisible()
            // The listener captures this parentTicketId, so each call rebinds the click to the
            // latest id.
            setMonkeyOnClickListener { presenter.onParentTicketClick(parentTicketId) }

            decorateTextFirst {
                setText(getString(R.string.shared_buying_ticket, parentTicketId.toString()))
            }
        }
    }

    override fun setTaskStatus(statusRes: Int) {
        mortgageTicket.topBar.setSubtitle(statusRes)
    }

    override fun setCreditParams(creditParams: List<CreditParamsPreviewUi>) {
        with(mortgageTicket) {
            // Clears the views from any earlier call and hides the empty label before rebuilding,
            // so repeated calls don't stack duplicates.
            creditParamsContainer.removeAllViews()
            emptyCreditParams.setVisible(false)
            // Every CreditParamsView gets the same flattened list of bank programs from all
            // entries, not only its own.
            val programList = creditParams.flatMap { it.bankProgramsList }.toList()

            // An empty list makes takeIf return null, so the elvis branch shows the empty label; a
            // non-empty list reaches forEachIndexed, which returns Unit and never triggers that
            // branch.
            creditParams.takeIf { it.isNotEmpty() }?.forEachIndexed { index, creditParamUi ->
                CreditParamsView(requireContext()).apply {
                    setCreditParams(creditParamUi, programList, this@MortgageTicketFragment)
                    creditParamsContainer.addView(this)
                    // Every view except the last gets a bottom margin: with three entries, indexes
                    // 0 and 1 get spacing_m and index 2 gets none.
                    if (index < creditParams.size - 1) {
                        applyMargins(bottom = R.dimen.spacing_m)
                    }
                }
            } ?: emptyCreditParams.setVisible()
        }
    }

    override fun showBroker(staff: SpecialistSpacePreviewUi?) {
        with(mortgageTicket.broker) {
            staff?.let {
                setSpecialistCard(it) {
                    presenter.onSpecialistClick(staff.id, staff.fio)
                }
            } ?: kotlin.run {
                decorateFirstText { setText(R.string.shared_no_specialist) }
                decorateSecondText { setText(R.string.mortgage_broker) }
                decorateSecondIcon { setVisible(false) }
                setOnClickListener(null)
            }
        }
    }

    override fun showScreen() {
        viewSwitcher.display(mortgageTicket.content)
    }

    override fun showError(error: Throwable) {
        with(mortgageTicket.placeholder) {
            viewSwitcher.display(this)
            // Network failures get the network placeholder, and any other throwable gets the
            // service error one; both are given the presenter.
            val data = if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
            fill(data)
        }
    }

    override fun showLoader() {
        viewSwitcher.display(mortgageTicket.loader)
    }

    /**
     * Called by each CreditParamsView through ClickListener and passed straight on to the
     * presenter.
     */
    override fun openProgramBankInfo(bankProgramIndex: Int) {
        presenter.openProgramBankInfo(bankProgramIndex)
    }

    override fun updateCommentsCount(count: Int) {
        with(mortgageTicket.comments) {
            // A positive count shows a counter badge, and zero or a negative count clears the
            // right slot.
            count.takeIf { it > 0 }?.run {
                setItemRightFirst(CellV2Item.Counter(this, CounterStyle.Normal24NoBg))
            } ?: setItemRightFirst(CellV2Item.None)
        }
    }
}
