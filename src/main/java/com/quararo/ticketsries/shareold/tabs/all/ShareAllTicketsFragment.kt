/*
 * Shows a ticket list inside the share flow, with the screen type chosen by whoever calls
 * newInstance. newInstance stores the type's ordinal in the arguments. The lazy type property
 * reads it back when the injector block first runs. That block binds the type, the all-tickets
 * delegate and the share navigators into a Toothpick module. The MVP binder then gets the
 * presenter through providePresenter and assigns it to presenter, which basePresenter and the
 * adapter read later.
 */
package com.quararo.ticketsries.shareold.tabs.all

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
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

class ShareAllTicketsFragment: BaseTicketsListFragment() {

    /**
     * Lazy so that presenter is read only on first access; reading the lateinit field before the
     * binder assigns it throws UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy {
        presenter
    }

    override val ticketsListAdapter by getBind().stuff {
        TicketsListAdapter(presenter)
    }

    override val ticketButtonAlwaysGone = true

    override val isTicketsHeaderAlwaysGone = true

    /**
     * Reads back the Int ordinal that newInstance stored. A missing argument throws the
     * NullPointerException below, and a non-Int value fails the cast. For example, a type with
     * ordinal 2 is stored as 2 and looked up here as ScreenType[2].
     */
    private val type: ScreenType by lazy {
        ScreenType[
                (arguments?.get("SCREEN_TYPE")
                ?: throw NullPointerException("No argument for key [SCREEN_TYPE] in ${this.javaClass.simpleName}")) as Int
        ]
    }

    /**
     * Reading type here forces the argument lookup, so the arguments must be set before this block
     * runs; creating the fragment without newInstance makes it throw.
     */
    override val injector = ToothpickInjector {
        val args = type

        installModules(Module().apply {
            // Binds the screen type under the TicketsScreenType name, so only requests using that
            // name receive this instance.
            bind (ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(args)
            bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    /**
     * Assigned by the presenters binder. It must not be read before that assignment.
     */
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * The binder calls this to create the presenter, so the instance comes from the scope rather
     * than from a constructor call.
     */
    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(TicketsListPresenter::class.java)


    companion object {
        // The ordinal is the only thing stored, so the type property depends on ScreenType's order
        // being the same when it reads it back.
        fun newInstance(type: ScreenType) = ShareAllTicketsFragment().apply {
            arguments = Bundle().apply {
                putInt("SCREEN_TYPE", type.ordinal)
            }
        }
    }

}
