/*
 * Shows sale tickets inside the share flow as a list screen driven by a TicketsListPresenter
 * resolved from a dependency scope. Its injector module binds the screen type read from arguments,
 * the sale list delegate, the share navigator and the create-ticket navigator. The ticket button
 * and the tickets header stay hidden.
 */
package com.quararo.ticketsries.share.tabs.sale

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.SaleTicketsListDelegate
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

class ShareSaleTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Hands the base class the same injected presenter; lazy defers the read until the lateinit
     * field has been set.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Reading type here needs the SCREEN_TYPE argument, so the fragment must be built
                // with newInstance or given that argument.
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(this@ShareSaleTicketsFragment.type)
                bind(TicketsListPresenterDelegate::class.java).to(SaleTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }

    /**
     * newInstance stores the ordinal as an Int, and this reads it back and passes it to
     * ScreenType's index operator. It throws NullPointerException when the argument is absent.
     */
    private val type: ScreenType by lazy {
        ScreenType[
            (arguments?.get(SCREEN_TYPE_ARG)
                ?: throw NullPointerException("No argument for key [$SCREEN_TYPE_ARG] in ${javaClass.simpleName}")) as Int
        ]
    }

    override val ticketButtonAlwaysGone: Boolean = true
    override val isTicketsHeaderAlwaysGone: Boolean = true

    /**
     * The adapter is given the presenter, so it must not be created before the presenter is
     * injected, or the lateinit read throws.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff {
        TicketsListAdapter(presenter)
    }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter =
        scope.getInstance(TicketsListPresenter::class.java)

    companion object {
        private const val SCREEN_TYPE_ARG = "SCREEN_TYPE"

        // The screen type travels as its ordinal, which the type property turns back into a
        // ScreenType.
        fun newInstance(type: ScreenType): ShareSaleTicketsFragment = ShareSaleTicketsFragment()
            .also {
                it.arguments = Bundle().apply {
                    putInt(SCREEN_TYPE_ARG, type.ordinal)
                }
            }
    }
}
