/*
 * Sets up the new-tickets tab of the tickets list by extending BaseTicketsListFragment. The
 * injector's module binds three things: ScreenType.DEFAULT under the TicketsScreenType name, the
 * new-tickets delegate, and a ticket-creation navigator. providePresenter resolves
 * TicketsListPresenter through that scope, and the binder stores the result in presenter.
 * basePresenter and the adapter both read that field.
 */
package com.quararo.ticketsries.tabsold.newtickets

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.NewTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigationold.NewTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class NewTicketsFragment : BaseTicketsListFragment() {

    /**
     * Filled in by NewTicketsFragment$$PresentersBinder; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter : TicketsListPresenter

    /**
     * The first access caches the bound presenter, so that access must come after binding.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    /**
     * Needs the bound presenter when it is created.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }
    override val ticketButtonAlwaysGone: Boolean = false

    /**
     * true tells the base class to keep the tickets header hidden on this tab.
     */
    override val isTicketsHeaderAlwaysGone: Boolean = true

    /**
     * Pulled from scope so the presenter is built with the bindings from injector.
     */
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
                Module().apply {

                    // Only ScreenType requests qualified by TicketsScreenType resolve to DEFAULT.
                    bind(ScreenType::class.java)
                            .withName(TicketsScreenType::class.java)
                            .toInstance(ScreenType.DEFAULT)

                    // Within this scope, the delegate and creation navigator interfaces resolve to
                    // the new-tickets implementations.
                    bind(TicketsListPresenterDelegate::class.java).to(NewTicketsListDelegate::class.java)
                    bind(CreateTicketNavigator::class.java).to(NewTicketNavigator::class.java)
                }
        )
    }

    companion object {
        fun newInstance(): NewTicketsFragment = NewTicketsFragment()
    }
}
