/*
 * Shows the compilations "all" ticket list on top of BaseTicketsListFragment, with the ticket
 * button and the tickets header always hidden. Moxy injects a TicketsListPresenter built by
 * providePresenter from the Toothpick scope. basePresenter and the list adapter both hand on that
 * same presenter. The injector's module sets the screen type, the list delegate and the two
 * navigators that the presenter's graph receives.
 */
package com.quararo.ticketsries.compilationold.tabs.all

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.AllTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class CompilationsAllTicketsFragment: BaseTicketsListFragment() {

    /**
     * Lazy because presenter is lateinit and is set only by Moxy's injection. Reading it earlier
     * throws UninitializedPropertyAccessException, so the base class must not touch this before
     * then.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    override val ticketButtonAlwaysGone = true
    override val isTicketsHeaderAlwaysGone = true

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // The presenter comes from the Toothpick scope rather than a constructor, so its
        // dependencies follow the bindings installed in injector below.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.COMPILATIONS)
            // This delegate binding is the only line that differs from the buy tab's fragment.
            bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    companion object {
        fun newInstance(): CompilationsAllTicketsFragment {
            return CompilationsAllTicketsFragment()

        }
    }
}
