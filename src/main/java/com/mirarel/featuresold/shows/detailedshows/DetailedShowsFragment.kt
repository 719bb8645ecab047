/*
 * Shows a paged list of show cards, with a banner and a status row scrolling above them, and
 * switches between the recycler, a full placeholder and a loader as the presenter's states arrive.
 * The shows type from the arguments is bound into the DI scope the presenter is taken from. User
 * actions are passed to the presenter: the bottom buttons, the status row, sheet choices and
 * scrolling. The presenter drives the screen back through render and the other view methods. The
 * scroll listeners are registered only between onResume and onPause.
 */
package com.mirarel.featuresold.shows.detailedshows

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.core.models.mnemonics.ticket.ShowsQualifier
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
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.objectsui.di.ShowsType
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedShowsOldBinding
import com.mirarel.featuresold.shows.detailedshows.adapter.HeaderDelegate
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardAdapter
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import toothpick.config.Module
import java.util.Date

/**
 * The old list of shows (planned or history, picked in the status row above the cards), one tab of
 * the old shows screen. Create it through newInstance so that the shows type can be read.
 */
class DetailedShowsFragment : BaseMvpFragment(R.layout.fragment_detailed_shows_old), DetailedShowsView {

    /**
     * Filled through the presenter binder's bind with the instance from providePresenter. As a
     * lateinit, reading it before then throws.
     */
    @InjectPresenter
    internal lateinit var presenter: DetailedShowsPresenter

    /**
     * The presenter comes from the fragment's scope, which the injector below sets up with the
     * shows type.
     */
    internal fun providePresenter(): DetailedShowsPresenter = scope.getInstance(DetailedShowsPresenter::class.java)

    /**
     * Being lazy, it reads the arguments only on first use, which must come after newInstance has
     * set them. A fragment without arguments fails in requireArguments, and one whose bundle lacks
     * the key gets 0.
     */
    private val showsType: Int by lazy { requireArguments().getInt(SHOWS_KEY) }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                // Anything in this scope that asks for a PrimitiveWrapper named ShowsType receives
                // this type.
                bind(PrimitiveWrapper::class.java)
                    .withName(ShowsType::class.java)
                    .toInstance(PrimitiveWrapper(showsType))
            }
        )
    }

    /**
     * Its initializer calls requireView, so this value, and every value built on it, can be read
     * only while the view exists.
     */
    private val binding: FragmentDetailedShowsOldBinding by bind.stuff { FragmentDetailedShowsOldBinding.bind(requireView()) }
    /**
     * Each render path below calls display with one of these three views.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { with(binding) { ViewSwitcher(recycler, placeholder, loader) } }
    private val showsCardAdapter by bind.stuff { ShowsCardAdapter(presenter) }
    /**
     * Built on the card adapter, it asks the presenter for the next page. It acts only while it is
     * added to the recycler, between onResume and onPause.
     */
    private val scrollListener by bind.stuff { PagingListener(20, showsCardAdapter) { presenter.loadNewPage() } }
    /**
     * Works on the same button container that showLoader hides and
     * changeContainerButtonsVisibility shows again.
     */
    private val hideScrollListener by bind.stuff { HideScrollListener(binding.buttonContainer) }
    private val bannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    private val statusSelector by bind.stuff {
        CellViewV2.make(requireContext(), R.style.CellV2OneTextUnit_Subhead_Secondary) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_canvas_background).create(context)
            // setSelectMode puts back this same icon when select mode ends, so keep the two in
            // step.
            itemRightSecond = CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
        }
    }

    /**
     * Banner above the status row; added to the adapter as a header, so it scrolls with the cards.
     */
    private val showsHeader: LinearLayout by bind.stuff {
        LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            // The banner is added first, so it sits above the status row.
            addView(bannerView)
            addView(statusSelector)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecycler()
        with(binding) {
            showsButton.setOnLeftButtonClick { presenter.onSelectStateClick() }
            showsButton.setOnRightButtonClick { presenter.onAddShow() }
            selectShowsView.setOnButtonClickListener { presenter.onSelectShowsClick() }
        }
        // setOnClickListener also makes the row clickable, and setSelectMode can later turn that
        // off.
        statusSelector.setOnClickListener { presenter.onStatusClick() }
    }

    override fun onResume() {
        super.onResume()
        // Each resume adds one copy of each listener. Without the removal in onPause, a second
        // resume would register a second copy, and every paging trigger would call loadNewPage
        // twice.
        binding.recycler.addOnScrollListener(scrollListener)
        binding.recycler.addOnScrollListener(hideScrollListener)
    }

    override fun onPause() {
        super.onPause()
        binding.recycler.removeOnScrollListener(scrollListener)
        binding.recycler.removeOnScrollListener(hideScrollListener)
    }

    private fun configureRecycler() = with(binding.recycler) {
        adapter = showsCardAdapter
        layoutManager = LinearLayoutManager(requireContext())
        // Card rows get spacing_xm between them and spacing_h at the left, right and bottom edges.
        addItemDecoration(
            SpacingItemDecoration(
                context,
                showsCardAdapter.getViewTypesByDelegateClass(ShowsCardDelegate::class),
                R.dimen.spacing_xm,
                edgeLeft = R.dimen.spacing_h,
                edgeRight = R.dimen.spacing_h,
                edgeBottom = R.dimen.spacing_h
            )
        )
        // Header rows get their own spacing: spacing_m at the right edge and spacing_xm at the
        // bottom, instead of spacing_h.
        addItemDecoration(
            SpacingItemDecoration(
                context,
                showsCardAdapter.getViewTypesByDelegateClass(HeaderDelegate::class),
                R.dimen.spacing_xm,
                edgeLeft = R.dimen.spacing_h,
                edgeRight = R.dimen.spacing_m,
                edgeBottom = R.dimen.spacing_xm
            )
        )
        showsCardAdapter.addHeader(showsHeader)
    }

    override fun render(state: DetailedShowsState, qualifier: ShowsQualifier?) {
        // Each state goes to exactly one private method. An empty result by customers brings its
        // own text, while an empty result by objects uses a fixed one. An empty search switches to
        // the separate placeholder instead of the recycler.
        when (state) {
            is DetailedShowsState.NotFoundShowsByCustomers -> showEmptyView(state.placeholderTextRes, state.qualifier)
            is DetailedShowsState.NotFoundShowsByObjects ->
                showEmptyView(R.string.shows_not_found_by_objects, state.qualifier)
            is DetailedShowsState.NoResultSearch -> showNotFound()
            is DetailedShowsState.Progress -> showLoader()
            is DetailedShowsState.Error -> showError(state.error)
            is DetailedShowsState.ShowsData -> showData(state)
        }
    }

    override fun showSelectDialog() {
        // The chosen position is mapped back through this same list, so the options and the
        // callback follow the enum's order. Position 1 means ShowType.values()[1].
        val types = ShowType.values().toList()
        showSingleCellSelectSheet(
            title = R.string.shows_schedule,
            options = types.map { it.toSheetItem() },
            selected = NOTHING_SELECTED
        ) { presenter.onTypeSelected(types[it]) }
    }

    override fun showStatusSelectSheet(selected: ShowsQualifier?) {
        // Every qualifier is offered, and the chosen qualifier itself, not a position, goes to the
        // presenter.
        showSingleSelectOptionsSheet(
            title = R.string.shared_filter,
            options = ShowsQualifier.values().toList(),
            selected = selected
        ) { presenter.onStatusSelected(it) }
    }

    override fun showPageLoadingProgress() {
        showsCardAdapter.showPageLoader()
    }

    override fun hidePageLoadingProgress() {
        showsCardAdapter.hidePageLoader()
    }

    override fun showPageLoadingError() {
        // The error row's action retries by calling loadNewPage again.
        showsCardAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred)) {
            presenter.loadNewPage()
        })
    }

    override fun changeButtonMode(mode: ButtonMode?) {
        with(binding) {
            // Example: SELECTION_AND_CREATE shows only showsButton. CREATE shows
            // createOrBackButton with the add icon and the create text, and a click calls
            // onAddShow. BACK shows the same button with the back arrow and the back text, and a
            // click calls onScheduleStateClick. NONE or null hides both.
            showsButton.setGone(mode != ButtonMode.SELECTION_AND_CREATE)
            createOrBackButton.setGone(mode != ButtonMode.CREATE && mode != ButtonMode.BACK)
            val isCreateButton = mode == ButtonMode.CREATE
            // The click action, icon and text are set on every call, even when the button is
            // hidden, so a later mode change replaces all three together.
            createOrBackButton.setOnClickListener {
                if (isCreateButton) presenter.onAddShow() else presenter.onScheduleStateClick()
            }
            createOrBackButton.setImage(
                AppCompatResources.getDrawable(
                    requireContext(),
                    if (isCreateButton) R.drawable.ic_add else R.drawable.ic_arrow_back_ios
                )
            )
            createOrBackButton.setText(getString(if (isCreateButton) R.string.shared_create else R.string.grid_back))
        }
    }

    /**
     * In select mode the status can't be changed, and the filter icon is removed.
     */
    override fun setSelectMode(isSelectMode: Boolean) {
        // Must run after onViewCreated, because the setOnClickListener there makes the row
        // clickable again.
        statusSelector.isClickable = !isSelectMode
        statusSelector.itemRightSecond =
            if (isSelectMode) CellV2Item.None else CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal)
    }

    override fun changeVisibilitySelectShows(isVisible: Boolean) {
        binding.selectShowsView.setGone(!isVisible)
    }

    override fun setSelectedShowsText(text: String?) {
        // A null text clears the row.
        binding.selectShowsView.setText(text.orEmpty())
    }

    override fun changeContainerButtonsVisibility() {
        // Only shows the container. showLoader hides it, so after a loader the buttons stay hidden
        // until the presenter calls this.
        binding.buttonContainer.setVisible()
    }

    override fun fillAlert(ui: AlertUi?) {
        // A null alert is filled as AlertUi.Empty.
        binding.alert.fill(ui ?: AlertUi.Empty)
    }

    override fun showDatePicker(selectedDate: Date?, minDate: Date?) {
        // Without a selected date the picker opens at the current moment. minDate is passed on as
        // given, null included.
        showDatePickerDialog(date = selectedDate ?: Date(), minDate = minDate)
    }

    override fun showTimePicker(time: Time?) {
        // A null time opens the picker at Time.DEFAULT.
        showTimePickerDialog(time = time ?: Time.DEFAULT)
    }

    /**
     * The chosen row's position goes back to the presenter, which built the rows.
     */
    override fun showSelectedShowsBottomSheet(items: List<SheetSelectorParamsItem>?) {
        // Null items give a sheet with no options.
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.orEmpty(),
            selected = NOTHING_SELECTED
        ) { presenter.onPopupItemClick(it) }
    }

    private fun showStatus(qualifier: ShowsQualifier?) {
        // A null qualifier leaves the status row's previous text in place.
        qualifier?.let { statusSelector.decorateTextFirst { setText(getString(it.stringRes)) } }
    }

    /**
     * The recycler stays visible (with its header, so the status can still be changed) and the
     * placeholder goes into the adapter.
     */
    private fun showEmptyView(@StringRes description: Int, qualifier: ShowsQualifier?) {
        viewSwitcher.display(binding.recycler)
        showStatus(qualifier)
        // Both empty cases share this title and image; only the text differs.
        showsCardAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = description,
                imageRes = R.drawable.fashion_search_save
            )
        )
    }

    private fun showNotFound() = with(binding) {
        // Unlike showEmptyView, this displays the separate placeholder view rather than the
        // recycler and its header.
        viewSwitcher.display(placeholder)
        placeholder.fill(PlaceholderUiData.EmptySearch)
    }

    private fun showLoader() = with(binding) {
        buttonContainer.setGone()
        viewSwitcher.display(loader)
    }

    private fun showError(error: Throwable) = with(binding) {
        viewSwitcher.display(placeholder)
        // NONE hides both bottom buttons, so the error placeholder appears without them.
        changeButtonMode(ButtonMode.NONE)
        // Network failures get the network placeholder and any other throwable gets the service
        // one. Both receive the presenter.
        placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    private fun showData(state: DetailedShowsState.ShowsData) {
        viewSwitcher.display(binding.recycler)
        showStatus(state.qualifier)
        // withDiff comes from the state, so the presenter decides how the adapter replaces its
        // items.
        showsCardAdapter.replaceItems(state.data, state.withDiff)
        bannerView.setBanner(state.banner, presenter)
    }

    companion object {
        private const val SHOWS_KEY = "SHOWS_KEY"
        /**
         * Shared by both single-cell sheets, so they open with no row marked.
         */
        private const val NOTHING_SELECTED = -1

        /**
         * The type is put under SHOWS_KEY after construction, which is where the lazy showsType
         * reads it from.
         */
        fun newInstance(type: Int) = DetailedShowsFragment().apply {
            arguments = Bundle().apply { putInt(SHOWS_KEY, type) }
        }
    }
}
