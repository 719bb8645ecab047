/*
 * Shows the ticket list opened from recommendations, reusing the shared list fragment, presenter
 * and adapter, with the tickets header and ticket button always hidden. The injector's module sets
 * up the scope for this screen. It binds the recommendations list delegate, the list and
 * create-ticket navigators, the DEFAULT screen type and a true IsFromRecommendations flag.
 * providePresenter pulls TicketsListPresenter from that scope, so the presenter's behaviour comes
 * from these bindings.
 */
package com.quararo.ticketsries.tabsold.recommendations

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.ticketsries.IsFromRecommendations
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.business.ticket.TicketsWithRecommendationsListDelegate
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.listold.TicketsListPresenter
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.navigationold.AllTicketNavigator
import com.quararo.ticketsries.tabs.ScreenType
import toothpick.config.Module

class TicketsWithRecommendationsFragment : BaseTicketsListFragment() {
    @InjectPresenter
    lateinit var presenter: TicketsListPresenter

    /**
     * lazy defers reading the lateinit presenter until first access. Touching basePresenter before
     * the binder has assigned presenter throws UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val isTicketsHeaderAlwaysGone: Boolean = true

    override val ticketButtonAlwaysGone: Boolean = true

    override val injector = ToothpickInjector {
        installModules(object : Module() {
            init {
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.DEFAULT)
                // The named PrimitiveWrapper(true) is the only binding that marks this scope as
                // coming from recommendations. RentTicketsFragment binds no such value.
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java).toInstance(PrimitiveWrapper(true))
                // This delegate is what separates this list from the rent list, which binds
                // RentTicketsListDelegate instead.
                bind(TicketsListPresenterDelegate::class.java).to(TicketsWithRecommendationsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
                bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
            }
        })
    }

    /**
     * Called through the generated binder's providePresenter. The instance comes from the scope
     * configured by the injector above, not from a constructor call.
     */
    @ProvidePresenter
    fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

    companion object {
        fun newInstance(): TicketsWithRecommendationsFragment = TicketsWithRecommendationsFragment()
    }
}
