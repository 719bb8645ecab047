/*
 * Shows a paged list of show cards for one shows type and lets the user filter by status, select
 * shows, and create or schedule shows. The fragment is a passive view: a presenter from the
 * Toothpick scope drives it through the view methods and render. Clicks, sheet choices and page
 * requests from the scroll listener go back to that presenter. The shows type is read from the
 * arguments set by newInstance and bound into the injection module under the ShowsType name. A
 * header holding the banner and the status selector is added to the adapter when the recycler is
 * configured, and the scroll listeners are attached only between onResume and onPause.
 */
package com.mirarel.features.shows.detailedshows

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.helpers.HideScrollListener
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showTwoCellSelectSheet
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.veltario.objectsui.di.ShowsType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setOnSingleClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedShowsBinding
import com.mirarel.features.shows.detailedshows.adapter.HeaderDelegate
import com.mirarel.features.shows.detailedshows.adapter.ShowsCardAdapter
import com.mirarel.features.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import toothpick.config.Module
import java.util.Date

class DetailedShowsFragment : BaseMvpFragment(R.layout.fragment_detailed_shows), DetailedShowsView {

    companion object {
        private const val SHOWS_KEY = "SHOWS_KEY"

        /**
         * The type goes into the arguments under SHOWS_KEY because showsType reads it back from
         * there; a fragment made without newInstance has no such argument.
         */
        fun newInstance(type: Int) = DetailedShowsFragment().apply {
            val bundle = Bundle()
            bundle.putInt(SHOWS_KEY, type)
            arguments = bundle
        }
    }

    @InjectPresenter
    lateinit var presenter: DetailedShowsPresenter

    /**
     * Resolved on first access, which happens when the injector's module lambda runs. A missing
     * argument throws NullPointerException, and a non-Int value fails the cast.
     */
    private val showsType: Int by lazy {
        (arguments?.get(SHOWS_KEY)
            ?: throw NullPointerException("No argument for key [$SHOWS_KEY] in ${javaClass.simpleName}")) as Int
    }

    private val detailedShows: FragmentDetailedShowsBinding by bind.stuff { FragmentDetailedShowsBinding.bind(requireView()) }
    /**
     * The render helpers choose which of the recycler, placeholder and loader is shown by calling
     * display on this switcher.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(detailedShows) { ViewSwitcher(recycler, placeholder, loader) }
    }
    private val showsCardAdapter by bind.stuff { ShowsCardAdapter(presenter) }
    /**
     * Asks the presenter for the next page. It is attached only while the fragment is resumed, so
     * no page requests are made in the background.
     */
    private val scrollListener by bind.stuff { PagingListener(20, showsCardAdapter) { presenter.loadNewPage() } }
    private val hideScrollListener by bind.stuff { HideScrollListener(detailedShows.buttonContainer) }
    private val bannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    /**
     * Single-line status text with a filter icon on the right. setSelectMode removes this icon and
     * later rebuilds the same one, so a change here must be repeated there.
     */
    private val statusSelector by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Subhead_Secondary
        ) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_canvas_background).create(context)
            decorateTextFirst {
                setMaxLines(1)
            }
            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
        }
    }

    /**
     * Vertical container with the banner above the status selector. configureRecycler adds it as
     * the adapter header, so both views scroll with the list.
     */
    private val showsHeader: LinearLayout by bind.stuff {
        LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            addView(bannerView)
            addView(statusSelector)
        }
    }

    /**
     * Binds the shows type, wrapped and named by ShowsType, into the scope that providePresenter
     * resolves the presenter from, so the presenter receives it by injection.
     */
    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java)
                        .withName(ShowsType::class.java)
                        .toInstance(PrimitiveWrapper(showsType))
                }
            )
        }

    private fun configureRecycler() = detailedShows.recycler.apply {
        adapter = showsCardAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // Two decorations are applied, each limited to the view types of one delegate. The card
        // spacing ends with spacing_h, spacing_h, while the header spacing ends with spacing_m,
        // spacing_xm.
        addItemDecoration(
            SpacingItemDecoration(
                context,
                showsCardAdapter.getViewTypesByDelegateClass(ShowsCardDelegate::class),
                R.dimen.spacing_xm, R.dimen.spacing_h, -1, R.dimen.spacing_h, R.dimen.spacing_h
            )
        )
        addItemDecoration(
            SpacingItemDecoration(
                context,
                showsCardAdapter.getViewTypesByDelegateClass(HeaderDelegate::class),
                R.dimen.spacing_xm, R.dimen.spacing_h, -1, R.dimen.spacing_m, R.dimen.spacing_xm
            )
        )
        // The header is added only once the adapter has been attached to the recycler.
        showsCardAdapter.addHeader(showsHeader)
    }

    override fun fillAlert(ui: AlertUi?) {
        // A null alert leaves the current alert unchanged.
        detailedShows.alert.fill(ui ?: return)
    }

    override fun hidePageLoadingProgress() {
        showsCardAdapter.hidePageLoader()
    }

    override fun showPageLoadingError() {
        // The error row's retry action requests the same next page again.
        showsCardAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred)) {
            presenter.loadNewPage()
        })
    }

    override fun showPageLoadingProgress() {
        showsCardAdapter.showPageLoader()
    }

    /**
     * No dialog opens without a selected date. A null minDate is passed through unchanged.
     */
    override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
        showDatePickerDialog(
            date = selectedDate ?: return,
            minDate = minDate
        )
    }

    override fun showTimePicker(time: Time?) {
        showTimePickerDialog(time = time ?: return)
    }

    /**
     * This only shows the buttons. showLoader hides them again.
     */
    override fun changeContainerButtonsVisibility() {
        detailedShows.buttonContainer.setVisible()
    }

    override fun setStatusSelector(selectedStatuses: String?) {
        statusSelector.decorateTextFirst {
            setText(selectedStatuses)
        }
    }

    /**
     * In select mode the selector cannot be clicked and shows no filter icon. Leaving select mode
     * restores both.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        with(detailedShows) {
            statusSelector.apply {
                isClickable = !isSelectMode
                itemRightSecond = if (isSelectMode) {
                    CellV2Item.None
                } else {
                    CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
                }
            }
        }
    }

    /**
     * Example: counts [3, 0, 5] with selected flags [true, true, false] give selected indices [0]
     * and disabled indices [1]. Item 1 is left out of the selection because it has no shows.
     * Chosen ids are turned into statuses with ShowsTabStatus.get.
     */
    override fun showStatusSelectSheet(items: List<ShowsTabSelectorItem>?) {
        items ?: return
        val sheetItems = items.map { it.toSheetItem() }
        val selectedItems = items.withIndex().filter { (_, value) ->
            value.isSelected && value.count > 0
        }.map {
            it.index
        }
        val disabledItems = items.withIndex().filter { (_, value) ->
            value.count < 1
        }.map {
            it.index
        }
        showMultiSelectOptionsSheetSpace(
            title = R.string.shared_filter,
            options = sheetItems,
            selected = selectedItems,
            disabled = disabledItems
        ) { ids: List<Long> ->
            // Nothing selected means every status that has shows
            presenter.onStatusSelected(ids.takeIf { it.isNotEmpty() }
                ?.map { ShowsTabStatus.get(it) } ?: items.filter { it.count > 0 }.map { it.tabStatus })
        }
    }

    /**
     * SELECTION_AND_CREATE shows only showsButton. CREATE and BACK show only createOrBackButton,
     * as add/create or as arrow/back. Null or any other mode, such as NONE from showError, hides
     * both.
     */
    override fun changeButtonMode(mode: ButtonMode?) {
        with(detailedShows) {

            showsButton.setGone(mode != ButtonMode.SELECTION_AND_CREATE)
            createOrBackButton.setGone(listOf(ButtonMode.CREATE, ButtonMode.BACK).contains(mode).not())

            val isCreateButton = (mode == ButtonMode.CREATE)
            // The listener is replaced on every call and captures isCreateButton, so a click
            // follows the most recent mode. Any mode other than CREATE wires the back action.
            createOrBackButton.setOnSingleClickListener {
                presenter.apply {
                    if (isCreateButton) onAddShow() else onScheduleStateClick()
                }

            }

            with(createOrBackButton) {
                setImage(
                    AppCompatResources.getDrawable(
                        context,
                        if (isCreateButton) R.drawable.ic_add else R.drawable.ic_arrow_back_ios
                    )
                )
                setText(
                    getString(if (isCreateButton) R.string.shared_create else R.string.grid_back)
                )
            }
        }
    }

    /**
     * The presenter binder calls this to create the presenter from the fragment's Toothpick scope,
     * which holds the ShowsType binding.
     */
    fun providePresenter(): DetailedShowsPresenter = scope.getInstance(DetailedShowsPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(detailedShows) {
            // configureRecycler runs after super, and the binding is created from requireView,
            // which exists at this point.
            super.onViewCreated(view, savedInstanceState)
            configureRecycler()
            showsButton.setOnLeftButtonClick {
                presenter.onSelectStateClick()
            }
            showsButton.setOnRightButtonClick {
                presenter.onAddShow()
            }
            statusSelector.setOnSingleClickListener { presenter.onStatusClick() }
            selectShowsView.setOnButtonClickListener {
                presenter.onSelectShowsClick()
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with the removals in onPause so the listeners are never added twice.
        detailedShows.recycler.addOnScrollListener(scrollListener)
        detailedShows.recycler.addOnScrollListener(hideScrollListener)
    }

    override fun onPause() {
        super.onPause()
        detailedShows.recycler.removeOnScrollListener(scrollListener)
        detailedShows.recycler.removeOnScrollListener(hideScrollListener)
    }

    /**
     * A null state is ignored. Both "not found by" states put a placeholder inside the list, so
     * the header stays visible. NoResultSearch and Error use the standalone placeholder instead.
     */
    override fun render(state: DetailedShowsState?) {
        state ?: return
        when (state) {
            is DetailedShowsState.NotFoundShowsByCustomers -> showEmptyView(state.placeholderTextRes)
            is DetailedShowsState.NotFoundShowsByObjects -> showEmptyView(R.string.shows_not_found_by_objects)
            is DetailedShowsState.NoResultSearch -> showNotFound()
            is DetailedShowsState.Progress -> showLoader()
            is DetailedShowsState.Error -> showError(state.error)
            is DetailedShowsState.ShowsData -> showData(state)
        }
    }

    /**
     * Only two types are offered. The returned id is used as an index into ShowType.values().
     */
    override fun showSelectDialog() {
        showTwoCellSelectSheet(
            title = R.string.shows_schedule,
            options = listOf(ShowType.OBJECT_OR_NEWHOUSE, ShowType.OTHER_AGENCY).map { it.toSheetItem() }
        ) { id ->
            presenter.onTypeSelected(ShowType.values()[id])
        }
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        detailedShows.selectShowsView.setGone(isVisible.not())
    }

    override fun setSelectedShowsText(text: String?) {
        detailedShows.selectShowsView.setText(text.orEmpty())
    }

    /**
     * The sheet's id is an index into items, so it picks the matching action.
     */
    override fun showSelectedShowsBottomSheet(items: List<ShowsActionItem>?) {
        items ?: return
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.map { it.toSheetItem() }
        ) { id: Int ->
            presenter.onPopupItemClick(items[id])
        }
    }

    /**
     * The placeholder is shown as adapter content inside the recycler, not in the placeholder
     * view, so the banner and status selector stay on screen.
     */
    private fun showEmptyView(@StringRes description: Int): RecyclerView = with(detailedShows) {
        viewSwitcher.display(recycler)
        showsCardAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = description,
                imageRes = R.drawable.fashion_search_save,
            )
        )
        recycler
    }

    private fun showNotFound() = with(detailedShows) {
        viewSwitcher.display(placeholder)
        placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    /**
     * The button container is hidden while loading. changeContainerButtonsVisibility shows it
     * again.
     */
    private fun showLoader() = with(detailedShows) {
        buttonContainer.setGone()
        viewSwitcher.display(loader)
    }

    /**
     * Both buttons are hidden through ButtonMode.NONE. Network failures get the NetworkError
     * placeholder, and all other throwables get ServiceError, each built with the presenter.
     */
    private fun showError(error: Throwable) = with(detailedShows) {
        viewSwitcher.display(placeholder)
        changeButtonMode(ButtonMode.NONE)
        when {
            error.isNetworkError() -> placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else -> placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }

    }

    private fun showData(state: DetailedShowsState.ShowsData) {
        viewSwitcher.display(detailedShows.recycler)
        // withDiff is passed to the adapter together with the new items, and the banner is
        // refreshed on every data render.
        showsCardAdapter.replaceItems(state.data, state.withDiff)
        bannerView.setBanner(state.banner, presenter)
    }
}
