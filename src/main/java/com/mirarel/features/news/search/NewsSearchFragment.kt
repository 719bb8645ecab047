/*
 * Shows a searchable news list. Every text change in the top bar's search field goes to the
 * presenter, which answers through render with one NewsListState; the adapter turns that state
 * into items, a loader or a placeholder. Pull-to-refresh, scrolling near the end, retry after a
 * page error, and the clear and back actions are routed to the presenter as well. The binding is
 * built from requireView(), so it and the views it reaches are only usable once onCreateView has
 * returned a view. onViewCreated then wires the toolbar and the recycler.
 */
package com.mirarel.features.news.search

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.mirarel.R
import com.mirarel.databinding.FragmentNewsSearchBinding
import com.mirarel.features.news.list.NewsListAdapter
import com.mirarel.features.news.list.NewsListState

class NewsSearchFragment : BaseMvpFragment(), NewsSearchView {
    companion object {

        fun newInstance(): NewsSearchFragment = NewsSearchFragment()
    }

    @InjectPresenter
    lateinit var presenter: NewsSearchPresenter

    /**
     * Built from requireView(), so first access throws if no view has been created yet.
     */
    private val newsSearch by bind.stuff<FragmentNewsSearchBinding> {
        FragmentNewsSearchBinding.bind(requireView())
    }

    /**
     * Takes the presenter, so the injected presenter must already be set when the adapter is first
     * read.
     */
    private val newsSearchAdapter by bind.stuff {
        NewsListAdapter(presenter)
    }

    /**
     * Whenever this listener fires, it asks the presenter for the next page.
     */
    private val scrollListener = PagingListener(20) { presenter.loadNewPage() }

    /**
     * ResourcesCompat.getFont can return null, so changeTopBar only sets a typeface when one is
     * returned.
     */
    private val boldTypeface by lazy { ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_semibold) }
    private val regularTypeface by lazy { ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_regular) }

    /**
     * Called by Moxy through the presenters binder, so the presenter comes from scope rather than
     * a default constructor.
     */
    @ProvidePresenter
    fun providePresenter(): NewsSearchPresenter = scope.getInstance(NewsSearchPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_news_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureToolbar()
        configureRecycler()
    }

    override fun render(state: NewsListState) {
        // Every render stops the pull-to-refresh spinner, whatever state arrives, so a refresh
        // started in configureRecycler ends on the next state.
        newsSearch.swipeRefresh.isRefreshing = false

        when (state) {
            is NewsListState.Content -> {
                // The whole list is replaced on each Content state, with scrolling to the top
                // turned off.
                newsSearchAdapter.replaceItems(state.news, true, isScrollToTop = false)
                // The page loader and the page error are each shown or hidden from their own flag
                // after the items are replaced.
                showPageLoader(state.isLoading)
                showPageLoadingError(state.errorLoadingPage)
            }
            is NewsListState.Error -> {
                // Network errors get the network placeholder and any other error gets the
                // service-error one; both receive the presenter.
                val placeholderUiData = if (state.error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else PlaceholderUiData.ServiceErrorWithoutPhone(presenter)

                newsSearchAdapter.showPlaceholder(placeholderUiData.ui)
            }
            NewsListState.Loading -> {
                newsSearchAdapter.showLoader()
            }
            is NewsListState.NewsNotFound, NewsListState.NoNews -> {
                newsSearchAdapter.showPlaceholder(
                    PlaceholderUi(
                        titleRes = R.string.shared_nothing_found,
                        textRes = R.string.news_not_found,
                        imageRes = R.drawable.fashion_news
                    )
                )
            }
        }
    }

    /**
     * An empty query gets larger bold text and no search items; a non-empty query gets smaller
     * regular text and a clear icon that sends an empty query.
     */
    override fun changeTopBar(isQueryEmpty: Boolean) {
        with(newsSearch.topbar) {
            if (isQueryEmpty) {
                // The dimension is divided by screen density before being given to textSize, which
                // takes scaled-pixel units.
                search.textSize = getDimen(R.dimen.text_size_xh) / resources.displayMetrics.density
                boldTypeface?.let { search.typeface = it }
                setSearchItems()
            } else {
                search.textSize = getDimen(R.dimen.text_size_h) / resources.displayMetrics.density
                regularTypeface?.let { search.typeface = it }
                setSearchItems(TopBarItem.ClearSearchIcon { presenter.onQueryChanged(String()) })
            }
        }
    }

    private fun configureRecycler() {
        newsSearch.swipeRefresh.setOnRefreshListener {
            // Set explicitly before asking the presenter; the next render call turns it off again.
            newsSearch.swipeRefresh.isRefreshing = true
            presenter.onRefresh()
        }
        with(newsSearch.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsSearchAdapter
            // Spacing depends on the adapter's derived view types, with separate spacing at the
            // top edge.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    newsSearchAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeTop = R.dimen.spacing_m
                )
            )
            // The listener is a field, so this same instance is added each time a new view is
            // configured.
            addOnScrollListener(scrollListener)
        }
    }

    private fun showPageLoader(isLoading: Boolean) {
        if (isLoading) {
            newsSearchAdapter.showPageLoader()
        } else newsSearchAdapter.hidePageLoader()
    }

    private fun showPageLoadingError(isError: Boolean) {
        if (isError) {
            // Tapping retry on the error item calls presenter.retry.
            newsSearchAdapter.showPageLoadingError(
                PageLoadingErrorItem(
                    getString(R.string.shared_error_has_occurred),
                    presenter::retry
                )
            )
        } else newsSearchAdapter.hidePageLoadingError()
    }

    /**
     * The toolbar starts in search mode, and both navigation icons send back clicks to the
     * presenter.
     */
    private fun configureToolbar() {
        with(newsSearch.topbar) {
            setOnNavigationClickListener { presenter.onBackClick() }
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios, ColorDesc.iconTool)
            setOnSearchNavigationClickListener { presenter.onBackClick() }
            setItems(TopBarItem.SearchIcon())
            setSearchItems(TopBarItem.ClearSearchIcon { presenter.onQueryChanged(String.empty()) })
            // The keyboard's search action moves focus to the root view, away from the search
            // field.
            onSearchKeyboardClick = { requireView().requestFocus() }
            search.hint = getString(R.string.news_search_name)
            // Every edit, including text set from code, sends the full current text to the
            // presenter.
            search.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) = presenter.onQueryChanged(s.toString())
            })
            changeMode(TopBarMode.SEARCH)
        }
    }
}
