/*
 * Hosts one bank program of an old ticket on the shared BaseBankProgramFragment. newInstance
 * writes the three ids and the credit flag into the arguments bundle, and the lazy properties read
 * them back. The injector's module then wraps each value and binds it under its marker class. The
 * presenter is taken from the Toothpick scope through providePresenter, so it is built with
 * dependencies from that scope.
 */
package com.quararo.ticketsries.mortgageticketold.bankprogram

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.mortgageui.ticket.bankprogramold.BaseBankProgramFragment
import com.quararo.ticketsries.IsCredit
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.TicketProgramId
import com.quararo.ticketsries.TicketSpecialistId
import toothpick.config.Module

/**
 * One bank program of an old mortgage or credit ticket on the shared bank program screen; the
 * presenter gets the ticket, program and specialist ids and the credit flag as named
 * PrimitiveWrapper instances.
 */
internal class MortgageBankProgramFragment : BaseBankProgramFragment() {

    companion object {

        fun newInstance(ticketId: Long, programId: Long, specialistId: Long, isCredit: Boolean): MortgageBankProgramFragment {
            val fragment = MortgageBankProgramFragment()
            val bundle = Bundle()
            // These keys must match the ones the lazy properties read below; a key that is missing
            // reads back as 0, or as false for the flag.
            bundle.putLong("TICKET_ID", ticketId)
            bundle.putLong("PROGRAM_ID", programId)
            bundle.putLong("SPECIALIST_ID", specialistId)
            bundle.putBoolean("IS_CREDIT", isCredit)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The value is read on first use, which is inside the module block below. requireArguments
     * throws if the fragment was created without an arguments bundle, so build it through
     * newInstance.
     */
    private val ticketId: Long by lazy { requireArguments().getLong("TICKET_ID") }
    private val programId: Long by lazy { requireArguments().getLong("PROGRAM_ID") }
    private val specialistId: Long by lazy { requireArguments().getLong("SPECIALIST_ID") }
    private val isCredit: Boolean by lazy { requireArguments().getBoolean("IS_CREDIT") }

    @InjectPresenter
    override lateinit var presenter: MortgageBankProgramPresenter

    @ProvidePresenter
    fun providePresenter(): MortgageBankProgramPresenter {
        // Built by the scope rather than by a constructor call, so its dependencies come from that
        // scope.
        return scope.getInstance(MortgageBankProgramPresenter::class.java)
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // All four bindings share the PrimitiveWrapper type and differ only by name, so
                // the name class decides which value a consumer gets. For example, a dependency
                // named IsCredit receives the flag stored under IS_CREDIT.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketProgramId::class.java)
                    .toInstance(PrimitiveWrapper(programId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketSpecialistId::class.java)
                    .toInstance(PrimitiveWrapper(specialistId))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsCredit::class.java)
                    .toInstance(PrimitiveWrapper(isCredit))
            }
        )
    }
}
