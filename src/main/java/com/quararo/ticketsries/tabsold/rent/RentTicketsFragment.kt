/*
 * Shows the rent ticket list using the shared list fragment, presenter and adapter. Unlike the
 * recommendations screen, it keeps the tickets header and ticket button visible. Its injector
 * module binds the DEFAULT screen type, the rent list delegate, the list navigator and the rent
 * create-ticket navigator. providePresenter then resolves TicketsListPresenter from that scope.
 */
package com.quararo.ticketsries.tabsold.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.RentTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class RentTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy, so the lateinit presenter is read on first use. It must already have been set by the
     * binder at that point.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    /**
     * false lets the base fragment show the header and button, whereas the recommendations screen
     * forces both to stay gone.
     */
    override val isTicketsHeaderAlwaysGone: Boolean = false

    override val ticketButtonAlwaysGone: Boolean = false

    override val injector = ToothpickInjector {
        installModules(object : Module() {
            init {
                // No IsFromRecommendations flag is bound here, unlike the recommendations scope.
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.DEFAULT)
                bind(TicketsListPresenterDelegate::class.java).to(RentTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
                // RentTicketNavigator handles ticket creation for this list, where the
                // recommendations screen uses AllTicketNavigator.
                bind(CreateTicketNavigator::class.java).to(RentTicketNavigator::class.java)
            }
        })
    }

    /**
     * Invoked by the generated binder when the library needs a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    companion object {
        fun newInstance(): RentTicketsFragment = RentTicketsFragment()
    }
}
