/*
 * Shows the favorites tab as a tickets list on top of BaseTicketsListFragment. The MVP binder
 * calls providePresenter to pull TicketsListPresenter from the DI scope, then stores it in
 * presenter, which basePresenter and the adapter both read. The injector installs the bindings
 * that decide which list delegate and create-ticket navigator that scope hands out.
 */
package com.quararo.ticketsries.tabs.favorite

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.FavoritesTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.AllTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class FavoritesTicketsFragment : BaseTicketsListFragment() {

    /**
     * Assigned only by the generated binder's bind; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TicketsListPresenter

    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    /**
     * lazy defers reading the lateinit field to first access, so this works only if binding has
     * already run.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = false

    override val isTicketsHeaderAlwaysGone: Boolean = false

    // Scope bindings for the favorites tab
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Requests for ScreenType qualified by the TicketsScreenType name receive
            // ScreenType.DEFAULT.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.DEFAULT)
            bind(TicketsListPresenterDelegate::class.java).to(FavoritesTicketsListDelegate::class.java)
            // No TicketsListNavigator binding is installed here, unlike the lease tab.
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    companion object {
        fun newInstance(): FavoritesTicketsFragment {
            return FavoritesTicketsFragment()
        }
    }
}
