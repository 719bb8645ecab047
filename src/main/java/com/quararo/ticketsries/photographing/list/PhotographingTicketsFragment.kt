/*
 * Shows a pageable list of photographing tickets for a chosen date and passes user actions to a
 * presenter, which answers through the show and hide methods. Date taps, back, pull to refresh,
 * scrolling near the end and retry taps each call a presenter method. The presenter's replies
 * switch the ViewSwitcher between the list inside swipeRefresh and the placeholder, or change the
 * adapter's items, loaders and error rows. The tickets adapter sits inside a WrapperAdapter that
 * adds a date header as the list's first row. The binding comes from requireView(), so it can only
 * be read once onCreateView has returned a view.
 */
package com.quararo.ticketsries.photographing.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.photographing.PhotographingTicketPreviewUi
import com.quararo.ticketsries.databinding.FragmentPhotographingTicketsBinding
import java.util.Date

class PhotographingTicketsFragment : BaseMvpFragment(), PhotographingTicketsView {

    companion object {

        fun newInstance(): PhotographingTicketsFragment = PhotographingTicketsFragment()
    }

    @InjectPresenter
    lateinit var presenter: PhotographingTicketsPresenter

    @ProvidePresenter
    fun providePresenter(): PhotographingTicketsPresenter {
        return getScope().getInstance(PhotographingTicketsPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_photographing_tickets, container, false)

    /**
     * requireView() throws if this is read before the view exists, so every member that reads it
     * must wait until onViewCreated or later.
     */
    private val photographingTickets by bind.stuff { FragmentPhotographingTicketsBinding.bind(requireView()) }


    /**
     * The presenter is handed to the adapter so that taps on rows can reach it.
     */
    private val ticketsListAdapter by bind.stuff { PhotographingTicketsAdapter(presenter) }
    /**
     * The header added in onViewCreated belongs to this wrapper, so the RecyclerView is given the
     * wrapper, not ticketsListAdapter.
     */
    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, PhotographingTicketsAdapter> by bind.stuff { WrapperAdapter(ticketsListAdapter) }


    /**
     * One instance per fragment view. It repeats the date shown in dateHeaderCell, and showDate
     * updates both so they never disagree.
     */
    private val dateHeader: CellViewV2 by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead_Secondary) {
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_event, ColorDesc.iconNormal))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecycler()
        dateHeader.setOnClickListener {
            presenter.onDateClick()
        }
        wrapperAdapter.addHeader(dateHeader)
        with(photographingTickets) {
            dateHeaderCell.setOnClickListener {
                presenter.onDateClick()
            }
            toolbar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner is cleared at once, so any progress shown after the retry
                // comes from the presenter's own loader calls.
                swipeRefresh.isRefreshing = false
                presenter.onRetryClick()
            }
        }
    }

    /**
     * When scrolling nears the end of the list, this calls onEndReached; 50 is the page size the
     * listener is given.
     */
    private val scrollListener: PagingListener = PagingListener(
            pageSize = 50,
            loadPage = {
                presenter.onEndReached()
            }
    )

    private fun configureRecycler() = with(photographingTickets.ticketsListView) {
        adapter = wrapperAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // The spacing of spacing_m is applied according to the view types the tickets adapter
        // reports.
        addItemDecoration(SpacingItemDecoration(requireContext(), ticketsListAdapter.derivedViewTypes, R.dimen.spacing_m))
        addOnScrollListener(scrollListener)
    }

    override fun showDate(date: String) {
        photographingTickets.dateHeaderCell.decorateTextFirst { setText(date) }
        dateHeader.decorateTextFirst { setText(date) }
    }

    override fun showTickets(tickets: List<PhotographingTicketPreviewUi>) {
        viewSwitcher.display(photographingTickets.swipeRefresh)
        // The whole list is replaced with the given tickets rather than appended to.
        ticketsListAdapter.replaceItems(tickets, true)
    }

    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(photographingTickets.swipeRefresh, photographingTickets.placeholderContainer) }
    override fun showEmpty() {
        viewSwitcher.display(photographingTickets.placeholderContainer)
        with(photographingTickets.placeholder) {
            setVisible()
            fill(PlaceholderUiData.EmptyPhotographingSearch)
        }
    }

    /**
     * A network error gets a different placeholder from any other failure; the full loader is
     * hidden first so that it does not stay behind the placeholder.
     */
    override fun showError(error: Throwable) {
        with(photographingTickets.placeholder) {
            setVisible()
            ticketsListAdapter.hideLoader()
            viewSwitcher.display(photographingTickets.placeholderContainer)
            if (error.isNetworkError()) {
                fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    override fun showLoader() {
        viewSwitcher.display(photographingTickets.swipeRefresh)
        // post runs the adapter change on a later pass of the view's message queue, so a call made
        // from the scroll listener is not applied while the RecyclerView is still scrolling or
        // laying out.
        post {
            ticketsListAdapter.showLoader()
        }
    }

    override fun showPageProgress() {
        viewSwitcher.display(photographingTickets.swipeRefresh)
        post {
            ticketsListAdapter.showPageLoader()
        }
    }

    override fun showPageLoadingError(error: Throwable) {
        // The whole block is posted, including the switch to the list, so it takes effect after
        // any loader changes that were posted before it.
        post {
            viewSwitcher.display(photographingTickets.swipeRefresh)
            ticketsListAdapter.showPageLoadingError(PageLoadingErrorItem(
                    getString(R.string.errors_has_occurred),
                    {
                        presenter.onPageRetryClick()
                    }
            ))
        }
    }

    override fun hidePageProgress() {
        viewSwitcher.display(photographingTickets.swipeRefresh)
        post {
            ticketsListAdapter.hidePageLoader()
        }
    }

    override fun hidePageLoadingError() {
        viewSwitcher.display(photographingTickets.swipeRefresh)
        post {
            ticketsListAdapter.hidePageLoadingError()
        }
    }

    override fun hideProgress() {
        // Unlike the other loader methods this one is not posted and does not switch views; it
        // only removes the full loader.
        ticketsListAdapter.hideLoader()
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        // The dialog cannot go earlier than minDate.
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }
}
