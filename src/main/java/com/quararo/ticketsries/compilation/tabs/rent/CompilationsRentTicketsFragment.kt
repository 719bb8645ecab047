/*
 * Shows a compilations-tab ticket list backed by the rent delegate on top of the shared
 * ticket-list fragment. The module chooses the delegate and navigators that the scoped presenter
 * is built with, and the companion binder stores that presenter here. The adapter and
 * basePresenter both depend on that field, so binding has to happen before either is touched.
 */
package com.quararo.ticketsries.compilation.tabs.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.AllTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class CompilationsRentTicketsFragment : BaseTicketsListFragment() {
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.COMPILATIONS)
                // This rent delegate binding is the only one that differs from the lease tab.
                bind(TicketsListPresenterDelegate::class.java).to(RentTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java)
                    .to(CompilationsTicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }
    override val ticketButtonAlwaysGone: Boolean = true
    override val isTicketsHeaderAlwaysGone: Boolean = true
    /**
     * Filled in by the binder; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TicketsListPresenter
    /**
     * Each call asks the scope, so the module bindings decide the presenter's dependencies.
     */
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)
    /**
     * Reads presenter, so it may run only once the binder has assigned it.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    /**
     * Lazy so construction does not read the still-unset lateinit field; the first value is
     * cached.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }


    companion object {
        fun newInstance() = CompilationsRentTicketsFragment()

    }
}
