/*
 * A tickets-list screen for sharing, fixed to ScreenType.SHARE_FILE and the buy-tickets delegate,
 * so it needs no arguments. Its injector binds that constant under the TicketsScreenType name,
 * together with the share list navigator and the all-ticket creation navigator. providePresenter
 * takes the presenter from the Toothpick scope, and the generated binder assigns it to the
 * presenter field. basePresenter and the adapter reach the presenter only through that field, so
 * they work only after the binder has run.
 */
package com.quararo.ticketsries.share.tabs.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.BuyTicketsListDelegate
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

class ShareBuyTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: TicketsListPresenter

    /**
     * lazy delays reading the lateinit presenter until the first access; reading it earlier
     * throws.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @ProvidePresenter(type = PresenterType.LOCAL)
    fun providePresenter(): TicketsListPresenter {
        // The presenter is resolved from the scope, so it sees the bindings installed by injector
        // below.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // The screen type is a constant here, not read from arguments as in
                // ShareAllTicketsFragment.
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.SHARE_FILE)
                bind(TicketsListPresenterDelegate::class.java).to(
                    BuyTicketsListDelegate::class.java
                )
                bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }

    /**
     * The adapter is handed the same presenter field, so it too depends on the binder having run
     * first.
     */
    override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = true

    override val isTicketsHeaderAlwaysGone: Boolean = true

    companion object {
        /**
         * No arguments Bundle is set, because this fragment reads nothing from its arguments.
         */
        fun newInstance(): ShareBuyTicketsFragment {
            return ShareBuyTicketsFragment()
        }
    }
}
