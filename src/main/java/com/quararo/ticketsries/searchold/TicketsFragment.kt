/*
 * Runs the tickets list screen: a tabbed pager of ticket pages, a top bar with search and sort,
 * stub views for empty, not-found and error states, and a support phone sheet. TicketsPresenter
 * comes from the fragment's Toothpick scope, configured by injector, and drives the screen through
 * the TicketsView methods. Each of those methods picks a view in viewSwitcher and shows or clears
 * the top bar icons through setIconsVisibility. User input goes back to the presenter: search
 * text, tab swipes, the chosen sort option, create clicks and pull-to-refresh. currentPage is
 * written by pageListener and read by showTabs, and pageListener is attached in onViewCreated,
 * re-attached in onStart and detached in onStop.
 */
package com.quararo.ticketsries.searchold

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.alert.AlertView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.layouts.TabLayoutView
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.support.SupportPhoneBottomSheet
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.TopBarView
import com.quararo.ticketsries.R
import com.quararo.ticketsries.IsFromRecommendations
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.listold.BaseTicketsListFragment
import com.quararo.ticketsries.listold.BaseTicketsListPresenter
import com.quararo.ticketsries.listold.TicketListHolderImpl
import com.quararo.ticketsries.listold.TicketsListAdapter
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabsold.TicketsPagerAdapter

import com.core.stuffs.di.PrimitiveWrapper

import toothpick.config.Module

open class TicketsFragment : BaseTicketsListFragment(), TicketsView, SupportPhoneBottomSheet.BottomSheetListener {

    companion object {
        fun newInstance(): TicketsFragment = TicketsFragment()
    }


    /**
     * Set by Moxy through TicketsFragment$$PresentersBinder, using the instance from
     * providePresenter.
     */
    @Suppress("CanBeParameter")
    @InjectPresenter
    lateinit var presenter: TicketsPresenter
    /**
     * Lazy, so the base class reads presenter only on first use, after Moxy has injected it, and
     * not while the fragment is being constructed.
     */
    override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

    /**
     * Built from the presenter, so the adapter can report list events to it.
     */
    override val ticketsListAdapter: TicketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

    override val ticketButtonAlwaysGone = true

    override val isTicketsHeaderAlwaysGone = true


    /**
     * Holds the five views that showTabs and the stub methods switch between with display().
     * tabsLayout and emptyView are declared here; the other three come from the base class.
     */
    override val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(
                tabsLayout,
                ticketsList,
                placeholder,
                loader,
                emptyView
            )
        )
    }

    /**
     * Uses viewLifecycleOwner, which throws until the view exists. The first access must come
     * after onCreateView, and configureTabs in onViewCreated is where that happens.
     */
    open val ticketsPagerAdapter: TicketsPagerAdapter by bind.stuff {
        TicketsPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
    }

    protected val topBar by bind<TopBarView>(R.id.topBar)
    private val tabsLayout by bind<TabLayoutView>(R.id.ticketsTabs)
    private val createTicketButton by bind<ButtonView>(R.id.ticketsCreateTicketButton)
    private val swipeRefreshLayout by bind<SwipeRefreshLayout>(R.id.ticketsSwipeRefresh)
    private val ticketPlaceholder by bind<PlaceholderView>(R.id.ticketsPlaceholder)
    private val ticketAlert by bind<AlertView>(R.id.ticketsAlert)
    private val emptyView by bind<FrameLayout>(R.id.ticketsEmptyView)


    /**
     * When a subclass sets this to true, setIconsVisibility leaves out the sort icon and shows a
     * subtitle.
     */
    open val isSortingAlwaysGone: Boolean = false

    @ProvidePresenter
    fun providePresenter(): TicketsPresenter {
        // Resolving from scope gives the presenter the bindings installed by injector.
        return scope.getInstance(TicketsPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        configureTabs()

        // Debounces the create button. The last accepted click time is kept inside this listener
        // object.
        createTicketButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                // Ignore repeated clicks within 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                // Only accepted clicks update the time. A click at 10 000 ms is recorded, one at
                // 11 500 ms is ignored (1 500 < 2000), and one at 12 100 ms is accepted.
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateTicketClick()
            }
        })
        // The status selector header from the base list is removed, since this screen does not
        // show it.
        wrapperAdapter.removeHeader(statusSelector)
        swipeRefreshLayout.setOnRefreshListener {
            presenter.onSwipeToRefresh()
            // The refresh spinner is hidden as soon as the presenter has been asked to reload,
            // without waiting for new data.
            swipeRefreshLayout.isRefreshing = false
        }
    }


    /**
     * Id of the last tab selected other than "all". It stays null until the user picks one.
     * showTabs prefers it over the presenter's selected item, so rebuilt tabs keep the user's
     * choice.
     */
    private var currentPage: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    override fun fillAlert(ui: AlertUi) = ticketAlert.fill(ui)


    override fun onStart() {
        super.onStart()
        // configureTabs already added the listener in onViewCreated, which runs before onStart.
        // Removing it first stops it from being registered twice.
        tabsLayout.removeOnPageSelectedListener(pageListener)
        tabsLayout.addOnPageSelectedListener(pageListener)
    }

    override fun onStop() {
        super.onStop()
        // Detached while stopped, so page changes no longer reach the presenter until onStart adds
        // the listener again.
        tabsLayout.removeOnPageSelectedListener(pageListener)
        presenter.setSelectedTab()
    }

    /**
     * Bindings the presenter's dependencies resolve from: the all-tickets list delegate, the
     * navigator, one list holder per scope, the default screen type, an empty share-documents list
     * and an is-from-recommendations flag of false.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
            bind(TicketsListNavigator::class.java).to(TicketListNavigatorImpl::class.java)
            bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java).singletonInScope()
            bind(ScreenType::class.java).withName(TicketsScreenType::class.java)
                .toInstance(ScreenType.DEFAULT)
            bind(List::class.java).withName(TicketsShareDocuments::class.java).toInstance(listOf<Any>())
            bind(PrimitiveWrapper::class.java).withName(IsFromRecommendations::class.java)
                .toInstance(PrimitiveWrapper(false))
        }
        installModules(module)
    }

    override fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem) {
        viewSwitcher.display(tabsLayout)

        // Only the items the pager adapter keeps become tabs, and the same filtered list feeds
        // both the pager and the tab buttons, so their positions match.
        val tabs = ticketsPagerAdapter.getFilteredItems(pageItems)

        ticketsPagerAdapter.replaceItems(tabs)

        tabsLayout.setTabButtonItems(
            tabs.map { it.toTabButton(resources) },
            tabs.indexOfFirst {
                // Tab to select, in order of preference: currentPage, then selectedItem's id, then
                // the "all" page id. With currentPage = 3, the tab whose id is 3 is chosen. If no
                // filtered tab matches, indexOfFirst returns -1.
                it.id == (currentPage ?: (selectedItem?.id ?: TicketPageAll().id))
            }
        )
        setIconsVisibility(true)
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_SWIPE)
            // Page ids are taken as position + 1, so position 0 looks up id 1. An id with no
            // matching item falls back to the "all" page.
            val pageItem = TicketPageItem.getTicketPageItemById((position + 1).toLong()) ?: TicketPageAll()
            presenter.onPageChanged(pageItem)
            // Only pages other than "all" are remembered. Swiping to "all" keeps the previous
            // currentPage, and a later showTabs returns to that page.
            if (pageItem != TicketPageAll()) {
                currentPage = pageItem.id
            }
        }
    }

    override fun showData(data: List<BaseTicketPreviewUi>) {
        super.showData(data)
        // Icons appear alongside data and are cleared while loading or when a stub is shown.
        setIconsVisibility(true)
    }

    override fun showLoader() {
        super.showLoader()
        setIconsVisibility(false)
    }

    override fun showSortOptionsDialog(options: List<TicketSortOption>, selectedOption: TicketSortOption) {
        // The sheet works with localized names, and the callback maps the chosen name back by its
        // index. With names ["Date", "Amount"], picking "Amount" gives index 1, which sends
        // options[1]. When two names are the same, the first one's option is sent.
        val dialogOptions = options.map { getString(it.nameRes) }
        val selectedOptionName = getString(selectedOption.nameRes)
        showSingleSelectOptionsSheet(
            title = R.string.shared_sorting,
            options = dialogOptions,
            selected = selectedOptionName,
            onSuccess = { selectedOptionName ->
                val position = dialogOptions.indexOf(selectedOptionName.toString())
                presenter.onSortOptionSelected(options[position])
            }
        )
    }

    /**
     * Empty state with no tickets at all. It has a title and keeps the create button visible,
     * unlike showNotFoundView.
     */
    override fun showNoTicketsStub() {
        setIconsVisibility(false)
        ticketPlaceholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.tickets_you_dont_have_any_tickets,
                imageRes = R.drawable.fashion_ticket_empty
            )
        )
        createTicketButton.setVisible()
        ticketPlaceholder.setVisible()
        viewSwitcher.display(emptyView)
    }

    /**
     * Empty state for a search or filter with no results. It has no title and hides the create
     * button.
     */
    override fun showNotFoundView() {
        setIconsVisibility(false)
        ticketPlaceholder.fill(
            PlaceholderUi(
                textRes = R.string.shared_nothing_found,
                imageRes = R.drawable.fashion_not_found
            )

        )
        createTicketButton.setGone()
        ticketPlaceholder.setVisible()
        viewSwitcher.display(emptyView)
    }

    override fun showErrorStub(error: Throwable) {
        super.showErrorStub(error)
        setIconsVisibility(false)
    }

    override fun showCallDialog() {
        showBottomSheetDialog()
    }

    /**
     * Called by SupportPhoneBottomSheet through the listener interface this fragment implements.
     */
    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    private fun showBottomSheetDialog() {
        // Shown in the child fragment manager under a fixed tag.
        SupportPhoneBottomSheet().show(childFragmentManager, "TICKETS_SUPPORT_BOTTOM_SHEET_TAG")
    }

    /**
     * When visible, the top bar holds the search icon and the sort icon. The sort icon is added
     * last, so removeLast drops exactly that one when isSortingAlwaysGone is set, and the subtitle
     * is shown instead. When not visible, all items and the subtitle are cleared.
     */
    private fun setIconsVisibility(visible: Boolean) {
        if (visible) {
            topBar.setItems(
                mutableListOf(
                    TopBarItem.SearchIcon(),
                    TopBarItem.Icon(
                        drawableRes = R.drawable.ic_sort,
                        tint = ColorDesc.iconTool,
                        onClickListener = {
                            presenter.onSortClick()
                        }
                    )
                ).also {
                    if (isSortingAlwaysGone) {
                        it.removeLast()
                    }
                }
            )
            if (isSortingAlwaysGone) {
                topBar.setSubtitle(R.string.shows_select_client)
            }
        } else {
            topBar.setItems()
            topBar.removeSubtitle()
        }
    }

    private fun configureToolbar() {
        topBar.apply {
            setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
            setOnSearchNavigationClickListener {
                // The close icon in search mode returns the top bar to its casual mode.
                changeMode(TopBarMode.CASUAL)
            }
            search.apply {
                hint = getString(R.string.tickets_search_hint)
                // getDimen gives pixels, and dividing by density turns them into
                // density-independent units. For example, 48 px at density 3.0 gives 16.
                setTextSize(getDimen(com.fenritro.R.dimen.text_size_xh) / topBar.resources.displayMetrics.density)
                addTextChangedListener(object : EmptyTextWatcher() {
                    override fun afterTextChanged(s: Editable?) {
                        // The clear icon is shown only while there is text. Its click sends an
                        // empty query to the presenter and does not change the field's text here.
                        if (s.toString().isEmpty()) setSearchItems()
                        else {
                            setSearchItems(
                                TopBarItem.ClearSearchIcon(onClickListener = {
                                    presenter.onQueryChange("")
                                })
                            )
                        }
                        // Every change, including clearing to empty, is sent to analytics and then
                        // passed to the presenter as the new query.
                        AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_SEARCH)
                        presenter.onQueryChange(s.toString())

                    }
                })
            }
        }
        // Icons are shown as soon as the toolbar is set up, before any data arrives.
        setIconsVisibility(true)
    }

    private fun configureTabs() {
        tabsLayout.apply {
            // The adapter is set before the listener is added.
            setAdapter(ticketsPagerAdapter)
            addOnPageSelectedListener(pageListener)
        }
    }

}
