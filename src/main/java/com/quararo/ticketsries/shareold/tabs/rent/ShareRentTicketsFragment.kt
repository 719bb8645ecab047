/*
 * Sets up the rent variant of the share-flow tickets list. Unlike the lease fragment, it takes no
 * arguments, and its screen type is fixed to ScreenType.SHARE_FILE. Its injector module binds
 * RentTicketsListDelegate together with the same share navigators. The presenter is resolved from
 * scope and assigned by the matching presenters binder before basePresenter or the adapter read
 * it.
 */
package com.quararo.ticketsries.shareold.tabs.rent

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.RentTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.AllTicketNavigator
import com.quararo.ticketsries.shareold.ShareListNavigatorImpl
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

/**
 * Экран Договоров для выгрузки файлов
 */
class ShareRentTicketsFragment : BaseTicketsListFragment() {

    /**
     * Assigned by the presenters binder's bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy, so the lateinit presenter is read only on first access, after binding.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // Takes the presenter from scope, so its dependencies come from that scope.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // A constant is bound, so this module needs no fragment arguments and cannot fail on a
            // missing key.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.SHARE_FILE)
            // This delegate is the only binding that differs in kind from the lease screen, apart
            // from the screen type.
            bind(TicketsListPresenterDelegate::class.java).to(RentTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    /**
     * Both flags override the base fragment so this screen hides the ticket button and the tickets
     * header.
     */
    override val ticketButtonAlwaysGone = true
    override val isTicketsHeaderAlwaysGone = true

    companion object {
        /**
         * Sets no arguments, because nothing in this fragment reads them.
         */
        fun newInstance(): ShareRentTicketsFragment {
            return ShareRentTicketsFragment()
        }
    }
}
