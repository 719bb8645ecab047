/*
 * Shows the sale tab's tickets list on top of BaseTicketsListFragment, with a TicketsListPresenter
 * taken from the Toothpick scope. The injector installs a module that sets the screen type to
 * DEFAULT and binds the sale delegate and navigators, so the presenter resolved in
 * providePresenter is built with them. Moxy fills the lateinit presenter field through
 * SaleTicketsFragment$$PresentersBinder. basePresenter and the adapter read that field only when
 * first used.
 */
package com.quararo.ticketsries.tabsold.sale

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.SaleTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.SaleTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class SaleTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance(): SaleTicketsFragment {
            return SaleTicketsFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // The instance comes from the scope that the injector's module configured, so its
        // dependencies resolve to the sale bindings declared below.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val isTicketsHeaderAlwaysGone: Boolean = false
    override val ticketButtonAlwaysGone: Boolean = false

    /**
     * The lazy delegate defers reading the lateinit presenter until first access. Reading it
     * before Moxy binds it would throw UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    /**
     * The adapter is handed the same presenter instance, so the list and the screen share one
     * presenter.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val injector: ToothpickInjector = ToothpickInjector {

        val module = Module()
        // The binding is qualified by the TicketsScreenType name, so only injections requesting
        // that name receive DEFAULT.
        module.bind(ScreenType::class.java)
            .withName(TicketsScreenType::class.java)
            .toInstance(ScreenType.DEFAULT)

        // The list presenter's delegate resolves to the sale-specific implementation here, and the
        // two bindings below pick the navigators.
        module.bind(TicketsListPresenterDelegate::class.java).to(SaleTicketsListDelegate::class.java)
        module.bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
        module.bind(CreateTicketNavigator::class.java).to(SaleTicketNavigator::class.java)

        // Without this call the bindings above are not registered, and the lookup in
        // providePresenter would not receive these implementations.
        installModules(module)
    }
}
