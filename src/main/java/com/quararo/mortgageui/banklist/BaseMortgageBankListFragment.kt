/*
 * Shows a paged list of mortgage bank previews with a top bar, a filter button, pull-to-refresh
 * and a placeholder for empty or failed loads, acting as the view of a presenter that a subclass
 * supplies. Launch flags are written into the bundle by applyArguments and read back as args. They
 * are bound into the injector as named PrimitiveWrapper values and also decide the back icon and
 * what the filter click sends. The presenter drives the screen through the MortgageBankListView
 * callbacks, which switch between the list and the placeholder and pass loader states to the
 * subclass adapter.
 */
package com.quararo.mortgageui.banklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.mortgage.bank.MortgageBankPreviewUi
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.filter.FilterButtonView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgage.MortgageFilterChangeHolder
import com.quararo.mortgageui.R
import com.quararo.mortgageui.di.FromTicket
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageStatus

import toothpick.config.Module

abstract class BaseMortgageBankListFragment :
    BaseMvpFragment(),
    MortgageBankListView {

    /**
     * Each subclass returns its concrete presenter here, and providePresenter only forwards to it.
     */
    abstract fun providePresenterFromChild(): BaseMortgageBankListPresenter

    /**
     * Assigned by the presenter binder rather than by this class; since it is lateinit, any click
     * or callback that reads it before binding throws.
     */
    @InjectPresenter
    lateinit var presenter: BaseMortgageBankListPresenter

    private val mortgageList: RecyclerView by bind(R.id.mortgage_list)

    /**
     * These keys must stay equal to the ones applyArguments writes, or the launch flags never
     * reach this fragment.
     */
    private val fromObject: Boolean by arg("FROM_OBJECT")
    private val fromTicket: Boolean by arg("FROM_TICKET")
    private val filterId: Long by arg("FILTER_ID")
    private val fromMortgageFilter: Boolean by arg("FROM_MORTGAGE_FILTER")

    private val topbar: TopBarView by bind(R.id.topBar)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)
    private val filterButton: FilterButtonView by bind(R.id.filter_button)
    private val swipeToRefresh: SwipeRefreshLayout by bind(R.id.refresh_mortgage_list)

    /**
     * Launch options for the screen; the defaults mean it was opened from neither an object, a
     * ticket nor a filter, with filter id 0.
     */
    data class Arguments(
        val fromObject: Boolean = false,
        val fromTicket: Boolean = false,
        val fromMortgageFilter: Boolean = false,
        val filterId: Long = 0
    )

    companion object {
        // Writes the options into the given bundle in place and returns that same bundle, so a
        // caller can pass the result straight on as fragment arguments.
        fun applyArguments(bundle: Bundle, arguments: Arguments): Bundle {
            with(bundle) {
                putBoolean("FROM_OBJECT", arguments.fromObject)
                putBoolean("FROM_TICKET", arguments.fromTicket)
                putBoolean("FROM_MORTGAGE_FILTER", arguments.fromMortgageFilter)
                putLong("FILTER_ID", arguments.filterId)
            }
            return bundle
        }
    }

    @ProvidePresenter
    fun providePresenter(): BaseMortgageBankListPresenter {
        return providePresenterFromChild()

    }

    /**
     * fromObject is bound under the MortgageStatus name, and fromMortgageFilter is not bound at
     * all; the args are read when this block runs, so the arguments must already be set by then.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(MortgageStatus::class.java)
                    .toInstance(PrimitiveWrapper(fromObject))
                bind(PrimitiveWrapper::class.java)
                    .withName(FromTicket::class.java)
                    .toInstance(PrimitiveWrapper(fromTicket))
                bind(PrimitiveWrapper::class.java)
                    .withName(MortgageFilterId::class.java)
                    .toInstance(PrimitiveWrapper(filterId))
            }
        )
    }

    /**
     * Supplied by the subclass and attached in configureRecycler, so it must be usable by the time
     * onViewCreated runs.
     */
    abstract val mortgageBanksAdapter: PaginationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mortgage_programs_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        // The back arrow appears only when at least one launch flag is true; the plain list keeps
        // the top bar's default icon.
        if (fromObject || fromTicket || fromMortgageFilter) {
            topbar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
        }
        filterButton.setOnClickListener { presenter.onShowFilterClick(fromMortgageFilter, filterId) }
        topbar.setOnNavigationClickListener { presenter.onNavigationItemClick() }
        swipeToRefresh.setOnRefreshListener { presenter.onSwipeToRefresh() }
    }

    override fun showProgramsCount(value: String) {
        topbar.setSubtitle(value)
    }

    override fun showData(data: List<MortgageBankPreviewUi>) {
        // The shared flag marks a filter change. The list jumps to the top once, and clearing the
        // flag keeps later data updates from resetting the scroll again.
        if (MortgageFilterChangeHolder.change) {
            mortgageList.scrollToPosition(0)
            MortgageFilterChangeHolder.change = false
        }
        viewSwitcher.display(mortgageList)
        mortgageBanksAdapter.replaceItems(data, true)
    }

    override fun showEmptyProgress() {
        // The first load shows the adapter's loader inside the list instead of the placeholder,
        // and drops the old count subtitle.
        mortgageBanksAdapter.showLoader()
        viewSwitcher.display(mortgageList)
        topbar.removeSubtitle()
    }

    override fun showEmptyView() {
        placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.mortgage_not_found_by_params_new,
                imageRes = R.drawable.not_mortgage_found
            )
        )
        viewSwitcher.display(placeholder)
        topbar.removeSubtitle()
        mortgageBanksAdapter.hideLoader()
    }

    override fun showEmptyError(error: Throwable) {
        when {
            // Network failures get the network placeholder and any other error gets the service
            // one; both receive the presenter.
            error.isNetworkError() -> {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            }
            else -> {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
        viewSwitcher.display(placeholder)
        mortgageBanksAdapter.hideLoader()
        topbar.removeSubtitle()
    }

    override fun showRefreshProgress() {
        swipeToRefresh.isRefreshing = true
    }

    override fun hideRefreshProgress() {
        swipeToRefresh.isRefreshing = false
    }

    override fun showRefreshError(error: Throwable) {
        // A failed refresh stops the spinner, then replaces the list with the same full-screen
        // error as a failed first load.
        swipeToRefresh.isRefreshing = false
        showEmptyError(error)
    }

    override fun showPageLoadingProgress() {
        mortgageBanksAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        mortgageBanksAdapter.hidePageLoader()
    }

    override fun showPageLoadingError() {
        // The error row's retry action calls onPageRetryClick on the presenter.
        mortgageBanksAdapter.showPageLoadingError(
            PageLoadingErrorItem(getString(R.string.errors_has_occurred), presenter::onPageRetryClick)
        )
    }

    override fun hidePageLoadingError() {
        mortgageBanksAdapter.hidePageLoadingError()
    }

    override fun showFilledFieldsCount(count: Int) {
        // A negative count matches neither branch and leaves the badge as it was.
        when {
            count > 0 -> {
                filterButton.setImageNotification()
            }
            count == 0 -> {
                filterButton.removeImageNotification()
            }
        }
    }

    private fun configureRecycler() = mortgageList.run {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        adapter = mortgageBanksAdapter
        addOnScrollListener(scrollListener)
        // Bank rows and other rows get medium spacing, with medium edges at both top and bottom.
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                mortgageBanksAdapter.getViewTypesByDelegateClass(
                    BankDelegate::class, OtherViewDelegate::class
                ),
                R.dimen.spacing_m,
                edgeTop = R.dimen.spacing_m,
                edgeBottom = R.dimen.spacing_m
            )
        )
        // Page loader and page error rows get no top edge, only medium spacing and a medium bottom
        // edge.
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                mortgageBanksAdapter.getViewTypesByDelegateClass(
                    PageLoadingDelegate::class, PageLoadingErrorDelegate::class
                ),
                R.dimen.spacing_m,
                edgeTop = R.dimen.spacing_empty,
                edgeBottom = R.dimen.spacing_m
            )
        )
        // The filter button is handed to a HideScrollListener, which runs next to the paging
        // listener.
        addOnScrollListener(HideScrollListener(filterButton))
    }

    /**
     * Every show method picks between the list and the placeholder through this one switcher.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            mortgageList, placeholder
        )
    }

    private val scrollListener by bind.stuff {
        // Built with 15 and the adapter; when it fires during scrolling it asks the presenter for
        // the next page.
        PagingListener(
            15,
            mortgageBanksAdapter
        ) {
            presenter.loadNewPage()
        }
    }
}
