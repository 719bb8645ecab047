/*
 * Shows a paged news list for a boolean mode passed in the arguments: newInstance stores the flag,
 * and the injector binds it as a named PrimitiveWrapper so the scope's NewsListPresenter can
 * receive it. The presenter pushes NewsListState values into render, which fills the adapter with
 * items, a loader or a placeholder and toggles the paging footer. Scrolling, swipe-to-refresh and
 * retries call back into the presenter.
 */
package com.mirarel.features.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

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
import com.mirarel.features.news.di.IsRecent

import toothpick.config.Module

class NewsListFragment : BaseMvpFragment(), NewsListView {

    lateinit var presenter: NewsListPresenter

    /**
     * Reading isRecent here runs its lazy lookup, so the arguments from newInstance must already
     * be set when the injector runs.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module()
        val isRecentWrapper = PrimitiveWrapper(isRecent)
        module.bind(PrimitiveWrapper::class.java)
            .withName(IsRecent::class.java)
            .toInstance(isRecentWrapper)
        installModules(module)
    }

    /**
     * A missing key throws NullPointerException; a non-Boolean value fails the cast.
     */
    private val isRecent: Boolean by lazy {
        (arguments?.get(IS_RECENT_KEY)
            ?: throw NullPointerException("No argument for key [$IS_RECENT_KEY] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * requireView in the initializer means this must first be read after onCreateView returns.
     */
    private val newsList: FragmentNewsListBinding by bind.stuff { FragmentNewsListBinding.bind(requireView()) }

    /**
     * The adapter and the paging listener both capture presenter, so they must not be read before
     * it is bound.
     */
    private val newsAdapter: NewsListAdapter by bind.stuff { NewsListAdapter(presenter) }
    private val scrollListener: PagingListener by bind.stuff { PagingListener(20, newsAdapter) { presenter.loadNewPage() } }

    /**
     * The presenter binder calls this to create the presenter from the scope holding the IsRecent
     * binding.
     */
    fun providePresenter() = scope.getInstance(NewsListPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
    }

    override fun render(state: NewsListState) {
        // Cleared for every state, so the spinner started by the refresh listener stops whatever
        // result arrives.
        newsList.newsListSwipeRefresh.isRefreshing = false

        when (state) {
            is NewsListState.Content -> {
                // Each Content state replaces the whole list, then sets the footer loader and
                // error item from its flags.
                newsAdapter.replaceItems(state.news, true)
                showPageLoader(state.isLoading)
                showPageLoadingError(state.errorLoadingPage)
            }
            is NewsListState.Error -> {
                // Network failures get the network placeholder, any other error the service one;
                // presenter handles their actions.
                val error = if (state.error.isNetworkError()) {
                    PlaceholderUiData.NetworkError(presenter)
                } else {
                    PlaceholderUiData.ServiceErrorWithoutPhone(presenter)
                }
                newsAdapter.showPlaceholder(error.ui)
            }
            NewsListState.Loading -> {
                newsAdapter.showLoader()
            }
            is NewsListState.NewsNotFound -> {
                // NewsNotFound and NoNews differ only in the text shown.
                newsAdapter.showPlaceholder(
                    PlaceholderUi(
                        titleRes = R.string.shared_nothing_found,
                        textRes = R.string.new_no_recent,
                        imageRes = R.drawable.fashion_news,
                    )
                )
            }
            is NewsListState.NoNews -> {
                newsAdapter.showPlaceholder(
                    PlaceholderUi(
                        titleRes = R.string.shared_nothing_found,
                        textRes = R.string.news_no_paper_int_city,
                        imageRes = R.drawable.fashion_news,
                    )
                )
            }
        }
    }

    private fun configureRecycler() {
        newsList.newsListRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
            // The decoration is limited to the adapter's derived view types.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = newsAdapter.getDerivedViewTypes(),
                    spacing = R.dimen.spacing_empty,
                    edgeLeft = R.dimen.spacing_m,
                    edgeRight = R.dimen.spacing_m,
                )
            )
            addOnScrollListener(scrollListener)
        }

        newsList.newsListSwipeRefresh.run {
            setOnRefreshListener {
                isRefreshing = true
                presenter.onRefresh()
            }
        }
    }

    private fun showPageLoader(isLoading: Boolean) {
        if (isLoading) {
            newsAdapter.showPageLoader()
        } else {
            newsAdapter.hidePageLoader()
        }
    }

    private fun showPageLoadingError(isError: Boolean) {
        if (isError) {
            // The retry action is loadNewPage, so tapping the error item asks the presenter for a
            // page again.
            newsAdapter.showPageLoadingError(PageLoadingErrorItem(
                getString(R.string.shared_error_has_occurred),
                presenter::loadNewPage,
            ))
        } else {
            newsAdapter.hidePageLoadingError()
        }
    }

    companion object {

        private const val IS_RECENT_KEY = "key:is_new_news"

        /**
         * Puts isRecent where the lazy isRecent property reads it; constructing the fragment
         * another way leaves the key missing.
         */
        fun newInstance(isRecent: Boolean): NewsListFragment = NewsListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_RECENT_KEY, isRecent)
            }
        }
    }
}
