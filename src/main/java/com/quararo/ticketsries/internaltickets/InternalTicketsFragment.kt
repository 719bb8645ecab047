/*
 * Shows the internal tickets of one ticket as tabbed pages with a top bar, a create button and
 * swipe-to-refresh. It switches among content, loader, empty stub and error placeholder as the
 * presenter calls the InternalTicketsView methods, and sends user actions back to the presenter.
 * Received pages and the selected page live in fragment fields, so a recreated view refills the
 * pager adapter before the tabs are configured. The injector exposes the ticket id and an
 * InternalTicketsHolder to this fragment's scope.
 */
package com.quararo.ticketsries.internaltickets

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentInternalTicketsBinding
import toothpick.config.Module

internal class InternalTicketsFragment : BaseMvpFragment(R.layout.fragment_internal_tickets),
    InternalTicketsView {

    // region injection

    lateinit var presenter: InternalTicketsPresenter

    @ProvidePresenter
    fun providePresenter(): InternalTicketsPresenter = scope.getInstance(InternalTicketsPresenter::class.java)

    /**
     * Read once on first use; it throws if the argument is missing, and the cast expects the Long
     * written by newInstance.
     */
    private val ticketId by lazy {
        (arguments?.get(ARG_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$ARG_TICKET_ID] in ${this::class.java.simpleName}"))
                as Long
    }

    // endregion

    // region properties

    private var tabItems = listOf<InternalTicketPageItem>()
    /**
     * Defaults to All; setTabItems selects the tab with a matching id, and indexOfFirst yields -1
     * if no page has that id.
     */
    private var selectedPage: InternalTicketPageItem = InternalTicketPageItem.All

    // endregion

    // region ui

    private val internalTickets by bind.stuff { FragmentInternalTicketsBinding.bind(requireView()) }

    private val internalTicketsPagerAdapter by bind.stuff {
        InternalTicketsPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            ticketId
        )
    }

    private val viewSwitcher by bind.stuff {
        with(internalTickets) {
            ViewSwitcher(
                swipeRefreshLayout,
                loader,
                placeholder,
                stubContainer
            )
        }
    }

    // endregion

    // region lifecycle callbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores pages received before the view was recreated; on first creation the list is
        // empty and this is skipped.
        if (tabItems.isNotEmpty()) {
            internalTicketsPagerAdapter.setItems(tabItems)
        }

        configureTabLayout()

        with(internalTickets) {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }

            createTicketButton.setOnClickListener(object : View.OnClickListener {

                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Accepts a click only if 2000 ms have passed since the last accepted one:
                    // accepted at 10000 ms, a tap at 11500 is dropped and one at 12000 goes
                    // through.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }

                    mLastClickTime = SystemClock.elapsedRealtime()

                    presenter.onCreateTicketClick()
                }
            })

            swipeRefreshLayout.setOnRefreshListener {
                presenter.onSwipeToRefresh()
                // The swipe indicator is cleared at once instead of waiting for the reload.
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    // endregion

    // region other methods

    override fun showEmptyStub(isShowCreateTicket: Boolean) {
        with(internalTickets) {
            placeholder.fill(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.internal_tickets_not_found,
                    imageRes = R.drawable.fashion_ticket_empty
                )
            )
            // The button is visible only when the presenter allows creating a ticket.
            createTicketButton.setGone(!isShowCreateTicket)
            viewSwitcher.displayViews(stubContainer, placeholder)
        }
    }

    override fun showLoader() = viewSwitcher.display(internalTickets.loader)

    override fun showTabs(pageItems: List<InternalTicketPageItem>) {
        with(internalTickets) {
            tabItems = pageItems
            // Pages are replaced before setTabItems so the tab buttons and the adapter hold the
            // same list; the selection is looked up again by the id of selectedPage.
            internalTicketsPagerAdapter.replaceItems(tabItems)
            setTabItems()
            viewSwitcher.display(swipeRefreshLayout)
        }
    }

    override fun showError(error: Throwable) {
        with(internalTickets) {
            if (error.isNetworkError()) {
                // Network failures and other errors get different placeholders, and both receive
                // the presenter.
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }

            // Hidden on every error, unlike the empty stub, where the presenter decides.
            createTicketButton.setGone()
            viewSwitcher.displayViews(placeholder, stubContainer)
        }
    }

    private fun configureTabLayout() {
        with(internalTickets.tabs) {
            setAdapter(internalTicketsPagerAdapter)
            setTabItems()
            // Tracking the shown page lets a later showTabs or view recreation reselect it by id.
            addOnPageSelectedListener { position ->
                selectedPage = internalTicketsPagerAdapter.getPageItemByPosition(position)
            }
        }
    }

    private fun setTabItems() {
        with(internalTickets) {
            // Divider and tabs exclude each other: with 0 or 1 pages the divider shows and the
            // tabs hide, and with 2 or more it is the opposite.
            topBar.setDividerVisibility(tabItems.size < 2)
            tabs.setTabsVisibility(tabItems.size > 1)
            tabs.setTabButtonItems(
                newItems = tabItems.map { item ->
                    item.toTabButton(resources)
                },
                selectedIndex = tabItems.indexOfFirst { item ->
                    item.id == selectedPage.id
                }
            )
        }
    }

    // endregion

    // region inject

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Binds the ticket id under the TicketId name so objects resolved in this scope
                // can inject it.
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))

                // Binds InternalTicketsHolder as a singleton of this scope, so the scope's members
                // can share its refresh flag.
                bindSingletonInScope(InternalTicketsHolder::class)
            }
        )
    }

    // endregion

    companion object {

        fun newInstance(
            ticketId: Long
        ): InternalTicketsFragment = InternalTicketsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_TICKET_ID, ticketId)
            }
        }

        private const val ARG_TICKET_ID = "arg:ticket_id"

    }

}
