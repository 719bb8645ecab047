/*
 * Shows the compilations-screen tickets list backed by the rent delegate, with the ticket button
 * and the tickets header both fixed as hidden. The injector's module binds the screen type, the
 * list delegate and the navigators. Moxy then gets the presenter through providePresenter, which
 * resolves it from scope, and stores it in presenter. The adapter and basePresenter both read
 * presenter, so neither may be touched before that assignment.
 */
package com.quararo.ticketsries.compilationold.tabs.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.AllTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

class CompilationsRentTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance() = CompilationsRentTicketsFragment()
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Built from presenter, so it must first be accessed only after Moxy has set that lateinit
     * field.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    /**
     * Lazy so the field is read on first use, because reading the lateinit presenter during
     * construction would throw UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketButtonAlwaysGone: Boolean = true

    override val isTicketsHeaderAlwaysGone: Boolean = true

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Named binding: only ScreenType injection points qualified with TicketsScreenType
                // receive COMPILATIONS.
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.COMPILATIONS)
                // This rent delegate is the only binding that differs from the lease tab, so the
                // same presenter class lists rent data here.
                bind(TicketsListPresenterDelegate::class.java).to(RentTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // Moxy reaches this through the binder's providePresenter only when it needs a new
        // presenter instance.
        return scope.getInstance(TicketsListPresenter::class.java)
    }
}
