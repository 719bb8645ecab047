/*
 * Shows the online contract history of one ticket as a paged list, switching between a loader, an
 * error placeholder and the list. The ticket id given to newInstance is read back from the
 * arguments and bound into the DI module under the TicketId name, so the presenter taken from the
 * scope receives it. The presenter drives the screen through the OnlineContractHistoryView
 * methods. Whole-screen states go through viewSwitcher, while page loading and page errors appear
 * as adapter items. Scrolling asks the presenter for pages only between onResume and onPause.
 */
package com.quararo.ticketsries.onlinecontracthistory

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentOnlineContractHistoryBinding
import com.quararo.ticketsries.onlinecontracthistory.adapter.OnlineContractHistoryAdapter

import toothpick.config.Module

class OnlineContractHistoryFragment : BaseMvpFragment(R.layout.fragment_online_contract_history), OnlineContractHistoryView {

    companion object {
        /**
         * The "TICKET_ID" key must match the one ticketId reads; a fragment built without this
         * factory has no argument and fails when ticketId is first read.
         */
        fun newInstance(ticketId: Long): OnlineContractHistoryFragment {
            return OnlineContractHistoryFragment().apply {
                arguments = Bundle().apply {
                    putLong("TICKET_ID", ticketId)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: OnlineContractHistoryPresenter

    private val onlineContractHistory by bind.stuff { FragmentOnlineContractHistoryBinding.bind(requireView()) }

    /**
     * A missing argument throws NullPointerException, and the boxed value is cast back to Long;
     * being lazy, the lookup runs once, on first use.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(views = arrayOf(
            onlineContractHistory.loader,
            onlineContractHistory.placeholder,
            onlineContractHistory.recycler
        ))
    }
    private val onlineContractHistoryAdapter by bind.stuff { OnlineContractHistoryAdapter() }
    private val scrollListener by bind.stuff {
        // Each time this listener fires, it asks the presenter to load a page through loadPage.
        PagingListener(20, onlineContractHistoryAdapter) { presenter.loadPage() }
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Dependencies that ask for a PrimitiveWrapper named TicketId get this fragment's
                // ticket id.
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    /**
     * Called through the presenter binder, not directly, hence the unused suppression; taking the
     * presenter from the scope lets it receive the TicketId binding.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): OnlineContractHistoryPresenter = scope.getInstance(OnlineContractHistoryPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onlineContractHistory.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        configureRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so the listener is not registered twice across
        // resume cycles and triggers no page loads while paused.
        onlineContractHistory.recycler.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        onlineContractHistory.recycler.removeOnScrollListener(scrollListener)
    }

    override fun showLoader() {
        viewSwitcher.display(onlineContractHistory.loader)
    }

    override fun showError(error: Throwable) {
        onlineContractHistory.placeholder.apply {
            viewSwitcher.display(this)
            // Network failures get the network-error placeholder and any other error gets the
            // service-error one; in both cases the presenter is the placeholder's listener.
            fill(
                if (error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(listener = presenter)
                } else {
                    PlaceholderUiData.ServiceError(listener = presenter)
                }
            )
        }
    }

    override fun showData(list: List<Any>) {
        viewSwitcher.display(onlineContractHistory.recycler)
        onlineContractHistoryAdapter.replaceItems(list)
    }

    override fun showPageLoader() = onlineContractHistoryAdapter.showPageLoader()

    override fun hidePageLoader() = onlineContractHistoryAdapter.hidePageLoader()

    /**
     * The error is shown as a list item whose retry action calls presenter.onPageRetry, so a
     * failed page can be retried without leaving the list.
     */
    override fun showPageLoadingError(error: Throwable) {
        onlineContractHistoryAdapter.showPageLoadingError(
            item = PageLoadingErrorItem(getString(R.string.online_contract_history_did_not_load), presenter::onPageRetry)
        )
    }

    override fun hidePageLoadingError() = onlineContractHistoryAdapter.hidePageLoadingError()

    private fun configureRecycler() {
        onlineContractHistory.recycler.apply {
            adapter = onlineContractHistoryAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
