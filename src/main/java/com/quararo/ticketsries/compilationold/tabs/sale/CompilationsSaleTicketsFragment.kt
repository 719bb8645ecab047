/*
 * Shows the sale tickets list on the compilations screen by reusing BaseTicketsListFragment with a
 * TicketsListPresenter. The Toothpick module below sets the behaviour: it tags the screen as
 * COMPILATIONS, uses the sale list delegate and plugs in the compilations list navigator and the
 * all-tickets create navigator. providePresenter resolves the presenter from scope through
 * Toothpick. The ticket button and tickets header are always hidden.
 */
package com.quararo.ticketsries.compilationold.tabs.sale

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.business.ticket.SaleTicketsListDelegate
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

class CompilationsSaleTicketsFragment : BaseTicketsListFragment() {

  companion object {

    fun newInstance() = CompilationsSaleTicketsFragment()
  }

  @InjectPresenter lateinit var presenter: TicketsListPresenter
  @ProvidePresenter fun providePresenter(): TicketsListPresenter = scope.getInstance(TicketsListPresenter::class.java)

  /**
   * Lazy so the base class reads presenter only after Moxy has injected it. Reading the lateinit
   * earlier would throw UninitializedPropertyAccessException.
   */
  override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

  override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

  override val ticketButtonAlwaysGone = true

  override val isTicketsHeaderAlwaysGone = true

  override val injector: ToothpickInjector = ToothpickInjector {
    installModules(

      Module().apply {
        // Named binding: ScreenType is looked up under the TicketsScreenType name, so an unnamed
        // ScreenType request does not get this value.
        bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.COMPILATIONS)
        bind(TicketsListPresenterDelegate::class.java).to(SaleTicketsListDelegate::class.java)
        bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
        bind(CreateTicketNavigator::class.java).to(AllTicketNavigator::class.java)
      })
  }
}
