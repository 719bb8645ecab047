/*
 * Shows the compilations "buy" ticket list with the same wiring as the all-tickets tab: the ticket
 * button and header are hidden, and a Moxy-injected TicketsListPresenter comes from the Toothpick
 * scope. That presenter is shared with basePresenter and the adapter. Only the list delegate bound
 * in injector differs, which makes the presenter work with BuyTicketsListDelegate.
 */
package com.quararo.ticketsries.compilationold.tabs.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.BuyTicketsListDelegate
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

class CompilationsBuyTicketsFragment: BaseTicketsListFragment() {
    /**
     * Deferred with lazy because presenter stays lateinit until Moxy injects it, and any earlier
     * read throws UninitializedPropertyAccessException.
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
        // Resolved from scope, so the presenter receives BuyTicketsListDelegate and the other
        // bindings that injector installs.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // COMPILATIONS is bound under the TicketsScreenType name, so only ScreenType
            // injections qualified with that name receive it.
            bind(ScreenType::class.java)
                .withName(TicketsScreenType::class.java)
                .toInstance(ScreenType.COMPILATIONS)
            bind(TicketsListPresenterDelegate::class.java).to(BuyTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    companion object {
        fun newInstance(): CompilationsBuyTicketsFragment {
            return CompilationsBuyTicketsFragment()

        }
    }
}
