/*
 * Runs the tickets screen: a pager of ticket pages with tabs, a top bar with search and sort, and
 * stubs for the empty, not-found and error states. TicketsPresenter drives it through the
 * TicketsView callbacks. Each of showTabs, showData, showLoader and the stub methods also resets
 * the top bar icons through setIconsVisibility. User input goes back to the presenter as calls:
 * tab swipes, search text, sort choice, pull-to-refresh and the create or filter clicks. The
 * injector's module supplies the objects that the presenter's scope resolves.
 */
package com.quararo.ticketsries.search

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.text.Editable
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
import com.veltario.uikit.buttons.filter.DoubleFilterButtonView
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
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.list.BaseTicketsListFragment
import com.quararo.ticketsries.list.BaseTicketsListPresenter
import com.quararo.ticketsries.list.TicketListHolderImpl
import com.quararo.ticketsries.list.TicketListNavigatorImpl
import com.quararo.ticketsries.list.TicketsListAdapter
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabs.TicketsPagerAdapter
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.fenritro.R.dimen
import toothpick.config.Module

open class TicketsFragment : BaseTicketsListFragment(), TicketsView,
	SupportPhoneBottomSheet.BottomSheetListener {

	companion object {
		fun newInstance() = TicketsFragment()
	}

	/**
	 * Bindings for this fragment's scope: the all-tickets delegate, the list navigator
	 * implementation, one TicketListHolderImpl shared across the scope, ScreenType.DEFAULT under
	 * the TicketsScreenType name, and an empty list under the TicketsShareDocuments name.
	 */
	override val injector: ToothpickInjector = ToothpickInjector {
		installModules(Module().apply {
			bind(TicketsListPresenterDelegate::class.java).to(
				AllTicketsListDelegate::class.java
			)
			bind(TicketsListNavigator::class.java).to(
				TicketListNavigatorImpl::class.java
			)
			bind(TicketListHolder::class.java)
				.to(TicketListHolderImpl::class.java)
				.singletonInScope()
			bind(ScreenType::class.java).withName(TicketsScreenType::class.java)
				.toInstance(ScreenType.DEFAULT)
			bind(List::class.java)
				.withName(TicketsShareDocuments::class.java).toInstance(emptyList<String>())
		})
	}

	@InjectPresenter
	lateinit var presenter: TicketsPresenter

	/**
	 * Builds the presenter from the Toothpick scope, so it can receive the bindings installed by
	 * the module above.
	 */
	@ProvidePresenter
	fun providePresenter(): TicketsPresenter = scope.getInstance(TicketsPresenter::class.java)
	/**
	 * Lazy, so the lateinit presenter is read only on first use, after it has been bound; reading
	 * it earlier would throw UninitializedPropertyAccessException.
	 */
	override val basePresenter: BaseTicketsListPresenter by lazy { presenter }

	override val ticketsListAdapter by bind.stuff { TicketsListAdapter(presenter) }

	override val isTicketsHeaderAlwaysGone: Boolean = true
	/**
	 * Subclasses can override this to drop the sort icon from the top bar; setIconsVisibility
	 * checks it.
	 */
	open val isSortingAlwaysGone: Boolean = false
	override val ticketButtonAlwaysGone:Boolean = true


	override val viewSwitcher by bind.stuff {
		ViewSwitcher(
			tabsLayout,
			ticketsList,
			placeholder,
			loader,
			emptyView
		)
	}

	/**
	 * The pages are child fragments, so the adapter uses the child fragment manager and the view's
	 * lifecycle rather than the fragment's.
	 */
	open val ticketsPagerAdapter by bind.stuff {
		TicketsPagerAdapter(
			fragmentManager = childFragmentManager,
			lifecycle = viewLifecycleOwner.lifecycle
		)
	}

	protected val topBar: TopBarView by bind(R.id.topBar)
	private val tabsLayout: TabLayoutView by bind(R.id.ticketsTabs)
	private val createTicketButton: ButtonView by bind(R.id.ticketsCreateTicketButton)
	private val createFilterTicketButton: DoubleFilterButtonView by bind(R.id.ticketsFilterCreateTicketButton)
	private val swipeRefreshLayout: SwipeRefreshLayout by bind(R.id.ticketsSwipeRefresh)
	private val ticketPlaceholder: PlaceholderView by bind(R.id.ticketsPlaceholder)
	private val ticketAlert: AlertView by bind(R.id.ticketsAlert)
	private val emptyView: FrameLayout by bind(R.id.ticketsEmptyView)

	/**
	 * Pages after filtering by the pager adapter, in pager order, so a pager position indexes this
	 * list. The field outlives the view, which lets onViewCreated restore the pages.
	 */
	private var tabItems: List<TicketPageItem> = listOf()

	// Last selected tab other than "all", reselected when the tabs are shown again
	private var currentPage: Long? = null

	private val pageListener: ViewPager2.OnPageChangeCallback =
		object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_SWIPE)
				// position indexes tabItems, so this depends on showTabs replacing the field and
				// the adapter items together.
				val item = tabItems[position]
				presenter.onPageChanged(tabItems[position])
				// The "all" page is never remembered, so when the tabs return they select either
				// the last specific page or the presenter's choice.
				if (item != TicketPageAll()) {
					currentPage = item.id
				}
			}
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_tickets, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureToolbar()
		configureTabs()
		initClicks()
		// Removes the base class's status selector header from the list on this screen.
		wrapperAdapter.removeHeader(statusSelector)
		swipeRefreshLayout.setOnRefreshListener {
			presenter.onSwipeToRefresh()
			// The swipe spinner is cleared right after the presenter is notified, without waiting
			// for new data.
			swipeRefreshLayout.isRefreshing = false
		}
		// After the view is recreated, the field still holds the last tabs, so the new pager
		// adapter is refilled with them.
		if (tabItems.isNotEmpty()) {
			ticketsPagerAdapter.setItems(tabItems)
		}
	}

	override fun onStart() {
		super.onStart()
		// The listener is already added in configureTabs on first start, so remove before adding.
		tabsLayout.removeOnPageSelectedListener(pageListener)
		tabsLayout.addOnPageSelectedListener(pageListener)
	}

	override fun onStop() {
		super.onStop()
		// This undoes the registration made in configureTabs or onStart.
		tabsLayout.removeOnPageSelectedListener(pageListener)
	}

	private fun initClicks() {
		createFilterTicketButton.setOnLeftButtonClick { basePresenter.onFilterTicketClick() }
		createFilterTicketButton.setOnRightButtonClick { basePresenter.onCreateTicketClick() }
		// Ignores repeated clicks within the delay
		createTicketButton.setOnClickListener(object : View.OnClickListener {
			private var mLastClickTime: Long = 0
			override fun onClick(v: View) {
				// Example: a click at 10000 ms sets the mark. A click at 11500 ms, 1500 ms later,
				// is dropped. A click at 12100 ms passes. The first click passes because the mark
				// starts at 0.
				if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L)
					return
				mLastClickTime = SystemClock.elapsedRealtime()
				basePresenter.onCreateTicketClick()
			}
		})
	}

	private fun configureToolbar() {
		with(topBar) {
			setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
			// Tapping the close icon leaves search mode for the casual top bar.
			setOnSearchNavigationClickListener { changeMode(TopBarMode.CASUAL) }
			search.hint = getString(R.string.tickets_search_hint)
			// The dimension is divided by the screen density before being set as the text size.
			// For example, 36 at density 3.0 gives 12.
			search.textSize = getDimen(dimen.text_size_xh) / resources.displayMetrics.density
			search.addTextChangedListener(object : EmptyTextWatcher() {
				override fun afterTextChanged(s: Editable?) {
					// An empty query removes the clear icon. Any other text shows a clear icon
					// whose action sends an empty query to the presenter.
					if (s.toString().isEmpty()) {
						setSearchItems()
					} else {
						setSearchItems(TopBarItem.ClearSearchIcon {
							presenter.onQueryChange("")
						})
					}
					// Every text change, including clearing, is logged and forwarded, so the
					// presenter sees each keystroke.
					AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_SEARCH)
					presenter.onQueryChange(s.toString())
				}
			})
		}
		// Starts with the search and sort icons before the presenter shows any state.
		setIconsVisibility(true)
	}

	private fun configureTabs() {
		with(tabsLayout) {
			setAdapter(ticketsPagerAdapter)
			addOnPageSelectedListener(pageListener)
		}
	}

	override fun fillAlert(ui: AlertUi) = ticketAlert.fill(ui)

	override fun showTabs(pageItems: List<TicketPageItem>, selectedItem: TicketPageItem) {
		viewSwitcher.display(tabsLayout)
		// The adapter may drop pages, so the ids and positions below come from the filtered list,
		// not from pageItems.
		tabItems = ticketsPagerAdapter.getFilteredItems(pageItems)
		ticketsPagerAdapter.replaceItems(tabItems)
		// This local shadows the field. The lines below use this.tabItems for the page ids.
		val tabItems = tabItems.map { it.toTabButton(resources) }
		// A remembered specific page wins over the presenter's choice. For example, currentPage 5
		// selects page 5 even when selectedItem is "all".
		val selectedTabItemId = currentPage ?: selectedItem.id
		// indexOfFirst yields -1 when the id is not among the filtered pages, for example when the
		// remembered page was filtered out.
		val selectedIndex = this.tabItems.indexOfFirst { it.id == selectedTabItemId }
		tabsLayout.setTabButtonItems(tabItems, selectedIndex)
		setIconsVisibility(true)
	}

	override fun showData(data: List<Any>, needShowFilterCreateButton: Boolean) {
		super.showData(data, needShowFilterCreateButton)
		setIconsVisibility(true)
	}

	override fun showLoader() {
		super.showLoader()
		setIconsVisibility(false)
	}

	override fun showSortOptionsDialog(selectedOption: TicketSortOption, isMortgage: Boolean) {
		// Mortgage tickets offer only the creation-date sort. All others get every
		// TicketSortOption.
		val sortingOptions =
			if (isMortgage) arrayOf(TicketSortOption.DATE_CREATED) else TicketSortOption.values()
		val options = sortingOptions.map { resources.getString(it.nameRes) }
		showSingleSelectOptionsSheet(
			R.string.shared_sorting,
			options,
			resources.getString(selectedOption.nameRes)
		) { item ->
			val sortingOption = sortingOptions.first { resources.getString(it.nameRes) == item }
			presenter.onSortOptionSelected(sortingOption)
		}
	}

	/**
	 * Fills the shared placeholder with the empty-list message. needShowFilterCreateButton decides
	 * which one create button is shown.
	 */
	override fun showNoTicketsStub(needShowFilterCreateButton: Boolean) {
		setIconsVisibility(false)
		ticketPlaceholder.fill(
			PlaceholderUi(
				titleRes = R.string.shared_nothing_found,
				textRes = R.string.tickets_you_dont_have_any_tickets,
				imageRes = R.drawable.fashion_ticket_empty
			)
		)
		ticketPlaceholder.setVisible()
		viewSwitcher.display(emptyView)
		setVisibleFilterCreateView(needShowFilterCreateButton)

	}

	private fun setVisibleFilterCreateView(needShowFilterCreateButton: Boolean) {
		// Exactly one of the two buttons is made visible here, and the other is hidden.
		if(needShowFilterCreateButton) {
			createTicketButton.setGone()
			createFilterTicketButton.setVisible()
		} else {
			createFilterTicketButton.setGone()
			createTicketButton.setVisible()
		}
	}

	override fun showNotFoundView() {
		setIconsVisibility(false)
		ticketPlaceholder.fill(
			PlaceholderUi(
				imageRes = R.drawable.fashion_not_found,
				textRes = R.string.shared_nothing_found
			)
		)
		// Only the plain create button is hidden here. The filter/create pair keeps whatever
		// visibility it last had.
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
	 * Called through SupportPhoneBottomSheet.BottomSheetListener with the chosen number, which is
	 * passed to tryToCall.
	 */
	override fun onPhoneClick(phone: String) {
		tryToCall(phone)
	}

	private fun showBottomSheetDialog() {
		// The fixed tag names the sheet within the child fragment manager.
		SupportPhoneBottomSheet()
			.show(childFragmentManager, "TICKETS_SUPPORT_BOTTOM_SHEET_TAG")
	}

	/**
	 * true sets the search and sort icons, or only search when isSortingAlwaysGone is set. false
	 * clears all items, as the loader and stub methods do.
	 */
	private fun setIconsVisibility(isVisible: Boolean) {
		if (isVisible) {
			with(topBar) {
				val filter: TopBarItem =
					TopBarItem.Icon(R.drawable.ic_sort, ColorDesc.iconTool) {
						presenter.onSortClick()
					}

				val items = mutableListOf(TopBarItem.SearchIcon(), filter)
				if(isSortingAlwaysGone) {
					// The sort icon is the last element, so removeLast leaves only the search
					// icon.
					items.removeLast()
				}
				setItems(items)
			}
		} else {
			topBar.setItems()
		}
	}

}
