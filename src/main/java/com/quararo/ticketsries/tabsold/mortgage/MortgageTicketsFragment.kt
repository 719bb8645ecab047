/*
 * Sets up the mortgage tab of the tickets list on top of BaseTicketsListFragment. The injector
 * installs a module with three jobs: a named ScreenType binding, a mortgage delegate, and two
 * mortgage navigators. providePresenter resolves TicketsListPresenter from the scope, so it is
 * built with those bindings in place. The binder then stores it in presenter. basePresenter and
 * the list adapter both read presenter, so neither may be accessed before binding.
 */
package com.quararo.ticketsries.tabsold.mortgage

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.MortgageTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.MortgageTicketsListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.MortgageTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.viewsold.MortgageTicketStatusSelectorAdapter
import com.quararo.ticketsries.viewsold.TicketStatusSelectorAdapter
import toothpick.config.Module

class MortgageTicketsFragment : BaseTicketsListFragment() {

    /**
     * Assigned by MortgageTicketsFragment$$PresentersBinder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter : TicketsListPresenter

    /**
     * lazy caches the first read, so the base class keeps seeing the instance that was bound when
     * it first asked.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    /**
     * The adapter is built with the presenter, so its creation also depends on the presenter
     * having been bound.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    /**
     * false means the base class is not told to hide the ticket button permanently.
     */
    override val ticketButtonAlwaysGone : Boolean = false

    override val isTicketsHeaderAlwaysGone: Boolean  = false

    /**
     * Wraps the base fragment's statusSelector in the mortgage-specific selector adapter.
     */
    override val selectorAdapter: TicketStatusSelectorAdapter by bind.stuff {
        MortgageTicketStatusSelectorAdapter(statusSelector)
    }

    /**
     * Resolving through scope lets the presenter receive the bindings that injector installs.
     */
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
                Module().apply {
                    // Qualified binding: only requests for ScreenType named by TicketsScreenType
                    // receive DEFAULT.
                    bind(ScreenType::class.java)
                            .withName(TicketsScreenType::class.java)
                            .toInstance(ScreenType.DEFAULT)

                    // Any class resolved in this scope that asks for these interfaces gets the
                    // mortgage implementations.
                    bind(TicketsListPresenterDelegate::class.java).to(MortgageTicketsListDelegate::class.java)
                    bind(CreateTicketNavigator::class.java).to(MortgageTicketNavigator::class.java)
                    bind(TicketsListNavigator::class.java).to(MortgageTicketsListNavigatorImpl::class.java)
                }
        )
    }


    companion object {
        /**
         * Takes no arguments, so the fragment carries no arguments bundle.
         */
        fun newInstance(): MortgageTicketsFragment = MortgageTicketsFragment()
    }
}
