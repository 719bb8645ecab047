/*
 * Builds the ticket-buying list screen on BaseTicketsListFragment. The injector's Toothpick module
 * binds the screen type, the list delegate and two navigators, and providePresenter pulls
 * TicketsListPresenter from scope so those buy bindings shape it. Moxy then stores that presenter
 * in the presenter field, and both basePresenter and the adapter read the field. Neither should be
 * touched before injection has run.
 */
package com.quararo.ticketsries.tabsold.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.BuyTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.BuyTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class BuyTicketsFragment: BaseTicketsListFragment() {

    companion object {
        fun newInstance()
                = BuyTicketsFragment()
    }

    /**
     * Filled by Moxy with the instance from providePresenter. As the field is lateinit, reading it
     * earlier throws.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    /**
     * lazy defers reading presenter until first use, so the base class can declare this before
     * Moxy has injected the field.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    /**
     * Both false, so this screen never forces the ticket button or the tickets header to stay
     * hidden.
     */
    override val ticketButtonAlwaysGone = false
    override val isTicketsHeaderAlwaysGone = false

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // A named binding: only injection points asking for ScreenType under the
                // TicketsScreenType name receive DEFAULT.
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.DEFAULT)
                // This binding and the CreateTicketNavigator one are what make the shared
                // presenter behave as the buy list.
                bind(TicketsListPresenterDelegate::class.java)
                    .to(BuyTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java)
                    .to(TicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java)
                    .to(BuyTicketNavigator::class.java)
            }
        )
    }
}
