/*
 * Shows one mortgage or consumer-credit ticket and forwards the user's taps on it to a presenter.
 * The ticket id and two flags arrive as fragment arguments. The id and the isMortgage flag are put
 * into the injection scope so that the presenter built from that scope receives them. The
 * presenter then pushes data back through the view methods: ticket info, matrix deal, credit
 * parameters, broker and parent ticket. A ViewSwitcher keeps exactly one of content, placeholder
 * or loader on screen. Most tappable rows use the same two-second click guard before calling the
 * presenter.
 */
package com.quararo.ticketsries.mortgageticketold

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.mortgageui.views.CreditParams
import com.quararo.mortgageui.views.CreditParamsView
import com.quararo.ticketsries.IsMortgage
import com.quararo.ticketsries.MortgageTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.ParentTicketPreviewUi
import com.quararo.ticketsries.databinding.FragmentMortgageTicketOldBinding
import com.quararo.ticketsries.mortgageold.MatrixDealUi
import com.quararo.ticketsries.setSpecialistCard
import toothpick.config.Module

/**
 * Passes itself as the click listener to every CreditParamsView that setCreditParams creates.
 */
class MortgageTicketFragment : BaseMvpFragment(), MortgageTicketView, CreditParamsView.ClickListener {

    /**
     * The MVP binder assigns this field through providePresenter, so it must not be read before
     * that binding has run.
     */
    @InjectPresenter
    lateinit var presenter: MortgageTicketPresenter

    /**
     * These three values are read from the arguments bundle that newInstance builds, so the key
     * constants must match on both sides.
     */
    private val mortgageTicketId: Long by arg(ARG_MORTGAGE_TICKET_ID)
    private val needShowParentTicket: Boolean by arg(ARG_NEED_SHOW_PARENT_TICKET)
    private val isMortgage: Boolean by arg(ARG_IS_MORTGAGE)
    /**
     * The binding is built from requireView(), so touching it before onCreateView has returned a
     * view throws.
     */
    private val mortgageTicket: FragmentMortgageTicketOldBinding by bind.stuff { FragmentMortgageTicketOldBinding.bind(requireView()) }
    /**
     * The switcher gets the content, placeholder and loader views; each display call shows one of
     * them.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(mortgageTicket.content, mortgageTicket.placeholder, mortgageTicket.loader) }

    /**
     * This reads the fragment arguments, so they must be set, as newInstance does, before
     * injection runs.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(MortgageTicketId::class.java).toInstance(PrimitiveWrapper(mortgageTicketId))
                bind(PrimitiveWrapper::class.java).withName(IsMortgage::class.java).toInstance(PrimitiveWrapper(isMortgage))
            }
        )
    }

    /**
     * The binder's providePresenter calls this, so the presenter always comes from the injection
     * scope configured above.
     */
    @ProvidePresenter
    fun providePresenter(): MortgageTicketPresenter = scope.getInstance(MortgageTicketPresenter::class.java)

    companion object {
        private const val ARG_MORTGAGE_TICKET_ID = "MORTGAGE_TICKET_ID"
        private const val ARG_NEED_SHOW_PARENT_TICKET = "NEED_SHOW_PARENT_TICKET"
        private const val ARG_IS_MORTGAGE = "IS_MORTGAGE"

        fun newInstance(
            ticketId: Long,
            needShowParentTicket: Boolean,
            isMortgage: Boolean
        ): MortgageTicketFragment {
            return MortgageTicketFragment().apply {
                arguments = bundleOf(
                    ARG_MORTGAGE_TICKET_ID to ticketId,
                    ARG_NEED_SHOW_PARENT_TICKET to needShowParentTicket,
                    ARG_IS_MORTGAGE to isMortgage
                )
            }
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_mortgage_ticket_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mortgageTicket.topBar.apply {
            // The title string is formatted with the ticket id, and the flag only chooses which
            // heading resource is used.
            if (isMortgage) {
                setTitle(getString(R.string.mortgage_ticket_heading, mortgageTicketId))
            } else {
                setTitle(getString(R.string.consumer_credit_ticket_heading, mortgageTicketId))
            }
            setOnNavigationClickListener { presenter.onBack() }
        }
    }

    /**
     * The Sber cell can only be clicked, and only shows a chevron, when the deal is approved. Its
     * divider and the approval-letter row both depend on a non-empty approval URL.
     */
    override fun setMatrixDealInfo(matrixDealUi: MatrixDealUi) {
        mortgageTicket.matrixDeal.setVisible()
        setMatrixDealParams(matrixDealUi.params)
        mortgageTicket.matrixDealSber.apply {
            setClickable(matrixDealUi.isApproved)
            setValue(matrixDealUi.rate)
            setDividerEnabled(matrixDealUi.mortgageApprovallUrl.isNotNullOrEmpty())
            decorateItemMeta(CellV2ItemPlace.RIGHT_FIRST) {
                setText(matrixDealUi.status.stringRes)
                setTextColor(matrixDealUi.status.textColor)
            }
            setItemRightSecond(
                if (matrixDealUi.isApproved) {
                    CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
                } else {
                    CellV2Item.None
                }
            )
            if (matrixDealUi.isApproved) {
                // Repeated clicks within two seconds are ignored
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(view: View) {
                        // For example, a click at 10000 ms followed by one at 11500 ms is dropped
                        // because the gap of 1500 is under 2000, while a click at 12100 ms goes
                        // through. The first click passes because elapsedRealtime counts from
                        // boot.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.openSberMatrixDeal(matrixDealUi.programId)
                    }
                })
            }
        }
        if (matrixDealUi.mortgageApprovallUrl.isNotNullOrEmpty()) {
            mortgageTicket.matrixNotificationLetter.setVisible()
            mortgageTicket.matrixNotificationLetter.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // orEmpty only satisfies the nullable type, because the surrounding check
                    // already ensured the URL is non-empty.
                    presenter.onShareLetterOfApprovalClick(matrixDealUi.mortgageApprovallUrl.orEmpty())
                }
            })
        }
    }

    /**
     * A blank stage hides its row, and a null status leaves any earlier subtitle in place. The
     * comment counter and its click handler are set on every call.
     */
    override fun setTicketInfo(currentStage: String?, status: String?, commentCount: Int) {
        with(mortgageTicket) {
            if (currentStage.isNullOrBlank()) {
                stage.setGone()
            } else {
                stage.decorateTextSecond {
                    setText(currentStage)
                }
            }
            if (status != null) {
                topBar.setSubtitle(status)
            }
            with(comments) {
                decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                    setNumber(commentCount)
                }
                setOnClickListener(object : View.OnClickListener {
                    private var mLastClickTime: Long = 0
                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                            return
                        }
                        mLastClickTime = SystemClock.elapsedRealtime()
                        presenter.onCommentsClick(isMortgage)
                    }
                })
            }
        }
    }

    /**
     * Nothing happens unless the needShowParentTicket argument was true, so the row keeps its
     * layout visibility otherwise.
     */
    override fun showParentTicket(parentTicket: ParentTicketPreviewUi) {
        if (!needShowParentTicket) return
        mortgageTicket.parentTicket.apply {
            setVisible()
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onParentTicketClick(parentTicket.id)
                }
            })
            decorateTextFirst {
                // The label is formatted from the parent ticket's type and its id as text.
                setText(getString(R.string.shared_texts_with_lattice, parentTicket.type, parentTicket.id.toString()))
            }
        }
    }

    /**
     * Old views are removed first so that repeated calls never stack duplicates. An empty list
     * hides the container and shows the empty-state view instead.
     */
    override fun setCreditParams(creditParams: List<CreditParams>) {
        with(mortgageTicket) {
            creditParamsContainer.setGone(creditParams.isEmpty())
            creditParamsContainer.removeAllViews()
            if (creditParams.isEmpty()) {
                emptyCreditParams.setVisible()
            } else {
                emptyCreditParams.setGone()
                creditParams.forEachIndexed { index, params ->
                    val view = CreditParamsView(requireContext()).apply {
                        setCreditParams(params, this@MortgageTicketFragment)
                    }
                    creditParamsContainer.addView(view)
                    // Every item except the last gets a bottom margin. With 3 items, indices 0 and
                    // 1 get spacing and index 2 does not.
                    if (index < creditParams.size - 1) {
                        view.applyMargins(bottom = R.dimen.spacing_m)
                    }
                }
            }
        }
    }

    /**
     * Without a specialist the card falls back to static texts and hides its icon. Its click
     * listener is cleared so that a handler from an earlier specialist does not stay active.
     */
    override fun showBroker(staff: SpecialistPreviewUi?) {
        with(mortgageTicket.broker) {
            if (staff != null) {
                setSpecialistCard(specialist = staff) {
                    presenter.onSpecialistClick(staff.id, staff.fio, isMortgage)
                }
            } else {
                decorateFirstText {
                    setText(R.string.shared_no_specialist)
                }
                decorateSecondText {
                    setText(R.string.mortgage_broker)
                }
                decorateSecondIcon {
                    setVisible(false)
                }
                setOnClickListener(null)
            }
        }
    }

    override fun showScreen() {
        viewSwitcher.display(mortgageTicket.content)
    }

    /**
     * The placeholder is always shown first. The error type then only picks between the
     * network-error and service-error contents, and both receive the presenter.
     */
    override fun showError(error: Throwable) {
        with(mortgageTicket) {
            viewSwitcher.display(placeholder)
            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    override fun showLoader() {
        viewSwitcher.display(mortgageTicket.loader)
    }

    /**
     * Adds this fragment's isMortgage flag before handing the id to the presenter.
     */
    override fun openProgramBankInfo(id: Long) = presenter.openProgramBankInfo(id, isMortgage)

    override fun goToShare(link: String) {
        requireContext().tryToShare(link)
    }

    /**
     * The params view is cleared before items are added, so a second call replaces the earlier
     * entries rather than appending to them. map is used only for its side effect, adding one item
     * per entry in the map's iteration order.
     */
    private fun setMatrixDealParams(params: Map<String, String>) {
        with(mortgageTicket.matrixDealParams) {
            setGone(params.isEmpty())
            clear()
            params.map { addItem(it.key, it.value) }
        }
    }
}
