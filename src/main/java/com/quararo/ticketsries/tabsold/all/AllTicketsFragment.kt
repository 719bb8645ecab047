/*
 * Sets up the all-tickets tab by giving BaseTicketsListFragment its presenter, adapter and
 * visibility flags, plus a module that binds the screen type, the all-tickets delegate and the
 * create-ticket navigator. The presenter is set through the companion binder, which calls
 * providePresenter to resolve it from scope. No TicketsListNavigator binding is made in this
 * module.
 */
package com.quararo.ticketsries.tabsold.all

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigationold.AllTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

/**
 * Declared open, so subclasses can inherit these overrides and the injector module.
 */
open class AllTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy reads the lateinit presenter only on first access and then caches it. It must not be
     * read before the binder has set the presenter.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = false

    override val isTicketsHeaderAlwaysGone: Boolean = false

    override val injector = ToothpickInjector {
        installModules(object : Module() {
            val screenType = ScreenType.DEFAULT

            init {
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(screenType)
                bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        })
    }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    companion object {

        fun newInstance(): AllTicketsFragment {
            return AllTicketsFragment()
        }
    }
}
