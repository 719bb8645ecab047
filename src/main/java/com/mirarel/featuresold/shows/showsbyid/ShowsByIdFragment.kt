/*
 * Shows a paged list of shows for one id, with a status-filter header row, a search field in the
 * top bar and bottom action buttons. The presenter drives it: render switches one view switcher
 * between progress, list and placeholder, and the other view methods adjust the adapter, buttons
 * and sheets. The id and showsBy arguments from newInstance are read lazily and bound into the
 * injection scope, where the presenter is resolved. The search watcher and hide-on-scroll listener
 * are attached in onResume and removed in onPause, while the paging listener and header are set up
 * once in onViewCreated.
 */
package com.mirarel.featuresold.shows.showsbyid

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.core.stuffs.time.Time
import com.core.stuffs.android.throwable.isNetworkError
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarMode
import com.veltario.uikit.topbar.configureTextInSearch
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.R
import com.mirarel.databinding.FragmentShowsByObjectOldBinding
import com.mirarel.di.ShowsById
import com.mirarel.di.ShowsByIdType
import com.mirarel.featuresold.shows.detailedshows.ShowType

import java.util.Date

import toothpick.config.Module

class ShowsByIdFragment : BaseMvpFragment(), ShowsByIdView {

    companion object {
        private const val ID = "ID"
        private const val SHOWS_BY = "SHOWS_BY"
        private const val SHOW_TOPBAR = "SHOW_TOPBAR"

        /**
         * showsBy is stored as the enum's name, and showEmptyView later compares that string with
         * ShowsBy.TICKET.name.
         */
        fun newInstance(id: Long, showsBy: ShowsBy, showTopBar: Boolean): ShowsByIdFragment =
                ShowsByIdFragment().apply {
                    arguments = Bundle().apply {
                        putLong(ID, id)
                        putString(SHOWS_BY, showsBy.name)
                        putBoolean(SHOW_TOPBAR, showTopBar)
                    }
                }
    }

    /**
     * Reads the argument on first use and throws NullPointerException if the key is absent, so the
     * fragment must be created through newInstance.
     */
    private val id by lazy {
        (arguments?.get(ID)
                ?: throw NullPointerException("No argument for key [$ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Kept as the raw enum name string and never converted back to ShowsBy.
     */
    private val showsBy by lazy {
        (arguments?.get(SHOWS_BY)
                ?: throw NullPointerException("No argument for key [$SHOWS_BY] in ${javaClass.simpleName}")) as String
    }

    private val showTopBar by lazy {
        (arguments?.get(SHOW_TOPBAR)
                ?: throw NullPointerException("No argument for key [$SHOW_TOPBAR] in ${javaClass.simpleName}")) as Boolean
    }

    @InjectPresenter
    lateinit var presenter: ShowsByIdPresenter

    /**
     * The presenter comes from this fragment's scope, so it can receive the id and showsBy
     * wrappers bound by the injector below.
     */
    @ProvidePresenter
    fun providePresenter(): ShowsByIdPresenter = getScope().getInstance(ShowsByIdPresenter::class.java)

    /**
     * Both values are wrapped in PrimitiveWrapper and told apart only by the ShowsById and
     * ShowsByIdType qualifiers. Building this module reads the lazy arguments, so a missing
     * argument fails here.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(ShowsById::class.java)
                    .toInstance(PrimitiveWrapper(id))
            bind(PrimitiveWrapper::class.java)
                    .withName(ShowsByIdType::class.java)
                    .toInstance(PrimitiveWrapper(showsBy))
        })
    }

    /**
     * Binds to requireView(), so it may only be touched after onCreateView has returned the
     * inflated layout.
     */
    private val showsById by bind.stuff { FragmentShowsByObjectOldBinding.bind(requireView()) }
    /**
     * Wraps the list adapter so that configureRecycler can put statusSelector in front of the list
     * items as a header.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter<RecyclerView.ViewHolder, ShowsByIdAdapter>(showsByIdAdapter) }
    private val showsByIdAdapter by bind.stuff { ShowsByIdAdapter(presenter) }
    /**
     * Header cell that shows the current filter; setSelectMode hides its filter icon and blocks
     * clicks while selecting.
     */
    private val statusSelector by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead_Secondary) {
            setBackgroundResource(R.drawable.selectable_row_canvas_background)
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal))
        }
    }
    /**
     * Scrolling near the end asks the presenter for the next page; the 20 is passed through
     * unchanged.
     */
    private val scrollListener by bind.stuff {
        PagingListener(20, showsByIdAdapter) { presenter.loadPage() }
    }
    private val hideScrollListener by bind.stuff { HideScrollListener(showsById.buttonContainer) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(showsById.content, showsById.progress, showsById.placeholder)
    }
    /**
     * On each edit, the clear control is first refreshed from whether the text is empty, with
     * clearing reported as an empty query, and then the full text goes to the presenter.
     */
    private val searchQueryTextWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val search = s.toString()
                showsById.topBar.configureTextInSearch(search.isEmpty()) { presenter.onQueryChange("") }
                presenter.onQueryChange(search)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_shows_by_object_old, container, false)

    /**
     * configureRecycler runs before the click handlers are set, so the header cell and its
     * anti-double-click handler exist by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
        showsById.showsButton.setOnLeftButtonClick { presenter.onSelectStateClick() }
        showsById.showsButton.setOnRightButtonClick { presenter.onScheduleShowClick() }
        statusSelector.onAntiDoubleClick { presenter.setOnSelectorClick() }
        showsById.selectShowsView.setOnButtonClickListener { presenter.onSelectShowsClick() }
    }

    /**
     * Listeners added here are removed in onPause, so each resume adds them once. The
     * configureTextInSearch call syncs the clear control with any text already in the field.
     */
    override fun onResume() {
        super.onResume()
        showsById.topBar.apply {
            setOnClickListener { presenter.onSearchClick() }
            search.addTextChangedListener(searchQueryTextWatcher)
            configureTextInSearch(search.text.isEmpty()) { presenter.onQueryChange("") }
        }
        showsById.content.addOnScrollListener(hideScrollListener)
    }

    override fun onPause() {
        super.onPause()
        showsById.apply {
            topBar.search.removeTextChangedListener(searchQueryTextWatcher)
            content.removeOnScrollListener(hideScrollListener)
        }
    }

    /**
     * Exactly one of four screens is shown for each state; paging progress and errors come in
     * through the separate page methods below.
     */
    override fun render(state: ShowsByIdState) {
        when (state) {
            is ShowsByIdState.Loading -> showLoader()
            is ShowsByIdState.Error -> showError(state.error)
            is ShowsByIdState.Data -> showData(state)
            is ShowsByIdState.Empty -> showEmptyView(state)
        }
    }

    override fun showPageLoader() {
        showsByIdAdapter.showPageLoader()
    }

    override fun hidePageLoader() {
        showsByIdAdapter.hidePageLoader()
    }

    /**
     * The retry action of the error row calls presenter.loadPage, the same call the paging
     * listener makes.
     */
    override fun showPageLoadingError() {
        val message = getString(R.string.shared_error_has_occurred)
        showsByIdAdapter.showPageLoadingError(PageLoadingErrorItem(message, presenter::loadPage))
    }

    override fun hidePageLoadingError() {
        showsByIdAdapter.hidePageLoadingError()
    }

    /**
     * The index picked in the sheet is passed as-is to presenter.changeQualifier.
     */
    override fun showSelector(options: List<SheetSelectorParamsItem>, selected: Int, disabled: List<Int>) {
        showSingleCellSelectSheet(R.string.shared_filter, options, selected, disabled, true) { presenter.changeQualifier(it) }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    override fun fillAlert(ui: AlertUi) {
        showsById.alert.fill(ui)
    }

    /**
     * Select mode makes the header non-clickable and drops its icon; leaving it restores the same
     * filter icon set at creation.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        with(showsById) {
            statusSelector.apply {
                setClickable(!isSelectMode)
                setItemRightSecond(
                        if (isSelectMode) CellV2Item.None
                        else CellV2Item.IconRes(
                                R.drawable.ic_filter_list,
                                ColorDesc.iconNormal
                        )
                )
            }
        }
    }

    override fun setSelectedShowsText(text: String) {
        showsById.selectShowsView.setText(text)
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        showsById.selectShowsView.setGone(!isVisible)
    }

    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
                R.string.shared_select_action_common,
                items
        ) { presenter.onPopupItemClick(it) }
    }

    /**
     * Sheet items are built from ShowType.values() in order, and the chosen index is mapped back
     * through the same array, so both orders match.
     */
    override fun showSelectDialog() {
        val items = ShowType.values().map { it.toSheetItem() }

        showSingleCellSelectSheet(
                R.string.shows_schedule,
                items
        ) {
            presenter.onTypeSelected(ShowType.values()[it])
        }
    }

    override fun changeContainerButtonsVisibility(isVisible: Boolean) {
        showsById.buttonContainer.setGone(!isVisible)
    }

    /**
     * SELECTION_AND_CREATE shows only the two-button bar; CREATE, SELECTION and BACK show only
     * simpleButton; NONE hides both. For example, BACK gets the back arrow, the grid_back label
     * and onScheduleStateClick. Each call installs a new click listener, so the double-click timer
     * starts again.
     */
    override fun changeButtonMode(mode: ButtonMode) {
        showsById.apply {
            showsButton.setGone(mode != ButtonMode.SELECTION_AND_CREATE)
            simpleButton.setGone(!listOf(ButtonMode.CREATE, ButtonMode.SELECTION, ButtonMode.BACK).contains(mode))
            simpleButton.onAntiDoubleClick {
                when (mode) {
                    ButtonMode.CREATE -> presenter.onScheduleShowClick()
                    ButtonMode.SELECTION -> presenter.onSelectStateClick()
                    else -> presenter.onScheduleStateClick()
                }
            }
            with(simpleButton) {
                setImage(
                        AppCompatResources.getDrawable(context, when (mode) {
                            ButtonMode.CREATE -> R.drawable.ic_add
                            ButtonMode.SELECTION -> R.drawable.ic_check_circle
                            else -> R.drawable.ic_arrow_back_ios
                        })
                )
                setText(getString(when (mode) {
                    ButtonMode.CREATE -> R.string.shared_create
                    ButtonMode.SELECTION -> R.string.shared_select
                    else -> R.string.grid_back
                }))
            }
        }
    }

    /**
     * The bar is hidden when showTopBar is false, and the close icon in search mode returns it to
     * CASUAL mode.
     */
    private fun configureTopBar() = with(showsById.topBar) {
        setGone(!showTopBar)
        setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
        search.hint = resources.getString(R.string.shared_fio)
        setOnNavigationClickListener { presenter.onBackClick() }
        setOnSearchNavigationClickListener {
            changeMode(TopBarMode.CASUAL)
        }
    }

    /**
     * Indexes a list of NEW then OLD by currentFilter.ordinal, so the qualifier's ordinal must be
     * 0 or 1 in that order, or the lookup throws.
     */
    private fun showDataSelector(currentFilter: ShowsQualifier) {
        val params = listOf(ShowsQualifier.NEW, ShowsQualifier.OLD).map { resources.getString(it.stringRes) }
        statusSelector.decorateTextFirst {
            setText(params[currentFilter.ordinal])
        }
    }

    /**
     * The header is added before the wrapper is set as adapter, and the spacing decoration is
     * keyed by the list adapter's own view types.
     */
    private fun configureRecycler() = with(showsById.content) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        wrapperAdapter.addHeader(statusSelector)
        adapter = wrapperAdapter
        addOnScrollListener(scrollListener)
        addItemDecoration(
                SpacingItemDecoration(
                        requireContext(),
                        showsByIdAdapter.getDerivedViewTypes(),
                        R.dimen.spacing_xm,
                        R.dimen.spacing_h,
                        R.dimen.spacing_m,
                        R.dimen.spacing_h,
                        R.dimen.spacing_h
                )
        )
    }

    /**
     * The button container is hidden while the full-screen loader shows.
     */
    private fun showLoader() = with(showsById) {
        viewSwitcher.display(progress)
        buttonContainer.setGone()
    }

    /**
     * The search icon appears only once data is shown; withDiff is passed to the adapter to choose
     * how items are replaced.
     */
    private fun showData(state: ShowsByIdState.Data) = with(showsById) {
        viewSwitcher.display(content)
        showDataSelector(state.filterValue)
        topBar.setItems(TopBarItem.SearchIcon())
        showsByIdAdapter.replaceItems(state.list, state.withDiff)
    }

    /**
     * Hides both buttons and clears top-bar items. A network error picks the network placeholder
     * and anything else the service one, with the presenter handling the placeholder's action.
     */
    private fun showError(error: Throwable) = with(showsById.placeholder) {
        changeButtonMode(ButtonMode.NONE)
        showsById.topBar.setItems()
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
        else PlaceholderUiData.ServiceError(presenter)
        fill(data)
        viewSwitcher.display(this)
    }

    /**
     * The placeholder is chosen by comparing the stored showsBy name with TICKET, and the create
     * button appears only when state.visibleButton is true.
     */
    private fun showEmptyView(state: ShowsByIdState.Empty) = with(showsById) {
        viewSwitcher.displayViews(placeholder)
        val data = if (showsBy == ShowsBy.TICKET.name) PlaceholderUiData.NoShowsByTicket else PlaceholderUiData.NoShowsByObject
        placeholder.fill(data)
        topBar.setItems()
        changeButtonMode(if (!state.visibleButton) ButtonMode.NONE else ButtonMode.CREATE)
    }
}

// Click listener that ignores repeated clicks within the given delay
private inline fun View.onAntiDoubleClick(delay: Long = 2000L, crossinline action: () -> Unit) {
    // lastClickTime belongs to this listener only. Clicks at 10000 ms and then 11500 ms: the gap
    // of 1500 is under 2000, so the second is dropped. A click at 12100 ms then runs, because
    // dropped clicks do not move the timer.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            // The timestamp is recorded before action runs, so a click made during the action
            // still counts as a repeat.
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}
