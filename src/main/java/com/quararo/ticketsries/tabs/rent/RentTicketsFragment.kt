/*
 * Displays the rent tickets list on top of the shared list fragment. It differs from the mortgage
 * tab only in its injected delegate and navigators, a ticket button that is not forced hidden, and
 * the default status selector. The injector bindings take effect when providePresenter pulls
 * TicketsListPresenter from the fragment's scope. The binder then stores that instance in
 * presenter.
 */
package com.quararo.ticketsries.tabs.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.RentTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

class RentTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance() = RentTicketsFragment()
    }

    /**
     * Deferred so that the lateinit presenter is read only after the binder has set it.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    override val ticketsListAdapter: TicketsListAdapter by getBind().stuff { TicketsListAdapter(presenter) }
    /**
     * False, so unlike the mortgage tab the ticket button is not forced to stay hidden.
     */
    override val ticketButtonAlwaysGone: Boolean = false
    override val isTicketsHeaderAlwaysGone: Boolean = false

    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(
                Module().apply {
                    // Qualified by TicketsScreenType, so only injection points carrying that name
                    // get ScreenType.DEFAULT.
                    bind(ScreenType::class.java)
                        .withName(TicketsScreenType::class.java)
                        .toInstance(ScreenType.DEFAULT)
                    // The rent delegate and navigators bound here are what separate this tab from
                    // the mortgage one.
                    bind(TicketsListPresenterDelegate::class.java)
                        .to(RentTicketsListDelegate::class.java)
                    bind(TicketsListNavigator::class.java)
                        .to(TicketListNavigatorImpl::class.java)
                    bind(CreateTicketNavigator::class.java)
                        .to(RentTicketNavigator::class.java)
                }
            )
        }

}
