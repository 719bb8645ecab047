/*
 * Hosts a pager of show lists under a top bar that can switch into search mode. A boolean argument
 * chooses between the rental and the regular segment lists, and both the adapter and the tab strip
 * get the same list so pages and tabs match. Tab changes and search text go to ShowsPresenter,
 * which calls back through ShowsView to hide search, toggle the tabs and set the top bar icons.
 * The selected tab is kept in currentTab and saved to the state bundle, so it comes back after the
 * view or the fragment is recreated.
 */
package com.mirarel.features.shows

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.ShowsSegments
import com.core.models.data.control.ShowsSegmentsForRental
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.layouts.TabLayoutView
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.veltario.uikit.topbar.configureTextInSearch

import toothpick.config.Module

class ShowsFragment : BaseMvpFragment(), ShowsView {

    @InjectPresenter
    lateinit var presenter: ShowsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.mirarel.R.layout.fragment_shows, container, false)
    }

    /**
     * Lazily reads the flag that newInstance puts into the arguments; a fragment made without
     * newInstance throws NullPointerException the first time this is read.
     */
    private val isFromRentalDepartment: Boolean by lazy {
        (arguments?.get(IS_FROM_RENTAL_DEPARTMENT)
                ?: throw NullPointerException("No argument for key [$IS_FROM_RENTAL_DEPARTMENT] in ${javaClass.simpleName}")) as Boolean
    }

    @ProvidePresenter
    fun providePresenter(): ShowsPresenter {
        // The presenter comes from the fragment's scope, which is where the injector below binds
        // the shared holder singletons.
        return scope.getInstance(ShowsPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(tabLayout) {
            // Chooses the segment enum by department, and the same list feeds both the adapter and
            // the tabs so their counts agree.
            val list = if (isFromRentalDepartment) ShowsSegmentsForRental.values().toList()
            else ShowsSegments.values().toList()
            // Items are set before the adapter is attached, so the pager reads the right item
            // count when it first binds.
            showsAdapter.setItems(list)
            setAdapter(showsAdapter)
            setTabSegmentItems(list)

            // Each page change notifies the presenter and records the position, which
            // onSaveInstanceState later stores.
            addOnPageSelectedListener { position ->
                presenter.onTabClick(position)
                currentTab = position
            }
            // A currentTab kept on this instance wins over the bundle, because the view can be
            // recreated while the fragment instance stays; with neither, the bundle lookup yields
            // null and orZero is applied to it.
            setTabSegmentItems(list, currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero())
        }
        configureTopBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved before any page is selected, so a restore then finds no
        // STATE_CURRENT_TAB key.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Calling this on every resume adds no duplicates, because the watcher is always removed
        // before it is added again.
        setOnQueryChangeListener()
        val isSearchEmpty = topBar.search.text.isEmpty()
        // Sets the search field for its current empty or non-empty text; the callback sends an
        // empty query to the presenter.
        topBar.configureTextInSearch(isSearchEmpty) {
            presenter.onQueryChange("")
        }
    }

    override fun hideSearch() {
        topBar.changeMode(TopBarMode.CASUAL)
    }

    override fun changeVisibilityTab(isVisible: Boolean) {
        // The divider shows only while the tabs are hidden, so the top bar never shows both a
        // divider and tabs.
        topBar.setDividerVisibility(!isVisible)
        tabLayout.setTabsVisibility(isVisible)
    }

    /**
     * Binds the search, top bar and tab holders as singletons in this fragment's scope, so every
     * object resolved from it shares one instance of each.
     */
    override val injector = ToothpickInjector {
        installModules(
                Module().apply {
                    bindSingletonInScope(ShowsSearchHolder::class)
                    bindSingletonInScope(ShowsTopBarHolder::class)
                    bindSingletonInScope(ShowsTabHolder::class)
                }
        )
    }

    override fun updateTopBar(withSearchIcon: Boolean) {
        topBar.setItems(
                if (withSearchIcon) listOf(TopBarItem.SearchIcon { presenter.onSearchClick() }) else emptyList()
        )
    }

    companion object {
        private const val IS_FROM_RENTAL_DEPARTMENT = "IS_FROM_RENTAL_DEPARTMENT"
        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        fun newInstance(isFromRentalDepartment: Boolean): ShowsFragment {
            return ShowsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_RENTAL_DEPARTMENT, isFromRentalDepartment)
                }
            }
        }
    }

    private fun configureTopBar() {
        topBar.setSearchNavigationIcon(com.mirarel.R.drawable.ic_close, ColorDesc.iconTool)
        topBar.setOnSearchNavigationClickListener {
            // Closing search only switches the bar back to casual mode; the query is left to the
            // text watcher.
            topBar.changeMode(TopBarMode.CASUAL)
        }
        topBar.search.hint = getString(com.mirarel.R.string.shows_search_hint)
    }

    private fun setOnQueryChangeListener() {
        topBar.search.removeTextChangedListener(queryChangeWatcher)
        topBar.search.addTextChangedListener(queryChangeWatcher)
    }

    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            // Updates the search field for empty or non-empty text on every change, then passes
            // the full text to the presenter, so each keystroke reaches onQueryChange.
            topBar.configureTextInSearch(text.isEmpty()) {
                presenter.onQueryChange("")
            }
            presenter.onQueryChange(text)
        }
    }

    private val showsAdapter: ShowsPagerAdapter by bind.stuff {
        // The adapter uses the child fragment manager and the view's lifecycle, so its pages
        // belong to this fragment's current view.
        ShowsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
    }

    private val topBar: TopBarView by bind(com.mirarel.R.id.topBar)
    private val tabLayout: TabLayoutView by bind(com.mirarel.R.id.tabLayout)
    private var currentTab: Int? = null
}
