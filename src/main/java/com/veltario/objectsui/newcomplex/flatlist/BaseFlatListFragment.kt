/*
 * Abstract fragment that shows a paged list of flats for a new complex. It sends each user action
 * to a presenter that the subclass supplies, and it draws whatever that presenter pushes back
 * through BaseFlatListView. The runtime type of parameters sets the title, and it also decides
 * between a filter icon on one side and a sort icon plus a row of room-count tabs on the other.
 * The binding, adapter and paging listener are built on first access through bind.stuff. The
 * adapter holds all list states (items, loader, placeholders, page loader, page error), and the
 * show and hide methods switch between them.
 */
package com.veltario.objectsui.newcomplex.flatlist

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
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewcomplexFlatsListBinding
import com.veltario.objectsui.newcomplex.flatlist.adapter.FlatsListAdapter
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.topbar.TopBarItem

abstract class BaseFlatListFragment : BaseMvpFragment(), BaseFlatListView {

    /**
     * Receives every click and the end-of-list trigger. It is also handed to the adapter and to
     * the error placeholders, so their buttons call back into it.
     */
    abstract val basePresenter: BaseFlatListPresenter
    /**
     * Its subtype decides the title and the top-bar controls in onViewCreated.
     */
    abstract val parameters: FlatListParamsParcelable

    /**
     * Built from requireView(), so it may be touched only once onCreateView has returned a view,
     * that is from onViewCreated onwards.
     */
    private val newcomplexFlats by bind.stuff { FragmentNewcomplexFlatsListBinding.bind(requireView()) }

    private val flatsListAdapter by bind.stuff { FlatsListAdapter(basePresenter) }

    /**
     * The lambda is the hook PagingListener calls to ask for more data. Whether a new page is
     * actually loaded is left to the presenter.
     */
    private val scrollListener by bind.stuff {
        PagingListener(
            pageSize = 15,
            adapter = flatsListAdapter
        ) {
            basePresenter.onEndReached()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_newcomplex_flats_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        newcomplexFlats.apply {
            topBar.apply {

                // Titles for FlatListByNewComplex follow roomsCount. 4 gives the "four plus"
                // string. Any other positive count is formatted into shared_room_flats, so 2 gives
                // that string with "2". Zero or a negative count gives the capitalised studios
                // string. Every other parameter type shows the complex name.
                val title = when (parameters) {
                    is FlatListByNewComplex -> {
                        // The explicit cast is needed because parameters is an abstract property,
                        // which Kotlin cannot smart-cast.
                        val roomsCount = (parameters as FlatListByNewComplex).roomsCount
                        when (roomsCount) {
                            4 -> getString(R.string.shared_four_plus_rooms_flats)
                            else -> {
                                if (roomsCount > 0) {
                                    getString(R.string.shared_room_flats, roomsCount.toString())
                                } else {
                                    getString(R.string.shared_studios).upFirstLetter()
                                }
                            }
                        }
                    }
                    else -> parameters.newComplexName
                }

                setTitle(title)
                setOnNavigationClickListener {
                    basePresenter.onBackClick()
                }
                // A local copy can be smart-cast, which lets the click lambda below read cityId.
                val flatList = parameters
                if (flatList is FlatListByNewComplex) {
                    setItems(
                        TopBarItem.Icon(
                            drawableRes = R.drawable.ic_tune,
                            tint = ColorDesc.iconTool,
                            onClickListener = {
                                basePresenter.onFilterRoom(flatList.cityId)
                            }
                        )
                    )
                } else {
                    // Parameters that are not FlatListByNewComplex get a sort action instead of
                    // the filter action, together with the inline room tabs.
                    setItems(
                        TopBarItem.Icon(
                            drawableRes = R.drawable.ic_sort,
                            tint = ColorDesc.iconTool,
                            onClickListener = {
                                basePresenter.onSortClick()
                            }
                        )
                    )
                    // The returned ButtonView is not used here. The call only sets up the tabs and
                    // their clicks.
                    initRoomFilter()
                }
            }

            flatsList.apply {
                layoutManager = LinearLayoutManager(view.context)
                setHasFixedSize(true)
                adapter = flatsListAdapter
                // The decoration is given the adapter's derivedViewTypes together with a start
                // margin of spacing_h.
                addItemDecoration(
                    CustomDividerItemDecoration(
                        requireContext(),
                        flatsListAdapter.derivedViewTypes,
                        marginStart = R.dimen.spacing_h
                    )
                )
                addOnScrollListener(scrollListener)
            }

            selectFlatsView.setOnButtonClickListener {
                basePresenter.onSelectFlatsClick()
            }
        }
    }

    /**
     * Showing the select bar also raises the list's bottom padding to spacing_64. Hiding it brings
     * the padding back to spacing_h.
     */
    override fun setSelectedFlats(isVisible: Boolean, title: String) {
        newcomplexFlats.selectFlatsView.apply {
            setGone(!isVisible)
            changePaddingBottom(isVisible)
            setText(title)
        }
    }

    /**
     * The sheet returns a position that indexes back into items, so the options must keep the same
     * order as items.
     */
    override fun showSelectedFlatsBottomSheet(items: List<SelectPopupItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items.map { it.toSheetItem() },
            onSuccess = { position ->
                basePresenter.onPopupItemClick(items[position])
            }
        )
    }

    override fun scrollToTop() {
        newcomplexFlats.flatsList.scrollToPosition(0)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        newcomplexFlats.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    /**
     * Each tab's selected state mirrors what the presenter passes in. Studio uses its own flag
     * rather than a RoomsCount field.
     */
    override fun changeSelectorColor(roomsCount: RoomsCount, isStudio: Boolean) {
        newcomplexFlats.apply {
            studio.isSelected = isStudio
            oneRooms.isSelected = roomsCount.one
            twoRooms.isSelected = roomsCount.two
            threeRooms.isSelected = roomsCount.three
            fourRooms.isSelected = roomsCount.four
        }
    }

    /**
     * The sheet works with display strings, so the chosen label is mapped back through its index
     * in optionsStrings. For example, picking the label of options[1] finds index 1 and sends
     * options[1]. If two options share a label, the first one wins.
     */
    override fun showSortOptionsDialog(
        selected: NewHouseSortingOptions,
        options: List<NewHouseSortingOptions>
    ) {
        val optionsStrings = options.map { getString(it.stringRes) }

        return showSingleSelectOptionsSheet(
            title = R.string.shared_sort_simple,
            options = options.map { getString(it.stringRes) },
            selected = getString(selected.stringRes),
            onSuccess = { newSelectedValue ->
                val optionsApi = options[optionsStrings.indexOf(newSelectedValue)]
                basePresenter.onSortOptionSelected(optionsApi)
            }
        )
    }

    /**
     * The whole item list is replaced on every call. Paging is expected to hand over the full
     * accumulated list.
     */
    override fun showFlats(flats: List<FlatsPreviewUi>) {
        flatsListAdapter.replaceItems(flats, true)
    }

    override fun showProgress() {
        flatsListAdapter.showLoader()
    }

    /**
     * Network failures get the network placeholder and everything else gets the service-error one.
     * In both cases the presenter handles the placeholder's button.
     */
    override fun showError(error: Throwable) {
        flatsListAdapter.showPlaceholder(
            when {
                error.isNetworkError() -> PlaceholderUiData.NetworkError(basePresenter)
                else -> PlaceholderUiData.ServiceError(basePresenter)
            }.ui
        )
    }

    /**
     * Index 0 is the single icon set in onViewCreated, which is the filter icon or the sort icon
     * depending on parameters. The notification mark shows when isFilledFields is true.
     */
    override fun showNotification(isFilledFields: Boolean) {
        newcomplexFlats.topBar.apply {
            decorateItemIcon(0) {
                setNotificationVisibility(isFilledFields)
            }
        }
    }

    /**
     * Placeholder for a load that found no flats. Its centre button offers to change the search
     * parameters.
     */
    override fun showErrorEmpty() {
        flatsListAdapter.showPlaceholder(
            ui = PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                centerButtonTextRes = R.string.shared_change_search_params,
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
     * Error row shown at the end of the list when a later page fails. The text is a fixed generic
     * message, and retry goes to onPageRetryClick.
     */
    override fun showPageLoadingError(error: Throwable) {
        val errorUi = PageLoadingErrorItem(
            errorText = getString(R.string.shared_error_has_occurred),
            onRetryListener = basePresenter::onPageRetryClick
        )

        flatsListAdapter.showPageLoadingError(errorUi)
    }

    /**
     * Makes the tab row visible and labels the studio tab and the 1 to 4 room tabs. Each click
     * sends the matching Rooms value to the presenter, which reports the resulting selection back
     * through changeSelectorColor.
     */
    private fun initRoomFilter(): ButtonView {
        return with(newcomplexFlats) {
            tabButtons.setVisible()
            studio.apply {
                setText(getString(R.string.shared_studios).upFirstLetter())
                setOnClickListener {
                    basePresenter.onFilterSelected(Rooms.STUDIO)
                }
            }
            oneRooms.apply {
                setText(getString(R.string.shared_count_rooms, "1"))
                setOnClickListener {
                    basePresenter.onFilterSelected(Rooms.ONE)
                }
            }
            twoRooms.apply {
                setText(getString(R.string.shared_count_rooms, "2"))
                setOnClickListener {
                    basePresenter.onFilterSelected(Rooms.TWO)
                }
            }
            threeRooms.apply {
                setText(getString(R.string.shared_count_rooms, "3"))
                setOnClickListener {
                    basePresenter.onFilterSelected(Rooms.THREE)
                }
            }
            fourRooms.apply {
                setText(getString(R.string.shared_count_rooms, "4"))
                setOnClickListener {
                    basePresenter.onFilterSelected(Rooms.FOUR)
                }
            }
        }
    }

    /**
     * Called only from setSelectedFlats, so the list padding always follows the select bar's
     * visibility.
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

    /**
     * Identifies the tab that was tapped when it is passed to onFilterSelected. It is separate
     * from the RoomsCount flags used to draw the selection.
     */
    enum class Rooms {
        STUDIO, ONE, TWO, THREE, FOUR
    }
}
