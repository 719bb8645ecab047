/*
 * Sets up a share-flow tickets list screen whose screen type comes from the fragment arguments.
 * newInstance stores the type's ordinal under SCREEN_TYPE, and the lazy type property reads it
 * back. The injector module passes that type, under the TicketsScreenType name, into the
 * dependency graph along with the lease delegate and the share navigators. The presenter is
 * resolved from scope in providePresenter and assigned to the lateinit field by the matching
 * presenters binder; basePresenter and the adapter then use it.
 */
package com.quararo.ticketsries.shareold.tabs.lease

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.LeaseTicketsListDelegate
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

/**
 * Экран Договоров для выгрузки файлов
 */
class ShareLeaseTicketsFragment : BaseTicketsListFragment() {

    // The screen type is passed as its ordinal
    private val type: ScreenType by lazy { ScreenType.get(arguments?.get("SCREEN_TYPE") as Int? ?: throw NullPointerException("No argument for key [SCREEN_TYPE] in ${javaClass.simpleName}")) }

    /**
     * Assigned by the presenters binder's bind; any read before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * Lazy, so the lateinit presenter is read only on first access, which must come after binding;
     * after that the value stays fixed.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // Resolves the presenter from scope instead of constructing it, so its dependencies come
        // from that scope.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Reading type here does the argument lookup, so this throws NullPointerException if
            // the fragment was not created through newInstance.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(type)
            bind(TicketsListPresenterDelegate::class.java).to(LeaseTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    /**
     * Both flags override the base fragment so this screen hides the ticket button and the tickets
     * header.
     */
    override val ticketButtonAlwaysGone = true
    override val isTicketsHeaderAlwaysGone = true

    companion object {

        fun newInstance(type: ScreenType): ShareLeaseTicketsFragment {
            return ShareLeaseTicketsFragment().apply {
                // The key must match the one type reads; for example, an ordinal of 2 is stored
                // here and later passed to ScreenType.get(2).
                arguments = Bundle().apply { putInt("SCREEN_TYPE", type.ordinal) }
            }
        }
    }
}
