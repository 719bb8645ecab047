package com.quararo.ticketsries.shareold.tabs.buy

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.BuyTicketsListDelegate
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

class ShareBuyTicketsFragment: BaseTicketsListFragment() {


    /**
     * Lazy so that the lateinit presenter is read only after the binder has assigned it.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val ticketsListAdapter by getBind().stuff {
        TicketsListAdapter(presenter)
    }

    override val ticketButtonAlwaysGone: Boolean = true

    override val isTicketsHeaderAlwaysGone: Boolean = true

    /**
     * The screen type is a constant here, so this block does not depend on fragment arguments.
     */
    override val injector = ToothpickInjector {
        val args = ScreenType.SHARE_FILE

        installModules(Module().apply {
            bind (ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(args)
            // This binding is the only one that differs from the all-tickets share screen apart
            // from the fixed type.
            bind(TicketsListPresenterDelegate::class.java).to(BuyTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    /**
     * Set by the presenters binder before any lazy property reads it.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Called by the binder to obtain the presenter from the scope instead of constructing it
     * directly.
     */
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = getScope().getInstance(TicketsListPresenter::class.java)


    companion object {
        // Sets no arguments, because nothing in this fragment reads them.
        fun newInstance(): ShareBuyTicketsFragment {
            return ShareBuyTicketsFragment()
        }
    }

}
