/*
 * Sets up the buy tab on the shared tickets list screen. Moxy fills presenter through
 * providePresenter, and basePresenter forwards it to the base class lazily. The Toothpick module
 * here mirrors the all-tickets tab, but it injects BuyTicketsListDelegate and BuyTicketNavigator.
 * It also binds TicketsListNavigator to TicketListNavigatorImpl, which the all-tickets tab's
 * module does not do.
 */
package com.quararo.ticketsries.tabs.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.BuyTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.BuyTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class BuyTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance() = BuyTicketsFragment()
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * lazy ensures presenter is read only after Moxy has assigned it. Accessing it earlier would
     * fail on the lateinit field.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // The presenter comes from the Toothpick scope, so its dependencies are resolved by that
        // scope's bindings.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val isTicketsHeaderAlwaysGone: Boolean = false

    override val ticketButtonAlwaysGone: Boolean = false

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Injection points asking for ScreenType named by TicketsScreenType receive
                // DEFAULT on this tab.
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.DEFAULT)
                bind(TicketsListPresenterDelegate::class.java).to(BuyTicketsListDelegate::class.java)
                // This binding supplies any TicketsListNavigator request for this tab with
                // TicketListNavigatorImpl.
                bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(BuyTicketNavigator::class.java)
            }
        )
    }
}
