/*
 * Shows a paged, searchable list of shows for one id in a Moxy MVP fragment, drawing whatever
 * ShowsByIdPresenter pushes through render and the other view callbacks. The id and showsBy
 * arguments go into the Toothpick scope as named PrimitiveWrapper bindings, which is how the
 * presenter built in providePresenter can reach them. User input is sent to the presenter:
 * buttons, the header selector, search text, scrolling and sheet picks. The presenter answers
 * through the state, paging, selector and button methods. The bind.stuff members call requireView
 * or requireContext, so they depend on the view existing. The search and hide-on-scroll listeners
 * are added in onResume and removed in onPause.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import com.core.stuffs.android.fragment.arg
import com.veltario.uikit.extensions.setOnSingleClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.EmptyTextWatcher
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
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
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdAdapter
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState

import java.util.Date

import toothpick.config.Module

class ShowsByIdFragment : BaseMvpFragment(), ShowsByIdView {
    companion object {
        /**
         * Stores the arguments under the keys that the arg delegates below read back. showsBy is
         * stored by its enum name, so it comes back as a String and is compared with
         * ShowsBy.TICKET.name in showEmptyView.
         */
        fun newInstance(id: Long, showsBy: ShowsBy, showTopBar: Boolean): ShowsByIdFragment {
            val fragment = ShowsByIdFragment()
            val bundle = Bundle().apply {
                putLong("ID", id)
                putString("SHOWS_BY", showsBy.name)
                putBoolean("SHOW_TOPBAR", showTopBar)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val id by arg<Long>("ID")
    private val showsBy by arg<String>("SHOWS_BY")
    private val showTopBar by arg<Boolean>("SHOW_TOPBAR")

    private val showsById by bind.stuff { FragmentShowsByObjectOldBinding.bind(requireView()) }
    /**
     * Wrapping the list adapter lets configureRecycler put the statusSelector cell above the rows
     * as a header.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter(showsByIdAdapter) }
    private val showsByIdAdapter by bind.stuff { ShowsByIdAdapter(presenter) }

    @InjectPresenter
    lateinit var presenter: ShowsByIdPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsByIdPresenter = scope.getInstance(ShowsByIdPresenter::class.java)

    /**
     * The two PrimitiveWrapper bindings share a type and differ only by the ShowsById and
     * ShowsByIdType names. id and showsBy are read when this block runs, so the arguments from
     * newInstance must already be set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            val intIdWrapper = PrimitiveWrapper(id)
            bind(PrimitiveWrapper::class.java).withName(ShowsById::class.java)
                .toInstance(intIdWrapper)

            val showsByWrapper = PrimitiveWrapper(showsBy)
            bind(PrimitiveWrapper::class.java).withName(ShowsByIdType::class.java)
                .toInstance(showsByWrapper)
        })
    }

    /**
     * This header cell shows the current qualifier label set in showDataSelector, with a filter
     * icon. setSelectMode later changes its clickability and restores or removes that same icon.
     */
    private val statusSelector by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Subhead_Secondary
        ) {
            setBackgroundResource(R.drawable.selectable_row_canvas_background)
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal))
        }
    }
    private val scrollListener by bind.stuff {
        // Calls presenter.loadPage when PagingListener, which is given the adapter, asks for more.
        // It is added once per view in configureRecycler rather than on every resume.
        PagingListener(20, showsByIdAdapter) { presenter.loadPage() }
    }
    private val hideScrollListener by bind.stuff { HideScrollListener(showsById.buttonContainer) }
    /**
     * display and displayViews pick which of these three views is visible: the list, the progress
     * view or the placeholder.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            showsById.content,
            showsById.progress,
            showsById.placeholder
        )
    }
    private val searchQueryTextWatcher by bind.stuff {
        object : EmptyTextWatcher() {
            /**
             * On every edit the top bar is told whether the query is empty, with a callback that
             * resets the query to "". The full text then goes to onQueryChange. Typing "a" gives
             * configureTextInSearch(false) and then onQueryChange("a"). Deleting it gives
             * configureTextInSearch(true) and then onQueryChange("").
             */
            override fun afterTextChanged(s: Editable?) {
                val queryText = s.toString().also { query ->
                    showsById.topBar.configureTextInSearch(
                        query.isEmpty()
                    ) { presenter.onQueryChange("") }
                }
                presenter.onQueryChange(queryText)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_shows_by_object_old, container, false)

    /**
     * The top bar, the recycler, its header and the paging listener are set up once per view here,
     * while the search and hide-scroll listeners are attached per resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(showsById) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()

        // These two actions belong to the two-part showsButton, which is visible only in
        // SELECTION_AND_CREATE mode.
        showsButton.setOnLeftButtonClick { presenter.onSelectStateClick() }
        showsButton.setOnRightButtonClick { presenter.onScheduleShowClick() }

        statusSelector.setOnSingleClickListener { presenter.setOnSelectorClick() }
        selectShowsView.setOnButtonClickListener { presenter.onSelectShowsClick() }
    }

    /**
     * Listeners added here are removed in onPause, so resuming repeatedly never stacks duplicate
     * watchers or scroll listeners.
     */
    override fun onResume() {
        super.onResume()
        with(showsById.topBar) {
            setOnClickListener {
                presenter.onSearchClick()
            }
            search.addTextChangedListener(searchQueryTextWatcher)
            // Syncs the search bar with text that is already in the field when the fragment
            // resumes, because the watcher only reacts to later edits.
            configureTextInSearch(search.text.isEmpty()) { presenter.onQueryChange("") }
        }

        showsById.content.addOnScrollListener(hideScrollListener)
    }

    override fun onPause() {
        super.onPause()
        with(showsById) {
            topBar.search.removeTextChangedListener(searchQueryTextWatcher)
            content.removeOnScrollListener(hideScrollListener)
        }
    }

    /**
     * Each of the four presenter states maps to exactly one private show method below.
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
     * The retry action on the error row calls presenter.loadPage again for the failed page.
     */
    override fun showPageLoadingError() {
        showsByIdAdapter.showPageLoadingError(
            PageLoadingErrorItem(getString(R.string.shared_error_has_occurred), presenter::loadPage)
        )
    }

    override fun hidePageLoadingError() {
        showsByIdAdapter.hidePageLoadingError()
    }

    override fun showSelector(
        options: List<SheetSelectorParamsItem>,
        selected: Int,
        disabled: List<Int>
    ) {
        // The index picked in the sheet goes to changeQualifier. Inside the lambda, selected
        // shadows the parameter of the same name.
        showSingleCellSelectSheet(
            title = R.string.shared_filter,
            options = options,
            selected = selected,
            disabled = disabled
        ) { selected -> presenter.changeQualifier(selected) }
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
     * In select mode the header cannot be clicked and its right icon is removed. Leaving select
     * mode restores the filter icon that statusSelector starts with.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        with(showsById) {
            statusSelector.apply {
                isClickable = !isSelectMode
                setItemRightSecond(
                    if (isSelectMode) {
                        CellV2Item.None
                    } else {
                        CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
                    }
                )
            }
        }
    }

    /**
     * The label is looked up by ordinal in a list built as NEW then OLD. This works only while
     * those constants have ordinals 0 and 1 in that order. For example, NEW with ordinal 0 gets
     * the first string.
     */
    private fun showDataSelector(currentFilter: ShowsQualifier) {
        val spinnerItems = listOf(ShowsQualifier.NEW, ShowsQualifier.OLD)
            .map { resources.getString(it.stringRes) }
        statusSelector.decorateTextFirst { setText(spinnerItems[currentFilter.ordinal]) }
    }

    override fun setSelectedShowsText(text: String) {
        showsById.selectShowsView.setText(text)
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        showsById.selectShowsView.setGone(!isVisible)
    }

    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) { selected -> presenter.onPopupItemClick(selected) }
    }

    /**
     * The sheet index is mapped back through showTypes, so the item order must match that list:
     * index 1 means OTHER_AGENCY.
     */
    override fun showSelectDialog() {
        val showTypes = listOf(ShowType.OBJECT, ShowType.OTHER_AGENCY)
        val items = showTypes.map { it.toSheetItem() }
        showSingleCellSelectSheet(
            title = R.string.shows_schedule,
            options = items
        ) { selected -> presenter.onTypeSelected(showTypes[selected]) }
    }

    override fun changeContainerButtonsVisibility(isVisible: Boolean) {
        showsById.buttonContainer.setGone(!isVisible)
    }

    /**
     * The bar is gone when showTopBar is false. The close icon in search mode switches the bar
     * back to CASUAL mode, and the normal navigation icon calls onBackClick.
     */
    private fun configureTopBar() = with(showsById.topBar) {
        setGone(!showTopBar)

        setSearchNavigationIcon(R.drawable.ic_close, ColorDesc.iconTool)
        search.hint = resources.getString(R.string.shared_fio)

        setOnNavigationClickListener { presenter.onBackClick() }
        setOnSearchNavigationClickListener { changeMode(TopBarMode.CASUAL) }
    }

    private fun configureRecycler() = showsById.content.apply {
        setHasFixedSize(true)

        layoutManager = LinearLayoutManager(context)

        // The header is added to the wrapper before the wrapper becomes the RecyclerView adapter.
        wrapperAdapter.addHeader(statusSelector)
        adapter = wrapperAdapter

        addOnScrollListener(scrollListener)
        // Spacing applies only to the view types that showsByIdAdapter lists in derivedViewTypes.
        addItemDecoration(
            SpacingItemDecoration(
                context = requireContext(),
                viewTypes = showsByIdAdapter.derivedViewTypes,
                spacing = R.dimen.spacing_xm,
                edgeBottom = R.dimen.spacing_h,
                edgeLeft = R.dimen.spacing_m,
                edgeTop = R.dimen.spacing_h,
                edgeRight = R.dimen.spacing_h
            )
        )
    }

    private fun showLoader() {
        viewSwitcher.display(showsById.progress)
        // The action buttons are hidden while the first load runs. Later states decide whether
        // they appear again.
        showsById.buttonContainer.setGone()
    }

    /**
     * Shows the list, refreshes the header label and puts the search icon in the top bar. Items
     * are replaced with or without diffing, as state.withDiff says.
     */
    private fun showData(state: ShowsByIdState.Data) {
        viewSwitcher.display(showsById.content)
        showDataSelector(state.filterValue)
        showsById.topBar.setItems(TopBarItem.SearchIcon())
        showsByIdAdapter.replaceItems(state.list, state.withDiff)
    }

    private fun showError(error: Throwable) {
        // Network failures get the network placeholder and every other Throwable gets the service
        // one. Both receive the presenter, and all buttons are hidden through ButtonMode.NONE.
        val errorUiData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        changeButtonMode(ButtonMode.NONE)
        showsById.placeholder.fill(errorUiData)
        viewSwitcher.display(showsById.placeholder)
    }

    private fun showEmptyView(state: ShowsByIdState.Empty) = with(showsById) {
        // The placeholder text depends on showsBy: "TICKET" gives NoShowsByTicket and any other
        // value gives NoShowsByObject. setItems is called with no items, which replaces the search
        // icon that showData set.
        viewSwitcher.displayViews(placeholder)
        val placeHolderUiData = when {
            showsBy == ShowsBy.TICKET.name -> PlaceholderUiData.NoShowsByTicket
            else -> PlaceholderUiData.NoShowsByObject
        }
        placeholder.fill(placeHolderUiData)
        showsById.topBar.setItems()

        // Only a create button can appear on the empty screen, and only when the state allows it.
        val buttonMode = if (state.visibleButton) ButtonMode.CREATE else ButtonMode.NONE
        changeButtonMode(buttonMode)
    }

    @SuppressLint("SetTextI18n")
    override fun changeButtonMode(mode: ButtonMode) = with(showsById) {
        showsButton.setGone(mode != ButtonMode.SELECTION_AND_CREATE)
        simpleButton.setGone(!listOf(ButtonMode.CREATE, ButtonMode.SELECTION, ButtonMode.BACK).contains(mode))

        simpleButton.setOnSingleClickListener {
            when (mode) {
                ButtonMode.CREATE -> presenter.onScheduleShowClick()
                ButtonMode.SELECTION -> presenter.onSelectStateClick()
                else -> presenter.onScheduleStateClick()
            }
        }

        val iconId = when (mode) {
            ButtonMode.CREATE -> R.drawable.ic_add
            ButtonMode.SELECTION -> R.drawable.ic_check_circle
            else -> R.drawable.ic_arrow_back_ios
        }
        simpleButton.setImage(AppCompatResources.getDrawable(this.simpleButton.context, iconId))

        val textId = when (mode) {
            ButtonMode.CREATE -> R.string.shared_create
            ButtonMode.SELECTION -> R.string.shared_select
            else -> R.string.grid_back
        }
        simpleButton.setText(getString(textId))
    }
}
