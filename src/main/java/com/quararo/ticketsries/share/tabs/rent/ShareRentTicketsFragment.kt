/*
 * Shows the tickets list for the SHARE_FILE screen with the rent delegate, and uses the same
 * navigator bindings as the lease tab. Unlike that tab it takes no arguments, because the screen
 * type is fixed inside the injector module. The presenter comes from scope and backs both
 * basePresenter and the adapter.
 */
package com.quararo.ticketsries.share.tabs.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.AllTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareListNavigatorImpl
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

// Список заявок (Шара) с делегатом RentTicketsListDelegate
class ShareRentTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // Resolved through scope, so anything it resolves comes from the module installed by
        // injector rather than from default construction.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    /**
     * Lazy delays reading the lateinit presenter until after the MVP binder has assigned it.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // With a constant type, every instance is configured identically, which is why
            // newInstance needs no arguments bundle.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.SHARE_FILE)
            bind(TicketsListPresenterDelegate::class.java).to(RentTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    /**
     * The adapter receives the same presenter instance that basePresenter exposes.
     */
    override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone = true

    override val isTicketsHeaderAlwaysGone = true

    companion object {
        fun newInstance() = ShareRentTicketsFragment()
    }
}
