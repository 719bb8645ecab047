/*
 * Sets up the sale tab of the tickets list by giving BaseTicketsListFragment its presenter,
 * adapter and visibility flags, plus a module that binds the sale delegate and navigators. The MVP
 * library sets the presenter field through the companion binder, which calls providePresenter.
 * That method resolves TicketsListPresenter from scope, where these bindings are meant to supply
 * what it is built from. The presenter must be set before basePresenter or the adapter is first
 * read.
 */
package com.quararo.ticketsries.tabs.sale

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.SaleTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.SaleTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

class SaleTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy waits until first use to read the lateinit field, then keeps that instance. Reading it
     * before the presenter is bound throws UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = false

    override val isTicketsHeaderAlwaysGone: Boolean = false

    override val injector = ToothpickInjector {
        installModules(
                object : Module() {
                    val screenType = ScreenType.DEFAULT

                    init {
                        // This is a named binding, so only injection points qualified with
                        // TicketsScreenType get ScreenType.DEFAULT.
                        bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(screenType)
                        bind(TicketsListPresenterDelegate::class.java).to(SaleTicketsListDelegate::class.java)
                        bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
                        // Unlike the all-tickets tab, this module also binds TicketsListNavigator,
                        // here to TicketListNavigatorImpl.
                        bind(CreateTicketNavigator::class.java).to(SaleTicketNavigator::class.java)
                    }
                }
        )
    }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    companion object {

        fun newInstance(): SaleTicketsFragment {
            return SaleTicketsFragment()
        }
    }
}
