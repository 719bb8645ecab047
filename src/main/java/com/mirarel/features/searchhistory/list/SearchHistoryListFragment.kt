/*
 * Shows a list of either saved searches or subscriptions, chosen by a boolean argument.
 * newInstance stores the flag in the arguments, isSearches reads it lazily, and the injector binds
 * it into the scope as a PrimitiveWrapper named IsSearches, so the presenter resolved through
 * providePresenter can read it too. The presenter reaches the lateinit field only through the
 * presenter binder. basePresenter and the adapter read that field lazily, so they must not be
 * touched before binding.
 */
package com.mirarel.features.searchhistory.list

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.searchhistory.list.BaseSearchHistoryFragment
import com.veltario.searchhistory.list.BaseSearchHistoryPresenter
import com.veltario.searchhistory.list.SearchHistoryAdapter
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUi
import com.mirarel.R
import com.mirarel.di.IsSearches

import toothpick.config.Module

class SearchHistoryListFragment : BaseSearchHistoryFragment(), SearchHistoryListView {

    lateinit var presenter: SearchHistoryListPresenter

    override val basePresenter: BaseSearchHistoryPresenter by lazy { presenter }
    override val searchHistoryAdapter: SearchHistoryAdapter by bind.stuff {
        SearchHistoryAdapter(presenter, presenter)
    }
    override val pageSize = 25

    // The missing-argument exception is only returned here, so the cast fails instead
    private val isSearches: Boolean by lazy {
        (arguments?.get("IS_SEARCHES")
            ?: NullPointerException("No argument for key [IS_SEARCHES] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Building this module reads isSearches, so the arguments must already hold the flag, as
     * newInstance ensures.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(IsSearches::class.java)
                .toInstance(PrimitiveWrapper(isSearches))
        })
    }

    /**
     * Called by the presenter binder. It resolves from the scope that holds the IsSearches
     * binding.
     */
    fun providePresenter(): SearchHistoryListPresenter {
        return scope.getInstance(SearchHistoryListPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchHistory.topBar.setGone()
    }

    override fun showEmptyView() {
        // The flag picks only the body text. For example, true gives search_history_empty and
        // false gives subscribes_empty.
        searchHistoryAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = if (isSearches) R.string.search_history_empty else R.string.subscribes_empty,
                imageRes = R.drawable.no_search_save
            )
        )
    }

    companion object {
        fun newInstance(isSearches: Boolean): SearchHistoryListFragment {
            return SearchHistoryListFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one isSearches reads.
                    putBoolean("IS_SEARCHES", isSearches)
                }
            }
        }
    }
}
