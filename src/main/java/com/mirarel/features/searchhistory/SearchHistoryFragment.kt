/*
 * Hosts the search history screen, which has a top bar with a search field and a paged tab layout,
 * and forwards user actions to a presenter. The presenter is injected through the presenters
 * binder and calls back through setTabIndex, hideSearch and updateTopBar. The segment enum sets
 * the number of tabs. The selected tab is kept in currentTab and saved to the state bundle, so it
 * survives recreation. The query watcher is attached only between onResume and onPause.
 */
package com.mirarel.features.searchhistory

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.core.models.data.control.SearchHistorySpaceSegments
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import com.mirarel.databinding.FragmentSearchHistoryBinding
import toothpick.config.Module

class SearchHistoryFragment : BaseMvpFragment(), SearchHistoryView {

    companion object {

        private const val IS_SUBSCRIBE_SCREEN = "IS_SUBSCRIBE_SCREEN"
        private const val CURRENT_TAB = "CURRENT_TAB"

        /**
         * The flag must be present, because isSubscribeTab throws when the argument is missing.
         */
        fun newInstance(isSubscribeScreen: Boolean) = SearchHistoryFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_SUBSCRIBE_SCREEN, isSubscribeScreen)
            }
        }
    }

    /**
     * Each holder is bound once per fragment scope, so everything resolved from this scope shares
     * the same instance.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bindSingletonInScope(SubscribesSearchHolder::class)
            bindSingletonInScope(SubscribesTopBarHolder::class)
        })
    }

    /**
     * The presenters binder assigns this field, so reading it before binding throws an
     * uninitialized-property error.
     */
    lateinit var presenter: SearchHistoryPresenter

    /**
     * The binder calls this to build the presenter from this fragment's injection scope.
     */
    fun providePresenter(): SearchHistoryPresenter = scope.getInstance(SearchHistoryPresenter::class.java)

    private val isSubscribeTab by lazy {
        (arguments?.get(IS_SUBSCRIBE_SCREEN)
            ?: throw NullPointerException("No argument for key [$IS_SUBSCRIBE_SCREEN] in ${javaClass.simpleName}")) as Boolean
    }
    /**
     * Stays null until a page is selected, and is written to the saved state only once it is set.
     */
    private var currentTab: Int? = null

    private val searchHistory by bind.stuff { FragmentSearchHistoryBinding.bind(requireView()) }
    /**
     * Needs viewLifecycleOwner, so it can be created only after the view exists.
     */
    private val tabsAdapter by bind.stuff {
        SearchHistoryAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
    }

    /**
     * Each edit sends the full query to the presenter and then refreshes the search field's clear
     * state. The clear callback resets the presenter's query to an empty string.
     */
    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            presenter.onQueryChange(query)
            searchHistory.searchHistoryTopBar.configureTextInSearch(query.isEmpty()) {
                presenter.onQueryChange("")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchHistory.searchHistoryTopBar.setOnNavigationClickListener { presenter.onCloseClick() }

        configureTabs(savedInstanceState)
        configureTopBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When no tab was ever selected, nothing is saved and a restore falls back to tab 0.
        currentTab?.let { outState.putInt(CURRENT_TAB, it) }

        super.onSaveInstanceState(outState)
    }

    override fun setTabIndex(index: Int) = with(searchHistory.tabLayout) {
        setTabIndex(index)
    }

    override fun onResume() {
        super.onResume()

        // Adding the watcher here and removing it in onPause keeps it to a single registration. It
        // also stops query changes from reaching the presenter while the screen is paused.
        searchHistory.searchHistoryTopBar.search.addTextChangedListener(queryChangeWatcher)
    }

    override fun onPause() {
        super.onPause()

        searchHistory.searchHistoryTopBar.search.removeTextChangedListener(queryChangeWatcher)
    }

    override fun hideSearch() {
        searchHistory.searchHistoryTopBar.changeMode(TopBarMode.CASUAL)
    }

    /**
     * True shows a single search icon, and false removes all top bar items.
     */
    override fun updateTopBar(withSearchIcon: Boolean) {
        searchHistory.searchHistoryTopBar.setItems(
            if (withSearchIcon) {
                listOf(TopBarItem.SearchIcon())
            } else {
                emptyList()
            }
        )
    }

    private fun configureTopBar() = with(searchHistory.searchHistoryTopBar) {
        setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
        // This only returns the bar to casual mode and does not clear the typed query.
        setOnSearchNavigationClickListener {
            changeMode(TopBarMode.CASUAL)
        }
        search.hint = getString(R.string.subscribes_search_hint)
    }

    private fun configureTabs(savedInstanceState: Bundle?) = with(searchHistory.tabLayout) {
        val segments = SearchHistorySpaceSegments.values().toList()
        // The count must be set before the adapter is attached, so that ViewPager2 gets one page
        // per segment.
        tabsAdapter.setItemsCount(segments.size)
        setAdapter(tabsAdapter)
        setTabSegmentItems(segments)
        // Each selection goes to the presenter and is remembered for onSaveInstanceState.
        addOnPageSelectedListener {
            presenter.onTabClick(it)
            currentTab = it
        }
        // Subscribe screen always opens on subscriptions; otherwise restore the last selected tab
        val tab = if (isSubscribeTab) {
            SearchHistorySpaceSegments.SUBSCRIPTIONS.id
        } else {
            // An in-memory currentTab, kept when only the view is recreated, wins over the bundle.
            // With neither one, the result becomes 0 through orZero.
            currentTab ?: savedInstanceState?.getInt(CURRENT_TAB).orZero()
        }
        // Applies the segments again, this time with the chosen starting tab.
        setTabSegmentItems(
            segments,
            tab
        )
    }
}
