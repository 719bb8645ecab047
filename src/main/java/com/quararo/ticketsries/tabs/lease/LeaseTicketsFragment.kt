/*
 * Shows the lease tab as a tickets list on top of BaseTicketsListFragment, with the same presenter
 * flow as the favorites tab: the MVP binder calls providePresenter to fetch TicketsListPresenter
 * from the DI scope, then assigns it to presenter, which basePresenter and the adapter read. Only
 * the injector differs, swapping in the lease list delegate, a list navigator and a lease-specific
 * create-ticket navigator.
 */
package com.quararo.ticketsries.tabs.lease

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.LeaseTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.LeaseTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class LeaseTicketsFragment : BaseTicketsListFragment() {

    /**
     * Set by the generated binder; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TicketsListPresenter

    /**
     * Resolved from the scope configured by injector below.
     */
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = false

    override val isTicketsHeaderAlwaysGone: Boolean = false

    // Scope bindings for the lease tab
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.DEFAULT)
            bind(TicketsListPresenterDelegate::class.java).to(LeaseTicketsListDelegate::class.java)
            // The favorites tab installs no such binding.
            bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
            // Ticket creation from this tab resolves to LeaseTicketNavigator rather than
            // AllTicketNavigator.
            bind(CreateTicketNavigator::class.java).to(LeaseTicketNavigator::class.java)
        })
    }

    companion object {
        fun newInstance(): LeaseTicketsFragment {
            return LeaseTicketsFragment()
        }
    }
}
