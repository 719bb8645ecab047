/*
 * Hosts a paged set of show lists under a top bar that can switch into a search field. The tab set
 * comes from a launch argument, and each page change and each search text change is passed to the
 * presenter, which calls back to show or hide tabs, the search icon and search mode. The selected
 * tab is kept in memory and in saved state so it can be restored when the view is rebuilt. The
 * binder class at the end fills the presenter field from the fragment's own injection scope.
 */
package com.mirarel.featuresold.shows

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.OldShowsSegments
import com.core.models.data.control.OldShowsSegmentsForRental
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.uikit.layouts.TabLayoutView
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.veltario.uikit.topbar.configureTextInSearch
import com.mirarel.R
import toothpick.config.Module

class ShowsFragment : BaseMvpFragment(), ShowsView {

    private val topBar: TopBarView by bind(R.id.topBar)

    private val tabLayout: TabLayoutView by bind(R.id.tabLayout)

    /**
     * Read from the arguments written by newInstance; it picks which enum supplies the tabs.
     */
    private val isFromRentalDepartment: Boolean by arg(IS_FROM_RENTAL_DEPARTMENT_TAG)

    /**
     * Uses the child fragment manager and the view's lifecycle, so the pages belong to this
     * fragment's current view.
     */
    private val showsAdapter: ShowsPagerAdapter by bind.stuff {
        ShowsPagerAdapter(childFragmentManager, lifecycle = viewLifecycleOwner.lifecycle)
    }

    /**
     * Stays null until a page is selected; being a field, it outlives a rebuilt view while the
     * fragment instance lives.
     */
    private var currentTab: Int? = null
    /**
     * Holds the registered watcher so the next onResume can remove it before adding a new one.
     */
    private var queryWatcher: EmptyTextWatcher? = null

    @InjectPresenter
    lateinit var presenter: ShowsPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsPresenter = scope.getInstance(ShowsPresenter::class.java)

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bindSingletonInScope(ShowsSearchHolder::class)
                bindSingletonInScope(ShowsTopBarHolder::class)
                bindSingletonInScope(ShowsTabHolder::class)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, saved: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shows, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(tabLayout) {
            val tabs = if (isFromRentalDepartment) {
                OldShowsSegmentsForRental.values().toList()
            } else {
                OldShowsSegments.values().toList()
            }
            // Items are set before the adapter is attached, so the page count is already right
            // when the pager first reads it.
            showsAdapter.setItems(tabs)
            setAdapter(showsAdapter)
            setTabSegmentItems(tabs)

            addOnPageSelectedListener { position ->
                presenter.onTabClick(position)
                currentTab = position
            }

            // Restore order is the in-memory tab, then the saved bundle, then orZero. On a first
            // launch both are absent, giving 0. A bundle that lacks the key also yields 0, because
            // Bundle.getInt defaults to 0.
            setTabSegmentItems(tabs, currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero())
        }

        configureTopBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written until a tab has been selected; restore then falls back to 0 as
        // described above.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Registering here, and removing the old watcher first, keeps exactly one watcher across
        // repeated resumes.
        setOnQueryChangeListener()

        val query = topBar.search.text.toString()

        with(topBar) {
            // Gets whether the field is empty plus a callback that sends an empty query to the
            // presenter.
            configureTextInSearch(query.isEmpty()) {
                presenter.onQueryChange("")
            }
        }
    }

    override fun hideSearch() {
        topBar.changeMode(TopBarMode.CASUAL)
    }

    override fun changeVisibilityTab(isVisible: Boolean) {
        with(topBar) {
            // The divider shows only while the tabs are hidden; hiding the tabs also leaves search
            // mode and clears the top bar items.
            setDividerVisibility(!isVisible)

            if (isVisible) {
                setItems(TopBarItem.SearchIcon())
            } else {
                changeMode(TopBarMode.CASUAL)
                setItems()
            }
        }

        with(tabLayout) {
            setTabsVisibility(isVisible)
        }
    }

    override fun updateTopBar(withSearchIcon: Boolean) {
        topBar.setItems(if (withSearchIcon) {
            listOf(
                TopBarItem.SearchIcon(
                    onClickListener = { presenter.onSearchClick() }
                )
            )
        } else {
            emptyList()
        })
    }

    private fun configureTopBar() {
        with(topBar) {
            setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
            setOnSearchNavigationClickListener {
                changeMode(TopBarMode.CASUAL)
            }
            search.hint = getString(R.string.shows_hint)
        }
    }

    private fun setOnQueryChangeListener() {
        with(topBar) {
            // Without this removal, each resume would add another watcher and every keystroke
            // would reach the presenter several times.
            queryWatcher?.let { search.removeTextChangedListener(it) }
            search.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    val query = s.toString()

                    configureTextInSearch(query.isEmpty()) {
                        presenter.onQueryChange("")
                    }

                    // Every edit is forwarded, including the empty string after the field is
                    // cleared.
                    presenter.onQueryChange(query)
                }
            }.also { queryWatcher = it })
        }
    }

    companion object {

        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        private const val IS_FROM_RENTAL_DEPARTMENT_TAG = "IS_FROM_RENTAL_DEPARTMENT"
        fun newInstance(isFromRentalDepartment: Boolean): ShowsFragment {
            return ShowsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_RENTAL_DEPARTMENT_TAG, isFromRentalDepartment)
                }
            }
        }
    }
}

class `ShowsFragment$$PresentersBinder` : PresenterBinder<ShowsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ShowsFragment>> {
        return mutableListOf(
            presenterBinder()
        )
    }

    /**
     * One LOCAL presenter field with a null tag; bind casts the presenter into the field, and
     * providePresenter delegates to the fragment's scope lookup.
     */
    inner class presenterBinder : PresenterField<ShowsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ShowsPresenter::class.java
    ) {

        override fun bind(target: ShowsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShowsPresenter
        }

        override fun providePresenter(delegateProvider: ShowsFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
