/*
 * Builds the ticket-leasing list screen on BaseTicketsListFragment. The injector's Toothpick
 * module binds the screen type, the lease list delegate and two navigators, and providePresenter
 * resolves TicketsListPresenter from scope so it is built with those lease bindings. Moxy then
 * assigns the result to presenter, which basePresenter and the adapter both read. That field is
 * usable only after injection.
 */
package com.quararo.ticketsries.tabsold.lease

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.LeaseTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.LeaseTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class LeaseTicketsFragment: BaseTicketsListFragment() {

    companion object {
        fun newInstance()
                = LeaseTicketsFragment()
    }

    /**
     * Set by Moxy from providePresenter. It is lateinit, so any access before that assignment
     * throws.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    /**
     * Delegating through lazy postpones the read of presenter until first access, after Moxy has
     * filled it.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    /**
     * With both false, neither the ticket button nor the tickets header is forced hidden on this
     * screen.
     */
    override val ticketButtonAlwaysGone = false
    override val isTicketsHeaderAlwaysGone = false

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Bound under the TicketsScreenType name, so DEFAULT reaches only injection points
                // that request that qualifier.
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.DEFAULT)
                // Lease-specific bindings for the delegate and the CreateTicketNavigator. Together
                // they turn the shared TicketsListPresenter into the lease list.
                bind(TicketsListPresenterDelegate::class.java)
                    .to(LeaseTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java)
                    .to(TicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java)
                    .to(LeaseTicketNavigator::class.java)
            }
        )
    }
}
