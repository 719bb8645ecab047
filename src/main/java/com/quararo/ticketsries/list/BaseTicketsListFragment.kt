/*
 * Abstract base fragment for a paged ticket list. A ViewSwitcher shows one of a loader, a
 * full-screen error placeholder or the list, and a header with a banner and a status selector sits
 * in front of the subclass adapter through a WrapperAdapter. Subclasses supply the adapter, the
 * presenter and two flags that turn off the header and the action buttons. The presenter drives
 * the screen through the BaseTicketsListView methods. Scrolling, retries, button clicks and status
 * choices go back to the presenter. onViewCreated must wire the recycler, selector and clicks
 * before those callbacks can reach the presenter.
 */
package com.quararo.ticketsries.list

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.alert.AlertView
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.buttons.filter.DoubleFilterButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.list.delegates.RealtorHeaderDelegate
import com.quararo.ticketsries.views.TicketStatusSelectorAdapter

abstract class BaseTicketsListFragment : BaseMvpFragment(), BaseTicketsListView {

    // region UI
    protected val wrapperAdapter by bind.stuff { WrapperAdapter(ticketsListAdapter) }
    protected val ticketsList by bind<RecyclerView>(R.id.ticketsListView)
    protected val placeholder by bind<PlaceholderView>(R.id.ticketsListPlaceholder)
    protected val loader by bind<FrameLayout>(R.id.ticketsListLoaderContainer)
    protected val ticketsListAlert: AlertView by bind(R.id.ticketsListAlert)
    private val alert by bind<AlertView>(R.id.ticketsListAlert)
    protected val bannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    /**
     * One-line cell with a filter icon on the right. setStatusSelector writes its text, and
     * configureStatusSelector makes a click on it open the status sheet.
     */
    protected val statusSelector by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Subhead_Secondary,
        ) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_canvas_background).create(context)
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal))
            decorateTextFirst {
                setMaxLines(1)
            }
        }
    }

    /**
     * Vertical container with the banner above the status selector, handed to wrapperAdapter as a
     * single header.
     */
    protected val ticketsHeader by bind.stuff {
        LinearLayout(
            requireContext(),
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            orientation = LinearLayout.VERTICAL
            addView(bannerView)
            addView(statusSelector)
        }
    }

    /**
     * Holds the selector items (status, count, isSelected). Both the header text and the selection
     * sheet read these items.
     */
    open val selectorAdapter by bind.stuff { TicketStatusSelectorAdapter(statusSelector) }

    protected val ticketsListCreateTicketButton by bind<ButtonView>(R.id.ticketsListCreateTicketButton)
    protected val ticketsListFilterCreateView by bind<DoubleFilterButtonView>(R.id.ticketsListFilterCreateTicketButton)

    // endregion

    abstract val isTicketsHeaderAlwaysGone: Boolean

    /**
     * When true, onViewCreated hides both buttons once, and every later state method skips button
     * handling. The list's bottom spacing also shrinks.
     */
    abstract val ticketButtonAlwaysGone: Boolean

    /**
     * Each display call takes one of these three views as its target.
     */
    protected open val viewSwitcher by bind.stuff {
        ViewSwitcher(
            placeholder,
            loader,
            ticketsList,
        )
    }

    /**
     * Calls basePresenter.onEndReached when PagingListener decides the list has scrolled far
     * enough. configureRecycler attaches it.
     */
    private val scrollListener by bind.stuff { PagingListener(50, ticketsListAdapter) { basePresenter.onEndReached() } }

    abstract val ticketsListAdapter: TicketsListAdapter
    abstract val basePresenter: BaseTicketsListPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_tickets_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the buttons once, since showData, showLoader and the stubs never touch them when
        // the flag is set.
        if (ticketButtonAlwaysGone) hideButtons()
        configureRecycler()
        configureStatusSelector()
        initClicks()
    }

    override fun showData(data: List<Any>, needShowFilterCreateButton: Boolean) {
        // Switches to the list first so the new items appear in a visible RecyclerView.
        viewSwitcher.display(ticketsList)
        ticketsListAdapter.replaceItems(data)
        if (!ticketButtonAlwaysGone) setVisibleFilterCreateView(needShowFilterCreateButton)
    }

    override fun showLoader() {
        if (!ticketButtonAlwaysGone) hideButtons()
        viewSwitcher.display(loader)
    }

    override fun fillAlert(ui: AlertUi) {
        ticketsListAlert.fill(ui)
    }

    override fun showErrorStub(error: Throwable) {
        if (!ticketButtonAlwaysGone) hideButtons()
        // Network failures and other errors get different placeholder data. Both are built with
        // the presenter.
        if (error.isNetworkError()) {
            placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
        } else {
            placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
        }
        viewSwitcher.display(placeholder)
    }

    override fun showPageProgress() {
        // Any earlier page error row is removed before the page loader is shown, so the two never
        // stand together at the list end.
        post {
            ticketsListAdapter.hidePageLoadingError()
            ticketsListAdapter.showPageLoader()
        }
    }

    override fun hidePageProgress() {
        post {
            ticketsListAdapter.hidePageLoader()
        }
    }

    override fun showPageError(error: Throwable) {
        post {
            // Swaps the page loader for an error row whose retry calls onPageRetryClick.
            ticketsListAdapter.apply {
                hidePageLoader()
                showPageLoadingError(
                    PageLoadingErrorItem(
                        errorText = getString(R.string.shared_error_has_occurred),
                        onRetryListener = { basePresenter.onPageRetryClick() },
                    ),
                )
            }
        }
    }

    override fun showNoTicketsStub(needShowFilterCreateButton: Boolean) {
        // The empty state is an item inside the list, not the full-screen placeholder view, so the
        // header and status selector stay usable.
        viewSwitcher.display(ticketsList)
        ticketsListAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.tickets_not_found_by_type,
                imageRes = R.drawable.fashion_ticket_empty,
            ),
        )
        if (!ticketButtonAlwaysGone) setVisibleFilterCreateView(needShowFilterCreateButton)
    }

    override fun scrollToTop() {
        ticketsList.scrollToPosition(0)
    }

    override fun setStatusSelector(
        ticketsCount: TicketsCount.TicketTypeCount,
        selectedItems: List<TicketListStatus>,
    ) {
        // When the header is enabled, each call takes it out of the wrapper, refreshes the
        // selector items with the new counts and selection, and adds it back.
        if (!isTicketsHeaderAlwaysGone) {
            wrapperAdapter.removeHeader(ticketsHeader)
            selectorAdapter.updateItems(ticketsCount, selectedItems)
            wrapperAdapter.addHeader(ticketsHeader)
            statusSelector.decorateTextFirst {
                // With more than one selected status, the text is their names joined by commas,
                // e.g. "A, B". With a single selected status, the name and its count are put into
                // shows_spinner_pattern.
                setText(selectorAdapter.getItems().filter { it.isSelected }.let { selected ->
                    if (selected.size > 1) selected.joinToString(", ") { getString(it.status.res) }
                    else selected.first().let {
                        resources.getString(
                            R.string.shows_spinner_pattern,
                            resources.getString(it.status.res),
                            it.count,
                        )
                    }
                })
            }
        }
    }

    override fun setApplicationBanner(banner: ApplicationBanner) {
        bannerView.setBanner(banner, basePresenter)
    }

    override fun setVisibleNotification(isVisible: Boolean) {
        if (isVisible) {
            ticketsListFilterCreateView.setLeftImageNotification()
        } else {
            ticketsListFilterCreateView.removeLeftImageNotification()
        }
    }

    // region private
    private fun initClicks() {
        // Left half of the double button opens the filter. Right half creates a ticket.
        ticketsListFilterCreateView.run {
            setOnLeftButtonClick {
                basePresenter.onFilterTicketClick()
            }
            setOnRightButtonClick {
                basePresenter.onCreateTicketClick()
            }
        }

        // Debounced, so a quick double tap starts ticket creation only once within two seconds.
        ticketsListCreateTicketButton.setOnClickListener(SingleClickListener {
            basePresenter.onCreateTicketClick()
        })
    }

    protected fun configureRecycler() {
        ticketsList.adapter = wrapperAdapter
        ticketsList.layoutManager = LinearLayoutManager(requireContext())
        // Without a header, the first row needs top spacing. With a header, the header takes the
        // top edge. The bottom edge uses an item-height dimension while the buttons may show, and
        // spacing_h when they never do.
        val header = if (isTicketsHeaderAlwaysGone) R.dimen.spacing_m else R.dimen.spacing_empty
        val bottom = if (ticketButtonAlwaysGone) R.dimen.spacing_h else R.dimen.item_height_xxh
        ticketsList.addItemDecoration(
            SpacingItemDecoration(
                context = requireContext(),
                viewTypes = ticketsListAdapter.getDerivedViewTypes(),
                spacing = R.dimen.spacing_m,
                edgeLeft = R.dimen.spacing_m,
                edgeTop = header,
                edgeRight = R.dimen.spacing_m,
                edgeBottom = bottom,
            ),
        )
        // A second decoration for the view types of RealtorHeaderDelegate only, with wider side
        // and bottom edges than the first.
        ticketsList.addItemDecoration(
            SpacingItemDecoration(
                context = ticketsList.context,
                viewTypes = ticketsListAdapter.getViewTypesByDelegateClass(RealtorHeaderDelegate::class),
                spacing = R.dimen.spacing_m,
                edgeLeft = R.dimen.spacing_xm,
                edgeRight = R.dimen.spacing_xm,
                edgeBottom = R.dimen.spacing_xm,
            ),
        )
        ticketsList.addOnScrollListener(scrollListener)
    }

    private fun configureStatusSelector() {
        statusSelector.setOnClickListener(SingleClickListener {
            // Items are read when clicked, so the sheet reflects the last setStatusSelector call.
            val items = selectorAdapter.getItems()
            // Sheet rows map one-to-one to items by index. For counts [3, 0, 5] with the first two
            // selected: selected becomes [0], since a zero-count item is dropped, and disabled
            // becomes [1].
            showMultiSelectOptionsSheetSpace(
                title = R.string.shared_filter,
                options = items.map {
                    SheetSelectorParamsItem(
                        id = it.status.id,
                        text = resources.getString(it.status.res),
                        count = it.count,
                    )
                },
                selected = items.withIndex()
                    .filter { it.value.isSelected && it.value.count > 0 }
                    .map { it.index },
                disabled = items.withIndex()
                    .filter { it.value.count < 1 }
                    .map { it.index },
                onSuccess = { selectedItems ->
                    basePresenter.onStatusSelected(
                        if (selectedItems.isEmpty()) {
                            // An empty choice means every status that has tickets. For counts [3,
                            // 0, 5] that gives the first and third statuses.
                            items.filter { it.count > 0 }.map { it.status }
                        } else {
                            // A non-empty sheet result is passed to TicketListStatus.get to get
                            // the statuses.
                            TicketListStatus.get(selectedItems)
                        },
                    )
                },
            )
        })
    }

    /**
     * This makes one of the two buttons visible and hides the other. Hiding both is left to hideButtons.
     */
    private fun setVisibleFilterCreateView(isVisible: Boolean) {
        if (isVisible) {
            ticketsListCreateTicketButton.setGone()
            ticketsListFilterCreateView.setVisible()
        } else {
            ticketsListFilterCreateView.setGone()
            ticketsListCreateTicketButton.setVisible()
        }
    }

    /**
     * Used by the loader and error states and by the always-gone flag. setVisibleFilterCreateView
     * always leaves one button shown.
     */
    private fun hideButtons() {
        ticketsListFilterCreateView.setGone()
        ticketsListCreateTicketButton.setGone()
    }

    // Ignores clicks that follow the previous accepted one within [delay] milliseconds.
    private class SingleClickListener(
        private val delay: Long = 2000L,
        private val action: () -> Unit,
    ) : View.OnClickListener {
        /**
         * Each listener instance keeps its own time, so the create button and the status selector
         * are debounced separately. Starting at 0 lets the first click through once
         * elapsedRealtime has passed the delay.
         */
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // With delay 2000 and an accepted click at 10000 ms, a click at 11500 is ignored (1500
            // < 2000). A click at 12100 runs (2100), since ignored clicks do not move
            // lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

    companion object
}
