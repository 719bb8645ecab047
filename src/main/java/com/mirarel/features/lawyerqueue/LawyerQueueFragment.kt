/*
 * Hosts the lawyer queue screen: a toolbar with search and legend actions, tabs over a view pager,
 * and a paged list inherited from the list fragment base class. User actions (search text, menu
 * clicks, back, list end reached, search expand/collapse) go to LawyerQueuePresenter, which calls
 * back through the LawyerQueueView methods to pick which single view the ViewSwitcher shows and
 * which toolbar icons are visible. The toolbar menu must be inflated in configureToolbar before
 * any menu-item or search-view property is first read. The query listener is attached only between
 * onResume and onPause.
 */
package com.mirarel.features.lawyerqueue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.view.inflateMenuByLocalise
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.dialogs.alertdialog.CustomAlertDialogBuilder
import com.veltario.uikit.ViewSwitcher
import com.google.android.material.tabs.TabLayout
import com.mirarel.R
import com.mirarel.business.analytics.lawyerqueue.LawyerQueueAnalyticEvents
import com.mirarel.features.lawyerqueue.list.LawyerQueueListFragment
import com.mirarel.features.lawyerqueue.list.LawyerQueueListPresenter
import com.mirarel.features.lawyerqueue.queue.LawyerQueueAdapter

import toothpick.config.Module

class LawyerQueueFragment : LawyerQueueListFragment(), LawyerQueueView, Toolbar.OnMenuItemClickListener {

    /**
     * Lazy so the lateinit presenter is read on first use, after the presenter field has been
     * injected; reading it earlier would throw.
     */
    override val lawyerQueueListPresenter: LawyerQueueListPresenter by lazy { presenter }

    @InjectPresenter
    lateinit var presenter: LawyerQueuePresenter

    override val queuesAdapter :LawyerQueueAdapter by bind.stuff { LawyerQueueAdapter(presenter) }

    /**
     * Each display call shows one of these five views; showContent picks tabsLayout, not the list.
     */
    override val viewSwitcher :ViewSwitcher by bind.stuff { ViewSwitcher(tabsLayout, queuesList, stub, progress, emptyView) }

    @ProvidePresenter
    fun providePresenter(): LawyerQueuePresenter = scope.getInstance(LawyerQueuePresenter::class.java)

    private val toolbar: Toolbar by bind(R.id.lawyerQueueToolbar)
    private val viewPager: ViewPager by bind(R.id.lawyerQueueViewPager)
    private val tabsLayout: TabLayout by bind(R.id.lawyerQueueTabs)
    private val emptyView: TextView by bind(R.id.lawyerQueueEmptyView)
    /**
     * The two titles give the pager two tabs, the everything tab first and the own-queue tab
     * second.
     */
    private val searchPagerAdapter: LawyerQueuePagerAdapter by bind.stuff { LawyerQueuePagerAdapter(arrayOf<CharSequence>(getString(R.string.shared_everything), getString(R.string.lawyer_queue_my)), childFragmentManager) }

    private val searchIcon: MenuItem by bind.stuff { toolbar.menu.findItem(R.id.search_item) }
    private val legendIcon by bind.stuff { toolbar.menu.findItem(R.id.legend_item) }
    private val searchViewItem by bind.stuff { toolbar.menu.findItem(R.id.search_item) }
    /**
     * Nullable because the action view or its inner SearchView may be absent; every use below goes
     * through a safe call.
     */
    private val searchView: SearchView? by bind.stuffOptional { searchViewItem.actionView?.findViewById<SearchView>(R.id.toolbarWrapperSearchView) }

    /**
     * Attached to queuesList in onViewCreated; when it fires it asks the presenter for the next
     * page via onEndReached.
     */
    private val scrollListener by bind.stuff { PagingListener(15, queuesAdapter) { presenter.onEndReached() } }

    companion object {
        fun newInstance() = LawyerQueueFragment()
    }

    /**
     * Binds LawyerQueueHolder as a singleton in this fragment's scope, so every lookup of it in
     * that scope gets the same instance.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module.bindSingletonInScope(LawyerQueueHolder::class)
        installModules(module)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lawyer_queue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        // Must follow configureToolbar: searchView reads toolbar.menu, which has no search item
        // until the menu is inflated.
        searchView?.queryHint = resources.getString(R.string.lawyer_queue_search_code_fio_realtor)
        viewPager.adapter = searchPagerAdapter
        queuesList.addOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so only text changes made while the fragment is resumed
        // reach the presenter.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting only drops focus; the search itself already runs on each text change.
                searchView?.clearFocus()
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Surrounding whitespace is removed first, so "  ivan " is sent as "ivan".
                presenter.onQueryChange(query.trim().trimEnd())
                // An empty or blank query re-expands the action view so the search field stays
                // open after it is cleared.
                if (query.trim().isEmpty()) {
                    searchView?.onActionViewExpanded()
                }
                return true
            }
        })
    }

    override fun onPause() {
        super.onPause()
        searchView?.setOnQueryTextListener(null)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.search_item -> {
                searchView?.onActionViewExpanded()
                AnalyticsInteractor.sendEvent(LawyerQueueAnalyticEvents.LAWYER_LINE_SEARCH)
            }
            R.id.legend_item -> presenter.onLegendClick()
        }
        // Reports every click as handled, including items not listed above.
        return true
    }

    override fun showLegendDialog() {
        val context = requireContext()
        val legendDialog = CustomAlertDialogBuilder(context)
            .setTitle(R.string.grid_legend_heading)
            .setView(R.layout.dialog_lawyer_queue_legend)
            .setCancelable(true)
            .setPositiveButton(R.string.shared_ok) { dialog, _ -> dialog.dismiss() }
            .create()
        legendDialog.show()
        // The positive button exists only after show(), so its text color is set after that call.
        legendDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ColorDesc.accentNormal.create(context))
    }

    /**
     * Only the search icon is toggled by these states; the legend icon changes only through
     * showLegendIcon.
     */
    override fun showContent() {
        setToolbarIconsVisibility(true)
        viewSwitcher.display(tabsLayout)
    }

    override fun showLoader() {
        setToolbarIconsVisibility(false)
        viewSwitcher.display(progress)
    }

    override fun showNotFoundError() {
        setToolbarIconsVisibility(false)
        stub.fill(R.string.shared_nothing_found, R.string.lawyer_queue_not_found_ticket_for_prepare)
        viewSwitcher.display(stub)
    }

    /**
     * Leaves toolbar icon visibility as the previous state set it.
     */
    override fun showEmptyView() {
        viewSwitcher.display(emptyView)
    }

    override fun showLegendIcon(visible: Boolean) {
        legendIcon.isVisible = visible
    }

    private fun setToolbarIconsVisibility(visible: Boolean) {
        searchIcon.isVisible = visible
    }

    private fun configureToolbar() {
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        toolbar.inflateMenuByLocalise(R.menu.menu_lawyer_queue)
        toolbar.setOnMenuItemClickListener(this)

        // Hides the legend while search is expanded and shows it again on collapse, both through
        // the presenter; returning true lets the expand or collapse proceed.
        searchViewItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                presenter.onChangeLegendIconVisible(false)
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.onChangeLegendIconVisible(true)
                searchView?.onActionViewCollapsed()
                return true
            }
        })
    }
}
