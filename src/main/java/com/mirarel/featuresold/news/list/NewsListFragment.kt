/*
 * Fragment showing a paged, pull-to-refresh list of news. It is either recent-only or all news,
 * depending on a boolean passed through arguments. The injector binds that flag under the IsRecent
 * qualifier so the presenter from providePresenter can receive it. The presenter then drives the
 * screen through render: content with page loader and retry rows, a full loader, or placeholders
 * for errors and empty results. Scrolling near the end and the retry row both call loadNewPage,
 * and swipe calls onRefresh.
 */
package com.mirarel.featuresold.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentNewsListBinding
import com.mirarel.featuresold.news.di.IsRecent
import toothpick.config.Module

/**
 * Present list of all news
 */
class NewsListFragment : BaseMvpFragment(), NewsListView {

    companion object {

        /**
         * Arguments key holding the boolean recent flag.
         */
        private const val KEY_IS_NEW_NEWS = "key:is_new_news"

        /**
         * Use this factory: newInstance(true) stores true under the key, which isRecent later
         * reads back.
         */
        fun newInstance(isRecent: Boolean): NewsListFragment {
            return NewsListFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean(KEY_IS_NEW_NEWS, isRecent)
                }
            }
        }
    }

    /**
     * Filled by Moxy through providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: NewsListPresenter

    /**
     * Reading isRecent here forces the lazy lookup, so arguments must already hold the flag when
     * injection runs.
     */
    override val injector = ToothpickInjector {installModules(
        Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(IsRecent::class.java)
                .toInstance(PrimitiveWrapper(isRecent))
        }
    )}

    /**
     * Throws NullPointerException when the key is absent; a non-Boolean value fails the cast.
     */
    private val isRecent by lazy {
        (arguments?.get(KEY_IS_NEW_NEWS)
            ?: throw NullPointerException("No argument for key [$KEY_IS_NEW_NEWS] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Bound from requireView, so it is usable only after onCreateView returns a view.
     */
    private val newsList by bind.stuff { FragmentNewsListBinding.bind(requireView()) }

    private val newsAdapter by bind.stuff { NewsListAdapter(presenter) }

    /**
     * Calls presenter.loadNewPage when PagingListener signals a page is needed.
     */
    private val scrollListener by bind.stuff { PagingListener(20, newsAdapter) { presenter.loadNewPage() } }

    @ProvidePresenter
    fun providePresenter() = scope.getInstance(NewsListPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
    }

    override fun render(state: NewsListState) {
        // Cleared first so any incoming state stops the pull-to-refresh spinner.
        newsList.newsListSwipeRefresh.isRefreshing = false
        when (state) {
            is NewsListState.Content -> with(state) {
                newsAdapter.replaceItems(news, true)
                showPageLoader(isLoading)
                showPageLoadingError(errorLoadingPage)
            }
            is NewsListState.Error -> {
                // Network failures get the network placeholder; any other error gets the
                // service-error one. Both use the presenter as their handler.
                val placeholder = if (state.error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceErrorWithoutPhone(presenter)
                }
                newsAdapter.showPlaceholder(placeholder.ui)
            }
            // A full-list loader, as opposed to the page loader shown for Content.
            NewsListState.Loading -> newsAdapter.showLoader()
            is NewsListState.NewsNotFound -> newsAdapter.showPlaceholder(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.new_no_recent,
                    imageRes = R.drawable.fashion_news
                )
            )
            is NewsListState.NoNews -> newsAdapter.showPlaceholder(
                PlaceholderUi(
                    titleRes = R.string.shared_nothing_found,
                    textRes = R.string.news_no_paper_int_city,
                    imageRes = R.drawable.fashion_news
                )
            )
        }
    }

    private fun configureRecycler() {
        newsList.newsListRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
            // Spacing applies to the adapter's derived view types, with medium spacing between
            // items and on both side edges.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    newsAdapter.getDerivedViewTypes(),
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m
                )
            )
            addOnScrollListener(scrollListener)
        }

        val swipeRefreshLayout = newsList.newsListSwipeRefresh
        swipeRefreshLayout.setOnRefreshListener {
            // Set explicitly here; render resets it once the presenter answers.
            swipeRefreshLayout.isRefreshing = true
            presenter.onRefresh()
        }
    }

    /**
     * Add or remove loader for next page in list
     *
     * @param isLoading if true than add loader, else remove
     */
    private fun showPageLoader(isLoading: Boolean) {
        if (isLoading) {
            newsAdapter.showPageLoader()
        } else {
            newsAdapter.hidePageLoader()
        }
    }

    /**
     * Add or remove retry error view in list
     *
     * @param isError if true than add retry view, else remove
     */
    private fun showPageLoadingError(isError: Boolean) {
        if (isError) {
            // The retry row shows a generic error text and calls loadNewPage when tapped.
            newsAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred), presenter::loadNewPage))
        } else {
            newsAdapter.hidePageLoadingError()
        }
    }
}
