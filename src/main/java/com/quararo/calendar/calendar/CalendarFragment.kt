/*
 * Shows the calendar screen as a passive view. The presenter pushes CalendarState values into
 * render, which switches between the event list, a placeholder and a loader, and also shows or
 * hides the search icon and the bottom button. User input goes back the other way: search text,
 * top bar icons, both halves of the bottom button, the date reset button, the sheets and page
 * retries each call a presenter method. onViewCreated wires the views once. onResume attaches the
 * search watcher, and onPause detaches it along with the hide-on-scroll listener, which
 * configureScrollingAndFocus adds only outside search mode.
 */
package com.quararo.calendar.calendar

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showFeedbackBottomSheet
import com.veltario.coreandroid.sheets.showTwoCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.featureflags.FeatureFlags
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.image.notification.NotificationStyle
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.calendar.adapter.CalendarAdapter
import com.quararo.calendar.calendar.adapter.delegates.EventDelegate
import com.quararo.calendar.calendar.adapter.delegates.ShowingEventDelegate
import com.quararo.calendar.calendar.states.CalendarPlaceholderType
import com.quararo.calendar.calendar.states.CalendarState
import com.quararo.calendar.calendar.timeline.TimeLineDecoration
import com.quararo.calendar.calendar.timeline.TimelineState
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentCalendarBinding

import java.util.Date

import toothpick.config.Module

class CalendarFragment : BaseMvpFragment(), CalendarView {

	@InjectPresenter
	lateinit var presenter: CalendarPresenter

	@ProvidePresenter
	fun providePresenter(): CalendarPresenter = scope.getInstance(CalendarPresenter::class.java)

	private val calendar by bind.stuff { FragmentCalendarBinding.bind(requireView()) }
	private val calendarAdapter by bind.stuff { CalendarAdapter(presenter) }
	private val timeLineDecoration by bind.stuff { TimeLineDecoration(requireContext()) }
	/**
	 * The listener is given calendarButton and an analytics event. It is attached and detached
	 * only by configureScrollingAndFocus and onPause, not in configureRecycler.
	 */
	private val scrollListener by bind.stuff {
		HideScrollListener(
			calendar.calendarButton,
			CalendarAnalyticEvent.CALENDAR_SCROLL_DOWN
		)
	}
	/**
	 * It asks for the next page through presenter.loadPage with a page size of 20.
	 * configureRecycler adds it once, and nothing here removes it.
	 */
	private val pagingScrollListener by bind.stuff {
		PagingListener(
			pageSize = 20,
			adapter = calendarAdapter,
			loadPage = { presenter.loadPage() }
		)
	}
	/**
	 * Exactly one of these three views is shown at a time: showLoader passes loader,
	 * showPlaceholder passes placeholder and showEvents passes events to display.
	 */
	private val stateViewSwitcher by bind.stuff {
		ViewSwitcher(
			calendar.events,
			calendar.placeholder,
			calendar.loader
		)
	}
	/**
	 * On every edit, the clear control of the search field is first reconfigured for the empty or
	 * non-empty case, and its action sends "" to the presenter. The current text is then reported.
	 * For example, typing "ab" ends with onQueryChange("ab").
	 */
	private val queryChangeWatcher = object : EmptyTextWatcher() {
		override fun afterTextChanged(s: Editable?) {
			val query = s.toString()
			with(calendar.topBar) {
				configureTextInSearch(query.isEmpty()) {
					presenter.onQueryChange("")
				}
			}
			presenter.onQueryChange(query)
		}
	}

	companion object {
		fun newInstance() = CalendarFragment()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_calendar, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureTopBar()
		configureRecycler()
		configureButtons()
		configureSelectedDate()
	}

	/**
	 * The clear control is set up for text that may remain from before the pause, then the watcher
	 * is attached. Pairing this with the removal in onPause keeps a single watcher across repeated
	 * resumes.
	 */
	override fun onResume() {
		super.onResume()
		with(calendar.topBar) {
			configureTextInSearch(search.text.isEmpty()) {
				presenter.onQueryChange("")
			}
			search.addTextChangedListener(queryChangeWatcher)
		}
	}

	/**
	 * The scroll listener comes back only when the presenter next calls
	 * configureScrollingAndFocus(false), not on resume.
	 */
	override fun onPause() {
		super.onPause()
		with(calendar) {
			topBar.search.removeTextChangedListener(queryChangeWatcher)
			events.removeOnScrollListener(scrollListener)
		}
	}

	/**
	 * CalendarHolder is bound as a singleton in this fragment's scope, so everything resolved from
	 * that scope shares one instance.
	 */
	override val injector = ToothpickInjector {
		installModules(
			Module().apply {
				bindSingletonInScope(CalendarHolder::class)
			}
		)
	}

	override fun changeCalendarButtonVisibility(isHidden: Boolean) {
		calendar.calendarButton.setGone(isHidden)
	}

	/**
	 * Each state maps to one of the three views. Error and NoEvents both go through
	 * showPlaceholder with their own placeholder type.
	 */
	override fun render(state: CalendarState) {
		when (state) {
			is CalendarState.Loading -> showLoader()
			is CalendarState.Error -> showPlaceholder(state.errorState)
			is CalendarState.Events -> showEvents(state.items)
			is CalendarState.NoEvents -> showPlaceholder(state.placeholder)
		}
	}

	private fun showLoader() {
		updateTopBarItemsVisibility(true)
		changeCalendarButtonVisibility(true)
		stateViewSwitcher.display(calendar.loader)
	}

	/**
	 * buttonIsVisible is negated because changeCalendarButtonVisibility takes isHidden. hideSearch
	 * is already in the form updateTopBarItemsVisibility expects.
	 */
	private fun showPlaceholder(errorState: CalendarPlaceholderType) {
		with(calendar) {
			changeCalendarButtonVisibility(!errorState.buttonIsVisible)
			updateTopBarItemsVisibility(errorState.hideSearch)
			stateViewSwitcher.display(calendar.placeholder)
			calendar.placeholder.fill(uiData = errorState.uiData)
		}
	}

	/**
	 * Item 0 is the SearchIcon, added first in configureTopBar. The settings icon, when present,
	 * comes after it, so this call never touches settings.
	 */
	private fun updateTopBarItemsVisibility(hideSearch: Boolean) {
		calendar.topBar.decorateItemIcon(0) {
			setVisible(!hideSearch)
		}
	}

	/**
	 * The items are replaced before the list is made visible, so the switch shows the new content.
	 */
	private fun showEvents(items: List<Any>) {
		updateTopBarItemsVisibility(false)
		changeCalendarButtonVisibility(false)
		calendarAdapter.replaceItems(items)
		stateViewSwitcher.display(calendar.events)
	}

	override fun showPageLoadingProgress() {
		calendarAdapter.showPageLoader()
	}

	override fun hidePageLoadingProgress() {
		calendarAdapter.hidePageLoader()
	}

	/**
	 * The retry action is bound to presenter.onPageRetry, and the text is always the same string
	 * resource.
	 */
	override fun showPageLoadingError(error: Throwable) {
		calendarAdapter.showPageLoadingError(
			item = PageLoadingErrorItem(
				errorText = getString(R.string.calendar_events_did_not_load),
				onRetryListener = presenter::onPageRetry
			)
		)
	}

	override fun hidePageLoadingError() {
		calendarAdapter.hidePageLoadingError()
	}

	private fun configureTopBar() = with(calendar.topBar) {
		setSearchNavigationIcon(
			drawableRes = R.drawable.ic_close,
			colorDesc = ColorDesc.iconTool
		)
		// When the GOOGLE_CALENDAR flag is off, takeIf yields null and listOfNotNull drops the
		// settings icon, leaving only search.
		setItems(
			listOfNotNull(
				TopBarItem.SearchIcon(onClickListener = {
					presenter.changeSearchState(isSearch = true)
				}),
				TopBarItem.Icon(
					drawableRes = R.drawable.ic_settings,
					tint = ColorDesc.iconTool,
					onClickListener = {
						presenter.onSettingsClick()
					}
				).takeIf { FeatureFlags.GOOGLE_CALENDAR.isEnable }
			)
		)
		search.setHint(getString(R.string.calendar_meeting_name))
		// Closing the search returns the bar to casual mode and tells the presenter that search
		// has ended.
		setOnSearchNavigationClickListener {
			changeMode(TopBarMode.CASUAL)
			presenter.changeSearchState(false)
		}
	}

	private fun configureRecycler() {
		with(calendar.events) {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = calendarAdapter
			itemAnimator = null
			// Spacing is applied only to the view types produced by EventDelegate and
			// ShowingEventDelegate, so other rows such as page loaders get none.
			addItemDecoration(
				SpacingItemDecoration(
					requireContext(),
					calendarAdapter.getViewTypesByDelegateClass(
						EventDelegate::class,
						ShowingEventDelegate::class
					),
					spacing = R.dimen.spacing_xm,
					verticalSpacing = R.dimen.spacing_xm,
					horizontalSpacing = R.dimen.spacing_xm
				)
			)
			// Drops focus once per gesture when the list is touched
			setOnTouchListener(object : View.OnTouchListener {
				// Ensures dropFocus runs once per gesture: it fires on the first DOWN or MOVE and
				// is armed again by UP or CANCEL.
				private var handled = false
				override fun onTouch(v: View, event: MotionEvent): Boolean {
					val action = event.action
					if (!handled && (action == MotionEvent.ACTION_DOWN ||
						action == MotionEvent.ACTION_MOVE)
					) {
						dropFocus()
						handled = true
					} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) handled = false
					// Returning false leaves the event unconsumed, so the list still scrolls and
					// its children still receive touches.
					return false
				}
			})
			// The timeline decoration is added after the spacing decoration.
			addItemDecoration(timeLineDecoration)
			addOnScrollListener(pagingScrollListener)
		}
	}

	/**
	 * Only the decoration's fields change, with no adapter update, so invalidate is what makes the
	 * list redraw the timeline at the new position.
	 */
	override fun updateTimelinePosition(itemPosition: Int, timelineState: TimelineState) {
		timeLineDecoration.itemPosition = itemPosition
		timeLineDecoration.timelineState = timelineState
		calendar.events.invalidate()
	}

	private fun configureButtons() {
		with(calendar.calendarButton) {
			setOnLeftButtonClick {
				presenter.onSelectDate()
			}
			setOnRightButtonClick {
				presenter.onCreateClick()
			}
		}
	}

	override fun showCreateEventBottomSheet(items: List<SheetSelectorParamsItem>, disabled: List<Int>) {
		showTwoCellSelectSheet(R.string.shared_create, items, disabled) {
			presenter.onActionSelected(it)
		}
	}

	override fun showDatePicker(selectedDate: Date) =
		showDatePickerDialog(date = selectedDate)

	/**
	 * The date cell is hidden when no filter is set. The dot on the button's left image follows
	 * the same flag.
	 */
	override fun showSelectedDate(hasDateFilter: Boolean, date: String) {
		calendar.selectedDate.run {
			setGone(!hasDateFilter)
			decorateTextFirst {
				setText(date)
			}
		}
		showNotificationDate(hasDateFilter)
	}

	override fun showFeedbackSheet() {
		showFeedbackBottomSheet(
			R.string.calendar_did_you_like_calendar,
			ScreenType.Calendar,
			onSuccess = { presenter.onFeedbackReceived(it) },
			onSkip = { presenter.onFeedbackSkipped() }
		)
	}

	/**
	 * Outside search mode the button hides while scrolling. In search mode the listener is
	 * removed, so scrolling leaves the button alone.
	 */
	override fun configureScrollingAndFocus(inSearchMode: Boolean) = with(calendar) {
		if (!inSearchMode) {
			events.addOnScrollListener(scrollListener)
		} else {
			events.removeOnScrollListener(scrollListener)
		}
	}

	/**
	 * An active date filter is marked by a success-style notification with a border on the left
	 * image. Otherwise the notification is removed.
	 */
	private fun showNotificationDate(hasDateFilter: Boolean) = with(calendar.calendarButton) {
		if (hasDateFilter) {
			setLeftImageNotification()
			setLeftImageNotificationStyle(NotificationStyle.SUCCESS, hasBorder = true)
		} else removeLeftImageNotification()
	}

	/**
	 * The second right item is a text button that calls presenter.resetDate. The right margin is
	 * set to the empty spacing.
	 */
	private fun configureSelectedDate() {
		with(calendar.selectedDate) {
			setItemRightSecond(
				CellV2Item.Button(
					text = resources.getString(R.string.shared_perform_reset),
					style = ButtonStyle.TextAccent
				)
			)
			setItemsRightMargin(marginRes = R.dimen.spacing_empty)
			decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
				setOnClickListener { presenter.resetDate() }
			}
		}
	}
}
