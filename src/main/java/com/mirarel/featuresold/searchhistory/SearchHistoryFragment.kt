/*
 * Search-history screen that hands the shared base fragment its presenter, list adapter and page
 * size. The presenter is created from scope through the @ProvidePresenter method and then injected
 * into the presenter field.
 */
package com.mirarel.featuresold.searchhistory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.searchhistory.list.BaseSearchHistoryFragment
import com.veltario.searchhistory.list.BaseSearchHistoryPresenter
import com.veltario.searchhistory.list.SearchHistoryAdapter

class SearchHistoryFragment: BaseSearchHistoryFragment(), SearchHistoryView {

    companion object {
        fun newInstance(): SearchHistoryFragment {
            return SearchHistoryFragment()
        }
    }

    @InjectPresenter
    lateinit var presenter: SearchHistoryPresenter

    /**
     * Lazy, so the lateinit presenter is read on first use after injection, not while the fragment
     * is being constructed.
     */
    override val basePresenter: BaseSearchHistoryPresenter by lazy { presenter }

    override val searchHistoryAdapter: SearchHistoryAdapter by bind.stuff {
        SearchHistoryAdapter( presenter )
    }

    override val pageSize: Int = 15

    @ProvidePresenter
    fun providePresenter(): SearchHistoryPresenter {
        return scope.getInstance(SearchHistoryPresenter::class.java)
    }
}
