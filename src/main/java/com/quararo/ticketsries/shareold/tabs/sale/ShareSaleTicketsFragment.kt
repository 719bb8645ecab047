/*
 * Shows a ticket list for sharing, with the ticket button and the tickets header hidden.
 * newInstance stores a screen type as an ordinal in the arguments, and the fragment reads it back
 * lazily. The screen type is bound into a Toothpick module together with the sale list delegate
 * and the share and all-ticket navigators. The presenter is taken from the fragment's scope. The
 * base class reaches that same presenter through basePresenter, and the adapter is built with it
 * too.
 */
package com.quararo.ticketsries.shareold.tabs.sale

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.SaleTicketsListDelegate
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

class ShareSaleTicketsFragment : BaseTicketsListFragment() {

    /**
     * Reads back the ordinal that newInstance stored. A missing argument throws the
     * NullPointerException below, and a value that is not an Int fails the cast. An ordinal
     * outside the enum becomes DEFAULT. Example: newInstance(SHARE_FILE) stores 4, which reads
     * back as SHARE_FILE.
     */
    private val type by lazy {
        ScreenType.get(
            (arguments?.get(SCREEN_TYPE)
                ?: throw NullPointerException("No argument for key [$SCREEN_TYPE] in ${javaClass.simpleName}")) as Int
        )
    }

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * This is lazy so that presenter is read only on first use. Using it before the lateinit
     * presenter is assigned throws.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // The binder's providePresenter calls this method, so the presenter comes from the scope
        // rather than being built here.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    /**
     * The adapter gets the same presenter instance that the list screen uses.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = true
    override val isTicketsHeaderAlwaysGone: Boolean = true

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Reading type forces the lazy argument lookup, so the arguments must already be
                // set when the module is built.
                val screenType = type
                // This is bound under the TicketsScreenType name, so only injections that ask for
                // that name receive this value.
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(screenType)
                // This selects the sale variant of the list delegate for this screen.
                bind(TicketsListPresenterDelegate::class.java)
                    .to(SaleTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java)
                    .to(ShareListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java)
                    .to(AllTicketNavigator::class.java)
            }
        )
    }

    companion object {

        private const val SCREEN_TYPE: String = "SCREEN_TYPE"

        fun newInstance(type: ScreenType): ShareSaleTicketsFragment {
            val fragment = ShareSaleTicketsFragment()
            val args = Bundle().apply {
                // The ordinal is stored, so reordering ScreenType constants changes which type an
                // existing bundle restores.
                putInt(SCREEN_TYPE, type.ordinal)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
