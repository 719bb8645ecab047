/*
 * Shows a paged list of shows for one object id, switching among loading, list, error and empty
 * views as the presenter renders states, and passing user actions back to the presenter. The id
 * and the ShowsBy name travel in the fragment arguments, are read lazily, and are bound into the
 * Toothpick scope so that providePresenter can build a presenter that receives them. The list is a
 * WrapperAdapter around ShowsByIdAdapter with the status selector cell as its header. Paging and
 * hide-on-scroll listeners are attached only between onResume and onPause. Each selection sheet
 * returns the chosen entry to a matching presenter callback.
 */
package com.mirarel.features.shows.showsbyid

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showTwoCellSelectSheet
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.R
import com.mirarel.databinding.FragmentShowsByObjectBinding
import com.mirarel.di.ShowsById
import com.mirarel.di.ShowsByIdType
import com.mirarel.features.shows.detailedshows.ShowType
import com.mirarel.features.shows.detailedshows.ShowsTabSelectorItem
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import toothpick.config.Module
import java.util.Date

class ShowsByIdFragment : BaseMvpFragment(), ShowsByIdView {

    companion object {
        /**
         * The keys and value types written here must match the three lazy readers below. ShowsBy
         * is stored by its enum name, so the fragment keeps a string rather than the enum.
         */
        fun newInstance(id: Long, showsBy: ShowsBy, showTopBar: Boolean): ShowsByIdFragment {
            val fragment = ShowsByIdFragment()
            fragment.arguments = Bundle().apply {
                putLong("ID", id)
                putString("SHOWS_BY", showsBy.name)
                putBoolean("SHOW_TOPBAR", showTopBar)
            }
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: ShowsByIdPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsByIdPresenter = scope.getInstance(ShowsByIdPresenter::class.java)

    /**
     * Reads the argument on first access only, throwing NullPointerException if the key is missing
     * and ClassCastException if the stored value has another type.
     */
    private val id: Long by lazy {
        (arguments?.get("ID")
            ?: throw NullPointerException("No argument for key [ID] in ${javaClass.simpleName}")) as Long
    }
    private val showsBy: String by lazy {
        (arguments?.get("SHOWS_BY")
            ?: throw NullPointerException("No argument for key [SHOWS_BY] in ${javaClass.simpleName}")) as String
    }
    private val showTopBar: Boolean by lazy {
        (arguments?.get("SHOW_TOPBAR")
            ?: throw NullPointerException("No argument for key [SHOW_TOPBAR] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Binds to the root view that onCreateView inflated, so it must not be touched before a view
     * exists, because requireView throws.
     */
    private val showsById by bind.stuff { FragmentShowsByObjectBinding.bind(requireView()) }
    /**
     * Wrapping the adapter lets configureRecycler add the status selector as a header above the
     * adapter's own items.
     */
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter(
            showsByIdAdapter
        )
    }
    private val showsByIdAdapter by bind.stuff { ShowsByIdAdapter(presenter) }
    /**
     * This is a one-line cell shown as the list header. Its filter icon is removed and it is made
     * unclickable by setSelectMode(true), and setStatusSelector replaces its text.
     */
    private val statusSelector by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Subhead_Secondary
        ) {
            setBackgroundResource(R.drawable.selectable_row_canvas_background)
            decorateTextFirst {
                setMaxLines(1)
            }
            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
        }
    }
    private val scrollListener by bind.stuff {
        // Asks the presenter for the next page as the list scrolls. It only works while attached,
        // which is from onResume to onPause.
        PagingListener(20, showsByIdAdapter) {
            presenter.loadPage()
        }
    }
    private val hideScrollListener by bind.stuff {
        HideScrollListener(showsById.buttonContainer)
    }
    /**
     * Manages the content list, the progress view and the placeholder. display shows one of them,
     * and displayViews is used for the empty state to show two.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            showsById.content,
            showsById.progress,
            showsById.placeholder
        )
    }

    /**
     * Each value is bound as a PrimitiveWrapper qualified by its own annotation, so the presenter
     * resolved from this scope can tell the id from the ShowsBy name. Building these instances
     * triggers the lazy argument reads, so the arguments must already be set.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(ShowsById::class.java)
                .toInstance(PrimitiveWrapper(id))
            bind(PrimitiveWrapper::class.java).withName(ShowsByIdType::class.java)
                .toInstance(PrimitiveWrapper(showsBy))
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_shows_by_object, container, false)

    /**
     * The top bar and the recycler are configured before any listeners are wired. The trailing
     * Unit gives the with block the Unit type that onViewCreated returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(showsById) {
        super.onViewCreated(view, savedInstanceState)
        this@ShowsByIdFragment.configureTopBar()
        this@ShowsByIdFragment.configureRecycler()

        showsButton.setOnLeftButtonClick { presenter.onSelectStateClick() }
        showsButton.setOnRightButtonClick { presenter.onScheduleShowClick() }
        // Ignores repeated clicks within two seconds
        statusSelector.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, starting at 0, so the first click is accepted
            // unless the device booted less than two seconds ago.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // The time is updated only for accepted clicks. For example, clicks at 10000,
                // 11500 and 12100 ms: the second is dropped (1500 < 2000) and the third passes
                // (2100).
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onStatusClick()
            }
        })
        selectShowsView.setOnButtonClickListener { presenter.onSelectShowsClick() }
        Unit
    }

    override fun onResume() {
        super.onResume()
        with(showsById.content) {
            // Adding these in onResume and removing them in onPause keeps paging from firing while
            // the fragment is not resumed and avoids adding each listener twice.
            addOnScrollListener(scrollListener)
            addOnScrollListener(hideScrollListener)
        }
    }

    override fun onPause() {
        super.onPause()
        with(showsById.content) {
            removeOnScrollListener(scrollListener)
            removeOnScrollListener(hideScrollListener)
        }
    }

    override fun render(state: ShowsByIdState) = when (state) {
        is ShowsByIdState.Loading -> showLoader()
        is ShowsByIdState.Error -> showError(state.error)
        is ShowsByIdState.Data -> showData(state)
        is ShowsByIdState.Empty -> showEmptyView(state)
    }

    override fun showPageLoader() = showsByIdAdapter.showPageLoader()

    override fun hidePageLoader() = showsByIdAdapter.hidePageLoader()

    /**
     * The error row's retry action calls presenter.loadPage again.
     */
    override fun showPageLoadingError() {
        showsByIdAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                getString(R.string.shared_error_has_occurred),
                presenter::loadPage
            )
        )
    }

    override fun hidePageLoadingError() = showsByIdAdapter.hidePageLoadingError()

    override fun fillAlert(ui: AlertUi) {
        showsById.alert.fill(ui)
    }

    /**
     * In select mode the status filter is disabled and loses its icon, and leaving select mode
     * restores the same icon that statusSelector was built with.
     */
    override fun setSelectMode(isSelectMode: Boolean) = with(showsById) {
        statusSelector.isClickable = !isSelectMode
        statusSelector.itemRightSecond = if (isSelectMode) {
            CellV2Item.None
        } else {
            CellV2Item.IconRes(
                R.drawable.ic_filter_list,
                ColorDesc.iconNormal
            )
        }
        Unit
    }

    override fun setStatusSelector(selectedStatuses: String) {
        statusSelector.decorateTextFirst { setText(selectedStatuses) }
    }

    override fun setSelectedShowsText(text: String) {
        showsById.selectShowsView.setText(text)
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        showsById.selectShowsView.setGone(!isVisible)
    }

    /**
     * showsButton is visible only in SELECTION_AND_CREATE, and createOrBackButton is visible only
     * in CREATE or BACK, so any other mode, such as NONE, hides both. The click listener is
     * replaced on each call, which also resets its debounce time.
     */
    override fun changeButtonMode(mode: ButtonMode) = with(showsById) {
        showsButton.setGone(mode != ButtonMode.SELECTION_AND_CREATE)
        createOrBackButton.setGone(!listOf(ButtonMode.CREATE, ButtonMode.BACK).contains(mode))
        val isCreateMode = (mode == ButtonMode.CREATE)
        // Ignores repeated clicks within two seconds
        createOrBackButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // isCreateMode is captured when the mode is set, so in BACK mode the same button
                // calls onScheduleStateClick instead.
                if (isCreateMode) presenter.onScheduleShowClick() else presenter.onScheduleStateClick()
            }
        })
        // The icon and the label follow the same flag: add with "create" in CREATE mode, and the
        // back arrow with "back" otherwise.
        createOrBackButton.setImage(AppCompatResources.getDrawable(
            createOrBackButton.context,
            if (isCreateMode) R.drawable.ic_add else R.drawable.ic_arrow_back_ios
        ))
        createOrBackButton.setText(
            getString(if (isCreateMode) R.string.shared_create else R.string.grid_back))
        Unit
    }
    override fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>) {
        // An entry is preselected only if it is selected and has a positive count. Entries with a
        // count below 1 are passed as empty indexes. Example: A(3, selected), B(0), C(5) gives
        // selected [0] and empty [1].
        val selectedIndexes =
            items.withIndex().filter { it.value.isSelected && it.value.count > 0 }.map { it.index }
        val emptyIndexes = items.withIndex().filter { it.value.count < 1 }.map { it.index }
        val list = items.map { it.toSheetItem() }
        // If the user confirms with nothing chosen, the callback sends every status whose count is
        // above 0, which for the example above is A and C.
        showMultiSelectOptionsSheetSpace(
            R.string.shared_filter,
            list,
            selectedIndexes,
            emptyIndexes
        ) { ids ->
            presenter.onStatusSelected(
                ids.takeIf { it.isNotEmpty() }?.map { ShowsTabStatus.get(it) }
                    ?: items.filter { it.count > 0 }.map { it.tabStatus }
            )
        }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    /**
     * map keeps the order, so the index the sheet returns points at the same entry in showTypes.
     * The same holds for the action sheet below.
     */
    override fun showSelectDialog(showTypes: List<ShowType>) {
        val list = showTypes.map { it.toSheetItem() }
        showTwoCellSelectSheet(R.string.shows_schedule, list) {
            presenter.onTypeSelected(showTypes[it])
        }
    }

    override fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>) {
        showSingleCellSelectSheet(
            R.string.shared_select_action_common,
            items.map { it.toSheetItem() }
        ) { presenter.onPopupItemClick(items[it]) }
    }

    override fun changeContainerButtonsVisibility(isVisible: Boolean) {
        showsById.buttonContainer.setGone(!isVisible)
    }

    /**
     * The top bar is hidden when the SHOW_TOPBAR argument is false. Its navigation click goes to
     * presenter.onBackClick.
     */
    private fun configureTopBar() = with(showsById.topBar) {
        setGone(!showTopBar)
        setOnNavigationClickListener { presenter.onBackClick() }
    }

    private fun configureRecycler() = with(showsById.content) {
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        // The header is added before the adapter is set on the RecyclerView. The spacing
        // decoration receives the inner adapter's derivedViewTypes.
        wrapperAdapter.addHeader(statusSelector)
        adapter = wrapperAdapter
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                showsByIdAdapter.derivedViewTypes,
                R.dimen.spacing_xm,
                R.dimen.spacing_h,
                R.dimen.spacing_m,
                R.dimen.spacing_h,
                R.dimen.spacing_h
            )
        )
        Unit
    }

    private fun showLoader() {
        viewSwitcher.display(showsById.progress)
        // This hides the button container, and nothing in this method shows it again;
        // changeContainerButtonsVisibility can.
        showsById.buttonContainer.setGone()
    }

    private fun showData(state: ShowsByIdState.Data) {
        viewSwitcher.display(showsById.content)
        // withDiff is forwarded from the state to choose how the adapter replaces its items.
        showsByIdAdapter.replaceItems(state.list, state.withDiff)
    }

    private fun showError(error: Throwable) {
        // Switching to NONE hides both button rows while the error placeholder is shown.
        // isNetworkError picks the network placeholder over the service one.
        changeButtonMode(ButtonMode.NONE)
        showsById.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(
                presenter
            )
        )
        viewSwitcher.display(showsById.placeholder)
    }

    private fun showEmptyView(state: ShowsByIdState.Empty) {
        // The list, which holds the status selector header, stays visible beside the placeholder
        // while its items are cleared. The create button appears only when state.visibleButton is
        // true.
        viewSwitcher.displayViews(showsById.placeholder, showsById.content)
        showsById.placeholder.fill(PlaceholderUiData.NoShowsByObject)
        showsByIdAdapter.replaceItems(emptyList())
        changeButtonMode(if (state.visibleButton) ButtonMode.CREATE else ButtonMode.NONE)
    }
}
