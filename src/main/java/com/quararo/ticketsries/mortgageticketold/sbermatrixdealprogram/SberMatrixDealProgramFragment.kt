/*
 * Hosts one matrix deal program of a ticket on the shared BaseBankProgramFragment. newInstance
 * stores the ticket, program and specialist ids in the arguments bundle, and the lazy properties
 * read them back. The injector's module binds each value as a wrapper under its own marker class.
 * The presenter comes from the Toothpick scope through providePresenter. Unlike the bank program
 * fragment, no credit flag is passed.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.mortgageui.ticket.bankprogramold.BaseBankProgramFragment
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketProgramId
import com.quararo.ticketsries.TicketSpecialistId
import toothpick.config.Module

/**
 * One bank program of a mortgage ticket on the shared bank program screen; the presenter gets the
 * three ids as named PrimitiveWrapper instances.
 */
internal class SberMatrixDealProgramFragment : BaseBankProgramFragment() {

    companion object {

        fun newInstance(ticketId: Long, programId: Long, specialistId: Long): SberMatrixDealProgramFragment {
            val fragment = SberMatrixDealProgramFragment()
            val bundle = Bundle()
            // These keys must match those the lazy properties read below; a key that is missing
            // reads back as 0.
            bundle.putLong("TICKET_ID", ticketId)
            bundle.putLong("PROGRAM_ID", programId)
            bundle.putLong("SPECIALIST_ID", specialistId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The value is read on first use, inside the module block below; requireArguments throws if
     * the fragment has no arguments bundle, so create it with newInstance.
     */
    private val ticketId: Long by lazy { requireArguments().getLong("TICKET_ID") }
    private val programId: Long by lazy { requireArguments().getLong("PROGRAM_ID") }
    private val specialistId: Long by lazy { requireArguments().getLong("SPECIALIST_ID") }

    @InjectPresenter
    override lateinit var presenter: SberMatrixDealProgramPresenter

    @ProvidePresenter
    fun providePresenter(): SberMatrixDealProgramPresenter {
        // Built by the scope rather than by a constructor call, so its dependencies come from that
        // scope.
        return scope.getInstance(SberMatrixDealProgramPresenter::class.java)
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // The three bindings share the PrimitiveWrapper type and differ only by name; for
                // example, a dependency named TicketProgramId receives the value stored under
                // PROGRAM_ID.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketProgramId::class.java)
                    .toInstance(PrimitiveWrapper(programId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketSpecialistId::class.java)
                    .toInstance(PrimitiveWrapper(specialistId))
            }
        )
    }
}
