/*
 * Abstract fragment that shows a paged search-history list. Subclasses supply the presenter, the
 * page size and the adapter, and the fragment connects them. onCreateView inflates the layout.
 * onViewCreated then attaches the adapter, layout manager, spacing and a paging scroll listener,
 * and sends back-navigation clicks to the presenter. When scrolling reaches the end of the list,
 * the listener calls the presenter's onEndReached. Every view command the presenter issues is
 * forwarded to the adapter, so loaders, page errors, error placeholders and empty placeholders all
 * render as list content.
 */
package com.veltario.searchhistory.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.OtherViewDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorDelegate
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.searchhistory.R
import com.veltario.searchhistory.databinding.FragmentSearchHistoryListBinding
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration

abstract class BaseSearchHistoryFragment : BaseMvpFragment(), BaseSearchHistoryView {

    abstract val basePresenter: BaseSearchHistoryPresenter

    abstract val pageSize: Int

    abstract val searchHistoryAdapter: SearchHistoryAdapter

    /**
     * The binder lambda calls requireView(), so reading this property before onCreateView has
     * returned a view throws IllegalStateException.
     */
    protected val searchHistory by bind.stuff { FragmentSearchHistoryListBinding.bind(requireView()) }

    /**
     * When this lambda runs, it reads the subclass's pageSize, searchHistoryAdapter and
     * basePresenter, so those abstract members must already be initialised by then.
     */
    private val scrollListener by bind.stuff {
        PagingListener(
            pageSize = pageSize,
            adapter = searchHistoryAdapter,
            loadPage = { basePresenter.onEndReached() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_history_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        searchHistory.topBar.setOnNavigationClickListener { basePresenter.onBackClick() }
    }

    override fun showSearchHistory(searchHistory: List<Any>) {
        searchHistoryAdapter.replaceItems(searchHistory, withDiff = true)
    }

    override fun showLoader() {
        searchHistoryAdapter.showLoader()
    }

    override fun showPageLoading() {
        searchHistoryAdapter.showPageLoader()
    }

    override fun hidePageLoading() {
        searchHistoryAdapter.hidePageLoader()
    }

    override fun showPageLoadingError() {
        val errorText = getString(R.string.shared_error_has_occurred)
        // Tapping retry on the error row calls the presenter's onPageRetryClick instead of
        // reloading the list from here.
        val errorItem = PageLoadingErrorItem(errorText, onRetryListener = basePresenter::onPageRetryClick)
        searchHistoryAdapter.showPageLoadingError(errorItem)
    }

    override fun hidePageLoadingError() {
        searchHistoryAdapter.hidePageLoadingError()
    }

    override fun showError(error: Throwable) {
        // Failures that isNetworkError recognises get the network placeholder, and every other
        // throwable gets the service-error one. Both placeholders report their actions to
        // basePresenter, which is a PlaceholderView.Listener.
        val placeholderData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(basePresenter)
            else -> PlaceholderUiData.ServiceError(basePresenter)
        }
        searchHistoryAdapter.showPlaceholder(placeholderData.ui)
    }

    override fun showEmptyView() {
        // Uses the same title as showEmptySearchResult but a different text and image, so the two
        // empty states can be told apart.
        val placeholder = PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.search_history_empty,
            imageRes = R.drawable.no_search_save
        )
        searchHistoryAdapter.showPlaceholder(placeholder)
    }

    override fun showEmptySearchResult() {
        val placeholder = PlaceholderUi(
            titleRes = R.string.shared_nothing_found,
            textRes = R.string.errors_empty_request,
            imageRes = R.drawable.fashion_not_found
        )
        searchHistoryAdapter.showPlaceholder(placeholder)
    }

    private fun configureRecycler() {
        searchHistory.searchHistoryList.run {
            adapter = searchHistoryAdapter
            layoutManager = LinearLayoutManager(context)
            // Spacing applies to the view types the adapter maps to these five delegate classes,
            // covering history rows, subscription rows, the page loader, page errors and other
            // views.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = searchHistoryAdapter.getViewTypesByDelegateClass(
                        SearchHistoryItemDelegate::class,
                        PageLoadingDelegate::class,
                        PageLoadingErrorDelegate::class,
                        OtherViewDelegate::class,
                        SubscribeItemDelegate::class
                    ),
                    spacing = R.dimen.spacing_m
                )
            )
            addOnScrollListener(scrollListener)
        }
    }
}
