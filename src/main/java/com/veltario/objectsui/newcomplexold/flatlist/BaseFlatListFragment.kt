/*
 * Shows a paged list of flats for a new housing complex and forwards every user action to a
 * presenter that subclasses supply. onViewCreated builds the top bar, the recycler and, for
 * non-room lists, a row of room tab buttons. The presenter then drives the screen through the
 * BaseFlatListView callbacks: it replaces items, shows loaders, placeholders and page errors, and
 * updates the subtitle and selection bar. Scrolling near the end calls the presenter's
 * onEndReached through the paging listener, and the presenter answers with page loader and error
 * calls.
 */
package com.veltario.objectsui.newcomplexold.flatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.buildCountText
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.upFirstLetter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewcomplexFlatsListBinding
import com.veltario.objectsui.newcomplex.flatlist.adapter.FlatsListAdapter
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarItem

/**
 * Subclasses provide the presenter and the list parameters. Both are read inside onViewCreated, so
 * they must be ready by then.
 */
abstract class BaseFlatListFragment : BaseMvpFragment(), BaseFlatListView {

    /**
     * Values sent to the presenter by the room tab buttons. Each button maps to one constant in
     * initRoomFilter.
     */
    enum class Rooms {
        STUDIO,
        ONE,
        TWO,
        THREE,
        FOUR
    }

    abstract val basePresenter: BaseFlatListPresenter
    abstract val parameters: FlatListParamsParcelable

    /**
     * Built from requireView(), so it must first be read only after onCreateView has returned the
     * inflated layout.
     */
    private val newcomplexFlats by bind.stuff { FragmentNewcomplexFlatsListBinding.bind(requireView()) }

    private val flatsListAdapter by bind.stuff { FlatsListAdapter(basePresenter) }

    /**
     * Asks the presenter for the next page through onEndReached, using a page size of 15 when
     * checking the adapter's position.
     */
    private val scrollListener by bind.stuff {
        PagingListener(
            pageSize = 15,
            adapter = flatsListAdapter,
            loadPage = { basePresenter.onEndReached() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_newcomplex_flats_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An explicit cast is needed because parameters is an abstract property, which cannot be
        // smart-cast. For example, roomsCount 2 formats shared_room_flats with "2", while 0 or
        // below gives the capitalised studios title. Any other parameter type shows the complex
        // name.
        val title = when (parameters) {
            is FlatListByNewComplex -> {
                val rooms = (parameters as FlatListByNewComplex)
                if (rooms.roomsCount > 0)
                    getString(R.string.shared_room_flats, rooms.roomsCount.toString())
                else
                    getString(R.string.shared_studios).upFirstLetter()
            }
            else -> parameters.newComplexName
        }
        newcomplexFlats.topBar.run {
            setTitle(title)
            setOnNavigationClickListener { basePresenter.onBackClick() }
        }
        // Room-filtered lists get a filter icon that passes the city id to the presenter. All
        // other lists get a sort icon plus the room tab buttons.
        when (parameters) {
            is FlatListByNewComplex -> {
                val currentParams = (parameters as FlatListByNewComplex)
                newcomplexFlats.topBar.setItems(
                    TopBarItem.Icon(R.drawable.ic_tune, ColorDesc.iconTool) {
                        basePresenter.onFilterRoom(currentParams.cityId)
                    })
            }
            else -> {
                newcomplexFlats.topBar.setItems(
                    TopBarItem.Icon(R.drawable.ic_sort, ColorDesc.iconTool) {
                        basePresenter.onSortClick()
                    })
                // Only this branch makes tabButtons visible, so changeSelectorColor has a visible
                // effect only for these lists.
                initRoomFilter()
            }
        }

        newcomplexFlats.flatsList.run {
            setLayoutManager(LinearLayoutManager(view.context))
            setHasFixedSize(true)
            setAdapter(flatsListAdapter)
            // Spacing applies only to the adapter's derived view types, with the same bottom edge
            // spacing.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = flatsListAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_m
                )
            )
            // Added after the adapter is set, because the paging listener reads that adapter's
            // item count.
            addOnScrollListener(scrollListener)
        }
        newcomplexFlats.selectFlatsView.setOnButtonClickListener {
            basePresenter.onSelectFlatsClick()
        }
    }

    /**
     * When the bar is hidden, padding falls back to the smaller value so the list's last item is
     * not left with an empty gap.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        newcomplexFlats.selectFlatsView.setGone(!isVisible)
        changePaddingBottom(isVisible)
        newcomplexFlats.selectFlatsView.setText(title)
    }

    override fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items
        ) { basePresenter.onPopupItemClick(it) }
    }

    /**
     * 64 leaves room for the selection bar that overlaps the list bottom. Otherwise spacing_h is
     * used.
     */
    private fun changePaddingBottom(isSelectFlats: Boolean) {
        newcomplexFlats.flatsList.applyPadding(
            bottom = if (isSelectFlats) {
                R.dimen.spacing_64
            } else {
                R.dimen.spacing_h
            }
        )
    }

    override fun scrollToTop() {
        newcomplexFlats.flatsList.scrollToPosition(0)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        newcomplexFlats.topBar.setSubtitle(
            searchSubtitle.buildCountText(
                resources = resources,
                context = requireContext()
            )
        )
    }

    /**
     * The selected state comes entirely from the presenter. Studio is a separate flag, while the
     * counts come from RoomsCount.
     */
    override fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean) {
        newcomplexFlats.run {
            studio.isSelected = isStudio
            oneRooms.isSelected = roomsCount.one
            twoRooms.isSelected = roomsCount.two
            threeRooms.isSelected = roomsCount.three
            fourRooms.isSelected = roomsCount.four
        }
    }

    /**
     * Options are shown by their localized text, and the preselected entry is matched by the same
     * text.
     */
    override fun showSortOptionsDialog(
        selected: NewHouseSortingOptions,
        options: List<NewHouseSortingOptions>
    ) {
        val optionsStrings = options.map { getString(it.stringRes) }
        showSingleSelectOptionsSheet(
            title = R.string.shared_sort_simple,
            options = options.map { getString(it.stringRes) },
            selected = getString(selected.stringRes),
            // The sheet returns the chosen text, so map it back to its option by position
            onSuccess = { basePresenter.onSortOptionSelected(options[optionsStrings.indexOf(it.toString())]) }
        )
    }

    /**
     * The whole list is replaced, so the presenter must pass every loaded page, not only the
     * newest one.
     */
    override fun showFlats(flats: List<FlatsPreviewUi>) {
        flatsListAdapter.replaceItems(flats, true)
    }

    /**
     * Full-list loader, unlike showPageProgress, which only adds a footer loader below the
     * existing items.
     */
    override fun showProgress() {
        flatsListAdapter.showLoader()
    }

    /**
     * Network failures get the network placeholder and every other throwable gets the service one.
     * The presenter is handed to either placeholder data.
     */
    override fun showError(error: Throwable) {
        flatsListAdapter.showPlaceholder(error.run {
            if (isNetworkError()) PlaceholderUiData.NetworkError(basePresenter)
            else PlaceholderUiData.ServiceError(basePresenter)
        }.ui)
    }

    /**
     * Index 0 is the only top bar item set in onViewCreated, so the badge lands on either the
     * filter or the sort icon.
     */
    override fun showNotification(isFilledFields: Boolean) {
        newcomplexFlats.topBar.decorateItemIcon(0) {
            setNotificationVisibility(isFilledFields)
        }
    }

    /**
     * Shown when a load succeeds with no flats, asking the user to change the search parameters.
     */
    override fun showErrorEmpty() {
        flatsListAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.shared_change_search_params,
                imageRes = R.drawable.fashion_no_house_found,
            )
        )
    }

    override fun showPageProgress() {
        flatsListAdapter.showPageLoader()
    }

    override fun hidePageProgress() {
        flatsListAdapter.hidePageLoader()
    }

    override fun hidePageLoadingError() {
        flatsListAdapter.hidePageLoadingError()
    }

    /**
     * The error itself is not shown. A generic message is used, and retry goes to the presenter's
     * onPageRetryClick.
     */
    override fun showPageLoadingError(error: Throwable) {
        flatsListAdapter.showPageLoadingError(
            PageLoadingErrorItem(
                errorText = getString(R.string.shared_error_has_occurred),
                onRetryListener = basePresenter::onPageRetryClick
            )
        )
    }

    /**
     * Labels for 1 to 4 rooms reuse one formatted string. Each click only reports the Rooms value,
     * and the selected state is set later through changeSelectorColor.
     */
    private fun initRoomFilter() = with(newcomplexFlats) {
        tabButtons.setVisible()
        studio.apply {
            setText(getString(R.string.shared_studios).upFirstLetter())
            setOnClickListener { basePresenter.onFilterSelected(Rooms.STUDIO) }
        }
        oneRooms.apply {
            setText(getString(R.string.shared_count_rooms, "1"))
            setOnClickListener { basePresenter.onFilterSelected(Rooms.ONE) }
        }
        twoRooms.apply {
            setText(getString(R.string.shared_count_rooms, "2"))
            setOnClickListener { basePresenter.onFilterSelected(Rooms.TWO) }
        }
        threeRooms.apply {
            setText(getString(R.string.shared_count_rooms, "3"))
            setOnClickListener { basePresenter.onFilterSelected(Rooms.THREE) }
        }
        fourRooms.apply {
            setText(getString(R.string.shared_count_rooms, "4"))
            setOnClickListener { basePresenter.onFilterSelected(Rooms.FOUR) }
        }
    }
}
