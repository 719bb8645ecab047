/*
 * Shows a tickets list for a screen type chosen by the caller, using the base list fragment with
 * the lease delegate. newInstance stores the type's ordinal in the arguments. The lazy type reads
 * it back when the injector's setup block runs, and that block binds the type under the
 * TicketsScreenType name together with the delegate and navigator choices. The presenter is
 * resolved from scope, and both the adapter and basePresenter point at that one instance.
 */
package com.quararo.ticketsries.share.tabs.lease

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.businessspace.ticket.LeaseTicketsListDelegate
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

// Список заявок (Шара) с делегатом LeaseTicketsListDelegate
class ShareLeaseTicketsFragment : BaseTicketsListFragment() {

    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter {
        // The instance is taken from scope rather than constructed here, so whatever it resolves
        // comes from the bindings installed by injector.
        return scope.getInstance(TicketsListPresenter::class.java)
    }

    // Тип экрана передаётся в аргументах как ordinal
    private val type by lazy {
        // A fragment created without newInstance has no arguments, so it fails fast with a
        // NullPointerException naming the key and the class.
        val value = arguments?.get(SCREEN_TYPE)
            ?: throw NullPointerException("No argument for key [$SCREEN_TYPE] in ${javaClass.simpleName}")
        // For example, newInstance(type) stored type.ordinal as an Int, and that Int is passed to
        // ScreenType.get. A non-Int value under the key would throw ClassCastException.
        ScreenType.get(value as Int)
    }

    /**
     * Lazy, so the lateinit presenter is read only once the binder has assigned it. Reading it
     * earlier would throw UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Reading type here is what first evaluates the lazy argument lookup, so a missing
            // argument surfaces while the injector is set up.
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(type)
            bind(TicketsListPresenterDelegate::class.java).to(LeaseTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(ShareListNavigatorImpl::class.java)
            bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
        })
    }

    override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone = true

    override val isTicketsHeaderAlwaysGone = true

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        fun newInstance(type: ScreenType) = ShareLeaseTicketsFragment().apply {
            arguments = Bundle().apply {
                // Only the ordinal is saved, so the arguments hold a plain Int rather than the
                // enum itself.
                putInt(SCREEN_TYPE, type.ordinal)
            }
        }
    }
}
