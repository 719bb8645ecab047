/*
 * Displays the mortgage tickets list by reusing the shared list fragment and swapping in
 * mortgage-specific parts. providePresenter resolves TicketsListPresenter from the fragment's
 * scope, so the delegate and navigators bound in injector shape it. The binder then stores it in
 * presenter, which basePresenter and the adapters read later. Unlike the rent tab, it hides the
 * ticket button and replaces the status selector adapter.
 */
package com.quararo.ticketsries.tabs.mortgage

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.MortgageTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.MortgageTicketsListNavigatorImpl
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.MortgageTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.views.MortgageTicketStatusSelectorAdapter
import com.quararo.ticketsries.views.TicketStatusSelectorAdapter

import toothpick.config.Module

class MortgageTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance() = MortgageTicketsFragment()
    }

    /**
     * Lazy so the lateinit presenter is read on first access, after the binder assigns it; any
     * earlier access throws.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @Suppress("unused")
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    override val ticketsListAdapter: TicketsListAdapter
            by getBind().stuff { TicketsListAdapter(presenter) }
    /**
     * True here but false for rent, so the mortgage list never shows the ticket button.
     */
    override val ticketButtonAlwaysGone: Boolean = true
    override val isTicketsHeaderAlwaysGone: Boolean = false
    override val selectorAdapter: TicketStatusSelectorAdapter
            by getBind().stuff { MortgageTicketStatusSelectorAdapter(statusSelector) }

    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(
                Module().apply {
                    // Named binding: only injection points qualified with TicketsScreenType
                    // receive ScreenType.DEFAULT.
                    bind(ScreenType::class.java)
                        .withName(TicketsScreenType::class.java)
                        .toInstance(ScreenType.DEFAULT)
                    // The mortgage delegate and navigators bound here are what set this list
                    // apart; changing them alters list behaviour without touching the fragment.
                    bind(TicketsListPresenterDelegate::class.java)
                        .to(MortgageTicketsListDelegate::class.java)
                    bind(CreateTicketNavigator::class.java)
                        .to(MortgageTicketNavigator::class.java)
                    bind(TicketsListNavigator::class.java)
                        .to(MortgageTicketsListNavigatorImpl::class.java)
                }
            )
        }

}
