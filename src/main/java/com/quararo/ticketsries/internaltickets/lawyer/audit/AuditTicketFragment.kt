/*
 * Shows one audit entry of a lawyer ticket. The two ticket ids come from the fragment arguments
 * and are bound into the Toothpick scope as named PrimitiveWrapper instances. AuditTicketPresenter
 * is resolved from that scope and sends the mapped AuditTicketUi back through showData. The
 * presenter field is filled by the generated binder, and the toolbar back arrow only forwards to
 * the presenter.
 */
package com.quararo.ticketsries.internaltickets.lawyer.audit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.extensions.setGone
import com.quararo.ticketsries.AuditTicketId
import com.quararo.ticketsries.LawyerTicketId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.internal.lawyer.audit.AuditTicketUi
import com.quararo.ticketsries.databinding.FragmentAuditTicketBinding
import toothpick.config.Module

internal class AuditTicketFragment : BaseMvpFragment(), AuditTicketView {

    /**
     * Read on first access, which happens when the injector module is built. A missing arguments
     * bundle or key throws NullPointerException, and a value stored under another type fails the
     * Long cast.
     */
    private val lawyerTicketId: Long by lazy {
        (arguments?.get("LAWYER_TICKET_ID")
            ?: throw NullPointerException("No argument for key [LAWYER_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val auditTicketId: Long by lazy {
        (arguments?.get("AUDIT_TICKET_ID")
            ?: throw NullPointerException("No argument for key [AUDIT_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * These names must match the names the presenter factory asks for, or the presenter cannot be
     * built.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(LawyerTicketId::class.java)
                .toInstance(PrimitiveWrapper(lawyerTicketId))
            bind(PrimitiveWrapper::class.java)
                .withName(AuditTicketId::class.java)
                .toInstance(PrimitiveWrapper(auditTicketId))
        })
    }

    lateinit var presenter: AuditTicketPresenter

    /**
     * Bound from requireView, so it may only be used once onCreateView has returned a view.
     */
    private val auditTicket: FragmentAuditTicketBinding by bind.stuff { FragmentAuditTicketBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_audit_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auditTicket.toolbar.setNavigationOnClickListener { presenter.onBackClick() }
    }

    fun providePresenter(): AuditTicketPresenter = scope.getInstance(AuditTicketPresenter::class.java)

    override fun showData(data: AuditTicketUi) {
        // With no last action its text view is hidden, while the comment is always set.
        data.lastAction?.let { auditTicket.lastAction.text = it } ?: auditTicket.lastAction.setGone()
        auditTicket.comment.text = data.comment
    }

    companion object
}
