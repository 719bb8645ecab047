/*
 * Shows one insurance ticket and switches its screen among a loader, the ticket content and an
 * error placeholder as the presenter calls showLoader, showContent and showError. The ticket id
 * comes from the fragment arguments. The injector binds that id into the scope from which
 * providePresenter resolves the presenter. showContent first reveals the scroll view, then fills
 * the status, program type, program list, comments counter and specialist card. The view helpers
 * run only after onCreateView has inflated the layout.
 */
package com.quararo.ticketsries.internaltickets.insurance

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.arg
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketUi
import com.quararo.ticketsries.databinding.FragmentInsuranceTicketBinding
import com.quararo.ticketsries.setSpecialistCard
import com.quararo.ticketsries.views.InsuranceProgramView
import toothpick.config.Module

class InsuranceTicketFragment : BaseMvpFragment(), InsuranceTicketView {
    @InjectPresenter
    lateinit var presenter: InsuranceTicketPresenter

    @ProvidePresenter
    fun providePresenter(): InsuranceTicketPresenter = scope.getInstance(InsuranceTicketPresenter::class.java)

    /**
     * Read from the arguments under TICKET_ID, so the fragment must be created through newInstance
     * or the key is absent.
     */
    private val ticketId: Long by arg(TICKET_ID)
    /**
     * Built from requireView(), so first access must come after onCreateView has returned the
     * inflated layout.
     */
    private val insuranceTicket by bind.stuff { FragmentInsuranceTicketBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff { ViewSwitcher(insuranceTicket.scroll, insuranceTicket.placeholder, insuranceTicket.loader) }

    /**
     * Binds the ticket id, wrapped and named by TicketId, into the same scope that
     * providePresenter draws the presenter from.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply { bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId)) })
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        fun newInstance(ticketId: Long): InsuranceTicketFragment = InsuranceTicketFragment().apply {
            arguments = Bundle().apply { putLong(TICKET_ID, ticketId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_insurance_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insuranceTicket.topBar.apply {
            setTitle(getString(R.string.insurance_ticket_heading, ticketId))
            setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    override fun showContent(data: InsuranceTicketUi) {
        viewSwitcher.display(insuranceTicket.scroll)
        setStatus(data)
        setProgramType(data)
        setPrograms(data)
        setComments(data)
        showSpecialist(data)
    }

    override fun showError(error: Throwable) {
        insuranceTicket.placeholder.apply {
            viewSwitcher.display(this)
            // Network failures get the NetworkError placeholder and every other throwable gets
            // ServiceError; both receive the presenter.
            fill(if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter))
        }
    }

    private fun setComments(ui: InsuranceTicketUi) {
        insuranceTicket.commentsView.apply {
            decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                setNumber(ui.commentsCount)
            }
            // Ignores repeated clicks within two seconds
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCommentsClick()
                }
            })
        }
    }

    override fun showLoader() {
        viewSwitcher.display(insuranceTicket.loader)
    }

    private fun setStatus(ui: InsuranceTicketUi) {
        // With a null status the subtitle is left untouched, so a subtitle from earlier data stays
        // visible.
        ui.status?.let { insuranceTicket.topBar.setSubtitle(it) }
    }

    private fun setProgramType(ui: InsuranceTicketUi) {
        insuranceTicket.programTypeNameView.setValue(ui.programTypeName)
    }

    private fun setPrograms(ui: InsuranceTicketUi) {
        // The list is cleared and re-shown on every call, so repeated showContent neither
        // duplicates program views nor stays hidden after an earlier empty list.
        insuranceTicket.programsLayout.removeAllViews()
        insuranceTicket.programsLayout.visibility = View.VISIBLE
        insuranceTicket.programsTitle.visibility = View.VISIBLE
        if (ui.programs.isEmpty()) hidePrograms() else ui.programs.forEachIndexed { ind, program ->
            InsuranceProgramView(requireContext()).apply {
                setData(program)
                insuranceTicket.programsLayout.addView(this)
                // Only items before the last get a bottom margin; with 3 programs, indices 0 and 1
                // get spacing_m and index 2 gets none.
                if (ind < ui.programs.size - 1)
                    applyMargins(bottom = R.dimen.spacing_m)
            }
        }
    }

    private fun hidePrograms() {
        insuranceTicket.programsLayout.setGone()
        insuranceTicket.programsTitle.setGone()
    }

    private fun showSpecialist(ui: InsuranceTicketUi) {
        val titleString = getString(R.string.insurance_ticket_specialist)
        if (ui.specialist != null) {
            insuranceTicket.specialist.setSpecialistCard(ui.specialist) {
                presenter.onSpecialistClick(ui.specialist.id, ui.specialist.fio)
            }
        } else insuranceTicket.specialist.apply {
            decorateFirstText {
                setText(getString(R.string.shared_no_specialist))
            }
            decorateSecondText {
                setText(titleString)
            }
            decorateSecondIcon {
                setVisible(false)
            }
            setOnClickListener(null)
        }
    }

}
