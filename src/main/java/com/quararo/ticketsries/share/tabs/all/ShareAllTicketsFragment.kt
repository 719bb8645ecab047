/*
 * A tickets-list screen used while sharing, whose screen type arrives in the fragment arguments as
 * an enum ordinal. newInstance stores that ordinal, and the lazy type property reads it back when
 * the injector's module binds it under the TicketsScreenType name, next to the all-tickets
 * delegate, the share list navigator and the all-ticket creation navigator. providePresenter takes
 * the presenter from the Toothpick scope, and the generated binder assigns it to the presenter
 * field. basePresenter and the adapter reach the presenter only through that field, so they work
 * only after the binder has run.
 */
package com.quararo.ticketsries.share.tabs.all

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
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
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.share.ShareListNavigatorImpl
import com.quararo.ticketsries.tabs.ScreenType

import toothpick.config.Module

class ShareAllTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter(type = PresenterType.LOCAL)
    lateinit var presenter: TicketsListPresenter

    /**
     * lazy delays reading the lateinit presenter until the first access; reading it before the
     * binder assigns it throws.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    @ProvidePresenter(type = PresenterType.LOCAL)
    fun providePresenter(): TicketsListPresenter {
        // The presenter is built from the scope, so it receives the bindings installed by injector
        // below.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    /**
     * Throws NullPointerException if the fragment was created without the "SCREEN_TYPE" argument,
     * and a cast error if the stored value is not an Int.
     */
    private val type by lazy {
        val key = "SCREEN_TYPE"
        val typeInt =
            arguments?.get(key) ?: throw NullPointerException(
                "No argument for key [$key] " +
                        "in ${this::class.java.simpleName}"
            )
        // The int stored by newInstance, for example the ordinal 2, is passed to ScreenType.get
        // here.
        ScreenType.get(typeInt as Int)
    }

    /**
     * Reading type while this module is built needs the arguments, so newInstance must have set
     * them before the injector runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java)
                    .toInstance(type)
                bind(TicketsListPresenterDelegate::class.java).to(
                    AllTicketsListDelegate::class.java
                )
                bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        )
    }

    override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone: Boolean = true

    override val isTicketsHeaderAlwaysGone: Boolean = true

    companion object {
        fun newInstance(
            type: ScreenType
        ) = ShareAllTicketsFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in type, and the value stored is the ordinal,
                // not the constant name.
                putInt("SCREEN_TYPE", type.ordinal)
            }
        }
    }
}
