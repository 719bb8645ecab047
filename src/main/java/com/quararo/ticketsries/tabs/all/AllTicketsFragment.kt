/*
 * Sets up the all-tickets tab on top of BaseTicketsListFragment. It supplies the presenter, the
 * adapter and the dependency bindings. Moxy obtains the presenter through providePresenter and
 * stores it in presenter. The lazy basePresenter then exposes that same instance to the base
 * class. injector installs a module that selects AllTicketsListDelegate and AllTicketNavigator and
 * marks the screen type as DEFAULT.
 */
package com.quararo.ticketsries.tabs.all

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.list.TicketsListPresenter
import com.quararo.ticketsries.navigation.AllTicketNavigator
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

open class AllTicketsFragment : BaseTicketsListFragment() {

    companion object {
        fun newInstance() = AllTicketsFragment()
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * lazy postpones reading presenter until first use. Reading it before Moxy has set the
     * lateinit field would throw.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // Resolving through the Toothpick scope means that scope's bindings supply the presenter's
        // dependencies, instead of the presenter being constructed here.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val isTicketsHeaderAlwaysGone = false

    override val ticketButtonAlwaysGone: Boolean = false

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Any injection point that asks for ScreenType qualified by the TicketsScreenType
                // name receives DEFAULT.
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.DEFAULT)
                // The delegate binding determines which TicketsListPresenterDelegate
                // implementation is injected for this tab.
                bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }
}
