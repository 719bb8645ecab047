/*
 * Shows a paged list of calendar events with a search field in the top bar, a date-filter row and
 * a bottom calendar button for picking a date or creating an event. User input goes to
 * CalendarPresenter, and the presenter drives the screen through render and the other CalendarView
 * methods. onViewCreated wires the top bar, the list, the buttons and the date row. onResume
 * attaches the search text watcher and onPause detaches it along with the hide-on-scroll listener,
 * which configureScrollingAndFocus adds or removes depending on search mode.
 */
package com.quararo.calendar.calendarold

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
import com.quararo.calendar.calendar.timeline.TimeLineDecoration
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.calendarold.adapter.CalendarAdapter
import com.quararo.calendar.calendarold.adapter.delegates.EventDelegate
import com.quararo.calendar.calendarold.adapter.delegates.ShowingEventDelegate
import com.quararo.calendar.calendarold.states.CalendarPlaceholderType
import com.quararo.calendar.calendarold.states.CalendarState
import com.dorroro.calendar.R
import com.dorroro.calendar.databinding.FragmentCalendarOldBinding
import java.util.Date
import toothpick.config.Module

class CalendarFragment :
    BaseMvpFragment(),
    CalendarView {

    /**
     * The fragment's scope binds CalendarHolder as a singleton, so every lookup of CalendarHolder
     * in this scope returns the same object.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply { bindSingletonInScope(CalendarHolder::class) })
    }

    companion object {
        fun newInstance() = CalendarFragment()
    }

    /**
     * The presenters binder assigns this property with the instance it gets from providePresenter,
     * so it cannot be read before that binding.
     */
    @InjectPresenter
    lateinit var presenter: CalendarPresenter

    @ProvidePresenter
    fun providePresenter(): CalendarPresenter {
        // Resolved from the injector's scope, so it can depend on bindings from the module
        // installed above.
        return scope.getInstance(CalendarPresenter::class.java)
    }

    /**
     * Bound to the view that already exists through requireView(), so it can be read only after
     * onCreateView has returned.
     */
    private val calendar: FragmentCalendarOldBinding by bind.stuff {
        FragmentCalendarOldBinding.bind(requireView())
    }

    private val calendarAdapter: CalendarAdapter by bind.stuff {
        CalendarAdapter(presenter)
    }

    /**
     * The same instance is added to the list in configureRecycler and updated in
     * updateTimelinePosition.
     */
    private val timeLineDecoration: TimeLineDecoration by bind.stuff {
        TimeLineDecoration(requireContext())
    }

    /**
     * Built around the calendar button. It is attached only outside search mode by
     * configureScrollingAndFocus and detached in onPause.
     */
    private val scrollListener: HideScrollListener by bind.stuff {
        HideScrollListener(
            calendar.calendarButton,
            CalendarAnalyticEvent.CALENDAR_SCROLL_DOWN
        )
    }

    /**
     * Attached once in configureRecycler. Its callback asks the presenter for the next page.
     */
    private val pagingScrollListener: PagingListener by bind.stuff {
        PagingListener(20, calendarAdapter, { presenter.loadPage() })
    }

    /**
     * Each render branch shows exactly one of these three views through this switcher.
     */
    private val stateViewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            calendar.events,
            calendar.loader,
            calendar.placeholder
        )
    }

    /**
     * Inflated without attaching to the container. The binding is created later from
     * requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_calendar_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
        configureButtons()
        configureSelectedDate()
    }

    override fun onResume() {
        super.onResume()
        calendar.topBar.run {
            // Sets up the search field from whether its current text is empty before the watcher
            // is registered, using the same clear-query callback that the watcher uses.
            configureTextInSearch(search.text.isEmpty()) {
                presenter.onQueryChange("")
            }
            // Added on every resume and removed on every pause, so only one registration exists at
            // a time.
            calendar.topBar.search.addTextChangedListener(queryChangeWatcher)
        }
    }

    override fun onPause() {
        super.onPause()
        calendar.run {
            // Once removed here, scrollListener stays off after the next resume until
            // configureScrollingAndFocus adds it again.
            topBar.search.removeTextChangedListener(queryChangeWatcher)
            events.removeOnScrollListener(scrollListener)
        }
    }

    private val queryChangeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            // The field's look is refreshed on each edit before the new query reaches the
            // presenter.
            calendar.topBar.configureTextInSearch(query.isEmpty()) {
                presenter.onQueryChange("")
            }
            presenter.onQueryChange(query)
        }
    }

    override fun changeCalendarButtonVisibility(isHidden: Boolean) {
        calendar.calendarButton.setGone(isHidden)
    }

    /**
     * Loading shows the loader, Events shows the list, and Error and NoEvents both show the
     * placeholder filled from their own placeholder type.
     */
    override fun render(state: CalendarState) = when (state) {
        is CalendarState.Loading -> showLoader()
        is CalendarState.Error -> showPlaceholder(state.errorState)
        is CalendarState.Events -> showEvents(state.items)
        is CalendarState.NoEvents -> showPlaceholder(state.placeholder)
    }

    override fun showPageLoader() = calendarAdapter.showPageLoader()

    override fun hidePageLoader() = calendarAdapter.hidePageLoader()

    /**
     * The error row's text comes from a fixed string resource, and its retry action calls
     * presenter.onPageRetry.
     */
    override fun showPageLoadingError(error: Throwable) = calendarAdapter.showPageLoadingError(
        PageLoadingErrorItem(
            errorText = getString(R.string.calendar_events_did_not_load),
            onRetryListener = presenter::onPageRetry
        )
    )

    override fun hidePageLoadingError() = calendarAdapter.hidePageLoadingError()

    override fun updateTimelinePosition(
        itemPosition: Int,
        timelineState: TimelineState
    ) {
        // Both fields are set before invalidate, so the next draw uses the new position and state
        // together.
        timeLineDecoration.itemPosition = itemPosition
        timeLineDecoration.timelineState = timelineState
        calendar.events.invalidate()
    }

    override fun showCreateEventBottomSheet(items: List<SheetSelectorParamsItem>, disabled: List<Int>) {
        // Whatever the user picks in the sheet is passed to presenter.onActionSelected.
        showTwoCellSelectSheet(R.string.shared_create, items, disabled) {
            presenter.onActionSelected(it)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
        )
    }

    override fun showSelectedDate(hasDateFilter: Boolean, date: String) {
        calendar.selectedDate.run {
            // The row is shown only while a date filter is active. showNotificationDate mirrors
            // the same flag on the calendar button.
            setGone(!hasDateFilter)
            decorateTextFirst {
                setText(date)
            }
            showNotificationDate(hasDateFilter)
        }
    }

    private fun showNotificationDate(hasDateFilter: Boolean) {
        calendar.calendarButton.run {
            // With a filter, the left image gets a bordered SUCCESS notification. Without one, the
            // notification is removed.
            if (hasDateFilter) {
                setLeftImageNotification()
                setLeftImageNotificationStyle(NotificationStyle.SUCCESS, hasBorder = true)
            } else {
                removeLeftImageNotification()
            }
        }
    }

    /**
     * Both outcomes go back to the presenter: a rating through onFeedbackReceived and a skip
     * through onFeedbackSkipped.
     */
    override fun showFeedbackSheet() = showFeedbackBottomSheet(
        titleRes = R.string.calendar_did_you_like_calendar,
        screenType = ScreenType.Calendar,
        onSuccess = { presenter.onFeedbackReceived(it) },
        onSkip = { presenter.onFeedbackSkipped() }
    )

    override fun configureScrollingAndFocus(inSearchMode: Boolean) {
        calendar.events.apply {
            // Outside search mode the hide-on-scroll listener is added, and in search mode it is
            // removed.
            if (!inSearchMode) addOnScrollListener(scrollListener) else removeOnScrollListener(scrollListener)
        }
    }

    private fun showLoader() {
        // While loading, both the search icon and the calendar button are hidden.
        updateTopBarItemsVisibility(showSearch = false)
        changeCalendarButtonVisibility(true)
        stateViewSwitcher.display(calendar.loader)
    }

    private fun showPlaceholder(errorState: CalendarPlaceholderType) {
        calendar.run {
            // The button is hidden when the type says it is not visible. Search is shown unless
            // hideSearch is set.
            changeCalendarButtonVisibility(!errorState.buttonIsVisible)
            updateTopBarItemsVisibility(showSearch = !errorState.hideSearch)
            stateViewSwitcher.display(placeholder)
            // The placeholder is made visible first and then filled with the type's uiData.
            placeholder.fill(errorState.uiData)
        }
    }

    private fun updateTopBarItemsVisibility(showSearch: Boolean) {
        // Index 0 is the search icon, always the first item set in configureTopBar. The settings
        // icon, when present, is left untouched.
        calendar.topBar.decorateItemIcon(0) {
            setVisible(showSearch)
        }
    }

    private fun showEvents(items: List<Any>) {
        updateTopBarItemsVisibility(showSearch = true)
        // Replaces the adapter's whole item list before the list view is shown.
        calendarAdapter.replaceItems(items, true, false)
        stateViewSwitcher.display(calendar.events)
    }

    private fun configureTopBar() {
        calendar.topBar.run {
            setSearchNavigationIcon(
                drawableRes = R.drawable.ic_close,
                colorDesc = ColorDesc.iconTool
            )
            // listOfNotNull drops the settings icon when the GOOGLE_CALENDAR flag is off, so the
            // bar holds one or two items with search always first.
            setItems(
                listOfNotNull(
                    TopBarItem.SearchIcon { presenter.changeSearchState(true) },
                    TopBarItem.Icon(
                        drawableRes = R.drawable.ic_settings,
                        tint = ColorDesc.iconTool,
                        onClickListener = { presenter.onSettingsClick() }
                    ).takeIf { FeatureFlags.GOOGLE_CALENDAR.isEnable }
                )
            )
            search.hint = getString(R.string.calendar_meeting_name)
            // The close icon returns the top bar to casual mode and tells the presenter search has
            // ended. The search icon is what starts it.
            setOnSearchNavigationClickListener {
                changeMode(TopBarMode.CASUAL)
                presenter.changeSearchState(false)
            }
        }
    }

    private fun configureButtons() {
        calendar.calendarButton.run {
            // The left button starts date selection and the right button starts event creation,
            // both through the presenter.
            setOnLeftButtonClick {
                presenter.onSelectDate()
            }
            setOnRightButtonClick {
                presenter.onCreateClick()
            }
        }
    }

    private fun configureSelectedDate() {
        calendar.selectedDate.run {
            // The reset button is placed in the RIGHT_SECOND slot first, and its click handler is
            // attached to that slot afterwards.
            setItemRightSecond(
                CellV2Item.Button(
                    text = resources.getString(R.string.shared_perform_reset),
                    style = ButtonStyle.TextAccent
                )
            )
            decorateItemButton(CellV2ItemPlace.RIGHT_SECOND) {
                setOnClickListener { presenter.resetDate() }
            }
        }
    }

    private fun configureRecycler() {
        calendar.events.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = calendarAdapter
            // With no item animator, item changes appear at once without animation.
            setItemAnimator(null)
            // Spacing applies only to the view types of EventDelegate and ShowingEventDelegate,
            // and the list also gets top-edge spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    calendarAdapter.getViewTypesByDelegateClass(
                        EventDelegate::class,
                        ShowingEventDelegate::class
                    ),
                    R.dimen.spacing_xm,
                    edgeTop = R.dimen.spacing_xm
                )
            )
            // Drops focus once at the start of each touch gesture on the list
            setOnTouchListener(object : View.OnTouchListener {

                // True from the first DOWN or MOVE of a gesture until its UP or CANCEL.
                private var currentTouch = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    when {
                        // Only the first DOWN or MOVE of a gesture drops focus; later MOVEs are
                        // ignored until UP or CANCEL resets the flag.
                        !currentTouch && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) -> {
                            dropFocus()
                            currentTouch = true
                        }

                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> {
                            currentTouch = false
                        }
                    }
                    // Returning false leaves the event unconsumed, so the list still scrolls and
                    // handles clicks normally.
                    return false
                }
            })

            // Added after the spacing decoration, so RecyclerView draws the timeline after it.
            addItemDecoration(timeLineDecoration)
            // Unlike scrollListener, the paging listener stays attached for the whole life of the
            // view.
            addOnScrollListener(pagingScrollListener)
        }
    }
}
