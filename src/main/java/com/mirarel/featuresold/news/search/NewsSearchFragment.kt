/*
 * Shows a searchable, paginated news list. Each edit in the top bar's search field goes to the
 * presenter. The presenter answers through render with a NewsListState and through changeTopBar
 * with a query-empty flag. render puts the shared NewsListAdapter into one mode: a loader, an
 * error or nothing-found placeholder, or the item list with optional page-loader and page-error
 * rows. The paging listener calls loadNewPage on scroll, pull-to-refresh calls onRefresh, and the
 * error row's retry calls retry.
 */
package com.mirarel.featuresold.news.search

import android.graphics.Typeface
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
import com.mirarel.featuresold.news.list.NewsListAdapter
import com.mirarel.featuresold.news.list.NewsListState

class NewsSearchFragment : BaseMvpFragment(), NewsSearchView {

    companion object {
        fun newInstance(): NewsSearchFragment = NewsSearchFragment()
    }

    @InjectPresenter
    lateinit var presenter: NewsSearchPresenter

    /**
     * Read lazily through requireContext, so it must not be read before the fragment is attached.
     * getFont can return null, and callers then keep the current typeface.
     */
    private val boldTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_semibold)
    }

    private val regularTypeface: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.proxima_nova_regular)
    }

    /**
     * Built from requireView, so it is only usable once onCreateView has returned the inflated
     * layout.
     */
    private val newsSearch: FragmentNewsSearchBinding by bind.stuff { FragmentNewsSearchBinding.bind(requireView()) }
    /**
     * Built with the presenter, so it must be first accessed after the presenter field has been
     * injected.
     */
    private val newsSearchAdapter: NewsListAdapter by bind.stuff { NewsListAdapter(presenter) }
    /**
     * Attached to the recycler in configureRecycler; each time it asks for more, the presenter's
     * loadNewPage runs.
     */
    private val scrollListener = PagingListener(20, loadPage = { presenter.loadNewPage() })

    /** Whether the last rendered state was Content. */
    private var isContentShown = false

    /**
     * Moxy reaches this through the generated presenters binder when it needs a new presenter,
     * which is taken from getScope's instance lookup.
     */
    @ProvidePresenter
    fun providePresenter(): NewsSearchPresenter {
        return getScope().getInstance(NewsSearchPresenter::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_news_search, container, false)
        return view
    }

    /**
     * Both setup steps read the binding, which depends on the view inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureToolbar()
        configureRecycler()
    }
    /**
     * The normal and search navigation icons both lead to onBackClick. The bar switches to SEARCH
     * mode only after its listeners, items and hint are in place.
     */
    private fun configureToolbar() {
        newsSearch.topbar.apply {
            setOnNavigationClickListener {
                presenter.onBackClick()
            }
            setSearchNavigationIcon(R.drawable.ic_arrow_back_ios, colorDesc = ColorDesc.iconTool)
            setOnSearchNavigationClickListener {
                presenter.onBackClick()
            }
            setItems(TopBarItem.SearchIcon())
            setSearchItems(
                TopBarItem.ClearSearchIcon { presenter.onQueryChanged(String.empty()) }
            )
            // The keyboard's search action asks the root view to take focus, away from the search
            // field.
            onSearchKeyboardClick = {
                requireView().requestFocus()
            }
            search.hint = getString(R.string.news_search_name)
            // Every edit sends the whole current text, not just the change, to the presenter.
            search.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(charSequence: Editable?) {
                    presenter.onQueryChanged(charSequence.toString())
                }
            })
            changeMode(TopBarMode.SEARCH)
        }
    }


    /**
     * Any state first stops the pull-to-refresh spinner and then sets exactly one adapter mode.
     * isContentShown is updated only after the when, so the Content branch still sees whether the
     * previous state was Content.
     */
    override fun render(state: NewsListState) {
        newsSearch.swipeRefresh.isRefreshing = false
        when( state) {
            NewsListState.Loading-> newsSearchAdapter.showLoader()
            is NewsListState.Error ->  {
                // A network failure gets the network placeholder, and any other error gets the
                // service placeholder without phone; both are built with the presenter.
                val newsErrorPlaceHolder : PlaceholderUiData = if (state.error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceErrorWithoutPhone(presenter)
                }
                newsSearchAdapter.showPlaceholder(newsErrorPlaceHolder.ui)
            }
            // NoNews and NewsNotFound render the same nothing-found placeholder.
            NewsListState.NoNews, is NewsListState.NewsNotFound -> {
                val nothingFound = PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    imageRes = R.drawable.fashion_news,
                    textRes = R.string.news_not_found,
                )
                newsSearchAdapter.showPlaceholder(nothingFound)
            }
            is NewsListState.Content -> {
                // Each Content state replaces the whole list; it scrolls back to the top only when
                // the previous state was not Content.
                newsSearchAdapter.replaceItems(state.news, true, isScrollToTop = !isContentShown)
                // The page rows are set after the items are replaced, each from its own flag. For
                // example, isLoading true with errorLoadingPage false shows the loader row and
                // hides any error row.
                changePageLoaderVisibility(state.isLoading)
                changePageLoadingErrorVisibility(state.errorLoadingPage)
            }
        }
        // Example: Loading then Content gives false, so the list scrolls to the top. A second
        // Content sees true and keeps the scroll position. An Error in between resets the flag to
        // false.
        isContentShown = state is NewsListState.Content
    }

    /**
     * An empty query gets the larger bold text and no search items. A non-empty query gets the
     * smaller regular text and a clear icon that reports an empty query.
     */
    override fun changeTopBar(isQueryEmpty: Boolean) {
        val topbar = newsSearch.topbar
        // Dimension is in pixels, text size is set in sp
        if (isQueryEmpty) {
            // For example, a 48 px dimension at density 2.0 sets a text size of 24.
            topbar.search.textSize = getDimen(R.dimen.text_size_xh) / topbar.resources.displayMetrics.density
            boldTypeface?.let { topbar.search.typeface = it }
            topbar.setSearchItems()
        } else {
            topbar.search.textSize = getDimen(R.dimen.text_size_h) / topbar.resources.displayMetrics.density
            regularTypeface?.let { topbar.search.typeface = it }
            topbar.setSearchItems(
                TopBarItem.ClearSearchIcon { presenter.onQueryChanged("") }
            )
        }
    }

    private fun configureRecycler() {
        // The spinner is switched on here and switched off at the start of the next render,
        // whatever state that render brings.
        newsSearch.swipeRefresh.setOnRefreshListener {
            newsSearch.swipeRefresh.isRefreshing = true
            presenter.onRefresh()
        }
        newsSearch.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsSearchAdapter
            // The spacing applies to the adapter's derivedViewTypes, with spacing_m between items
            // and on both side edges.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    viewTypes = newsSearchAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m
                )
            )
            addOnScrollListener(scrollListener)
        }
    }
    private fun changePageLoaderVisibility(isVisible: Boolean) {
        if (isVisible) {
            newsSearchAdapter.showPageLoader()
        } else {
            newsSearchAdapter.hidePageLoader()
        }
    }

    private fun changePageLoadingErrorVisibility(isVisible: Boolean) {
        if (isVisible) {
            // The retry row calls presenter::retry. It is shown again on every Content render
            // whose errorLoadingPage is true.
            newsSearchAdapter.showPageLoadingError(
                item = PageLoadingErrorItem(
                    errorText = getString(R.string.shared_error_has_occurred),
                    onRetryListener = presenter::retry,
                ),
            )
        } else {
            newsSearchAdapter.hidePageLoadingError()
        }
    }
}
