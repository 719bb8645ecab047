/*
 * Shows the compilations tab that lists buy tickets, reusing the shared tickets list fragment. It
 * has the same structure as the all-tickets tab: one injector module sets the COMPILATIONS screen
 * type and the navigators and supplies the delegate that shapes the list. The binder fills the
 * presenter field before basePresenter and the adapter read it lazily.
 */
package com.quararo.ticketsries.compilation.tabs.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.BuyTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.AllTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class CompilationsBuyTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy, so the lateinit presenter is read only after the binder sets it; an earlier read
     * throws.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    /**
     * Shares the bound presenter instance with the adapter.
     */
    override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone = true

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Qualified by the TicketsScreenType name, so unnamed ScreenType requests do not
                // match this binding.
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.COMPILATIONS)
                // BuyTicketsListDelegate is the one binding that sets this tab apart from the
                // all-tickets tab.
                bind(TicketsListPresenterDelegate::class.java).to(BuyTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }

    override val isTicketsHeaderAlwaysGone: Boolean = true

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    companion object {
        // A plain constructor call, with no arguments or bundle, since the injector supplies all
        // settings.
        fun newInstance(): CompilationsBuyTicketsFragment {
            return CompilationsBuyTicketsFragment()
        }
    }
}
