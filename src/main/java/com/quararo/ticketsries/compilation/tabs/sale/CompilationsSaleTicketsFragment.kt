/*
 * Shows the compilations "sale" tab by reusing the shared ticket list fragment, with its ticket
 * button and tickets header always hidden. All behaviour specific to this tab comes from the
 * injector module, which selects the sale delegate, the compilation navigators and the
 * COMPILATIONS screen type. The presenter is resolved from that configured scope, then serves both
 * as the base presenter and as the adapter's presenter.
 */
package com.quararo.ticketsries.compilation.tabs.sale

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.SaleTicketsListDelegate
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

class CompilationsSaleTicketsFragment : BaseTicketsListFragment() {

    companion object {
        /**
         * Takes no arguments because everything the screen needs comes from the injector bindings,
         * not from fragment arguments.
         */
        fun newInstance() =
                CompilationsSaleTicketsFragment()
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(TicketsListPresenter::class.java)

    /**
     * Lazy so the lateinit presenter is read only on first use, after Moxy has assigned it;
     * reading it earlier would throw.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone = true
    override val isTicketsHeaderAlwaysGone = true

    // Binds the compilations screen type, sale delegate and navigators into the fragment scope
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Bound under the TicketsScreenType name, so only injections asking for that name
            // receive COMPILATIONS.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.COMPILATIONS)
            bind(TicketsListPresenterDelegate::class.java).to(SaleTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

}
