/*
 * Abstract fragment for a ticket list screen that a presenter drives through the
 * BaseTicketsListView methods. Subclasses supply the list adapter, the presenter and two flags;
 * the flags decide whether the header and the create-ticket button can ever appear. The
 * RecyclerView gets a WrapperAdapter around ticketsListAdapter, so a code-built header (banner
 * above a status selector cell) can sit in front of the tickets. Each state method hands the
 * ViewSwitcher one of the placeholder, loader or list views. The status selector opens an options
 * sheet and reports the chosen status back to the presenter.
 */
package com.quararo.ticketsries.listold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.ticket.Status
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.alert.AlertView
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerView
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.BaseTicketPreviewUi
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.viewsold.TicketStatusSelectorAdapter

/**
 * Subclasses must provide ticketsListAdapter, basePresenter, isTicketsHeaderAlwaysGone and
 * ticketButtonAlwaysGone, since the delegated fields and onViewCreated read them.
 */
abstract class BaseTicketsListFragment : BaseMvpFragment(), BaseTicketsListView {

    /**
     * Used as the RecyclerView's adapter in configureRecycler; it lets setStatusSelector add or
     * remove ticketsHeader without touching ticketsListAdapter's own items.
     */
    protected val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, TicketsListAdapter> by bind.stuff {
        WrapperAdapter(ticketsListAdapter)
    }

    protected val ticketsList: RecyclerView by bind(R.id.ticketsListView)
    protected val placeholder: PlaceholderView by bind(R.id.ticketsListPlaceholder)
    protected val loader: FrameLayout by bind(R.id.ticketsListLoaderContainer)
    protected val ticketsListAlert: AlertView by bind(R.id.ticketsListAlert)
    protected val bannerView: ApplicationBannerView by bind.stuff { ApplicationBannerView(requireContext()) }
    protected val statusSelector: CellViewV2 by bind.stuff {
        CellViewV2.make(
            requireContext(),
            R.style.CellV2OneTextUnit_Subhead_Secondary
        ) {
            background = DrawableDesc.Resource(R.drawable.selectable_row_canvas_background).create(context)
            setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_filter_list, ColorDesc.iconNormal))
        }
    }
    /**
     * Vertical header built in code that stacks bannerView over statusSelector; it only reaches
     * the list through wrapperAdapter.addHeader.
     */
    protected val ticketsHeader: LinearLayout by bind.stuff {
        LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            addView(bannerView)
            addView(statusSelector)
        }
    }

    /**
     * Holds one entry per status with its count and an isSelected flag; the click handler and
     * setStatusSelector both read its items.
     */
    open val selectorAdapter: TicketStatusSelectorAdapter by bind.stuff {
        TicketStatusSelectorAdapter(statusSelector)
    }

    protected val ticketsListCreateTicketButton: ButtonView by bind(R.id.ticketsListCreateTicketButton)

    /**
     * Each state method passes exactly one of these three views to display.
     */
    protected open val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(*arrayOf(placeholder, loader, ticketsList))
    }

    /**
     * When paging triggers, the presenter's onEndReached is called to load the next page.
     */
    private val scrollListener: PagingListener by bind.stuff {
        PagingListener(50, ticketsListAdapter) { basePresenter.onEndReached() }
    }

    abstract val ticketsListAdapter: TicketsListAdapter
    abstract val basePresenter: BaseTicketsListPresenter
    abstract val isTicketsHeaderAlwaysGone: Boolean
    abstract val ticketButtonAlwaysGone: Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tickets_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden once at setup; every later setVisible call checks the same flag, so with the flag
        // set the button never comes back.
        if (ticketButtonAlwaysGone) ticketsListCreateTicketButton.setGone()
        configureRecycler()
        statusSelector.setMonkeyOnClickListener {
            // The sheet's option strings, the selected string and the disabled indices are all
            // built from the same list, so their positions line up.
            val adapterData = selectorAdapter.getItems()
            val data = adapterData.map {
                resources.getString(
                    R.string.shows_spinner_pattern,
                    resources.getString(it.status.stringRes),
                    it.count
                )
            }
            // Built with the same pattern as the option strings so it equals one of them; first
            // throws if no item is marked selected.
            val selectedItem =
                adapterData.first { it.isSelected }.run {
                    resources.getString(
                        R.string.shows_spinner_pattern,
                        resources.getString(status.stringRes),
                        this.count
                    )
                }
            // Indices of statuses with a count below one, for example a count of 0, so empty
            // filters can't be chosen.
            val disabledItems = mutableListOf<Int>().apply {
                adapterData.forEachIndexed { index, s ->
                    if (s.count < 1) add(index)
                }
            }
            showSingleSelectOptionsSheet(
                R.string.shared_filter,
                data,
                selectedItem,
                disabledItems
            ) { selectedData ->
                // the option text carries a " (count)" suffix; match on the status name before it
                val status = adapterData
                    .first { resources.getString(it.status.stringRes) == selectedData.split(" (").first() }
                    .run {
                        // The picked entry is found by comparing each localized status name with
                        // the prefix of the chosen text; first throws if none matches.
                        status
                    }
                // The fragment does not update the selector text here; that only happens when
                // setStatusSelector is called again.
                basePresenter.onStatusSelected(status)
            }
        }
        ticketsListCreateTicketButton.setMonkeyOnClickListener {
            basePresenter.onCreateTicketClick()
        }
    }

    /**
     * The list stays displayed and the empty message is shown as a placeholder inside the adapter,
     * so a header already added through wrapperAdapter stays on screen.
     */
    override fun showNoTicketsStub() {
        viewSwitcher.display(ticketsList)
        ticketsListAdapter.showPlaceholder(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                textRes = R.string.tickets_not_found_by_type,
                imageRes = R.drawable.fashion_ticket_empty
            )
        )
        if (!ticketButtonAlwaysGone) ticketsListCreateTicketButton.setVisible()
        // Registers the same create-ticket click handler that onViewCreated set.
        ticketsListCreateTicketButton.setMonkeyOnClickListener {
            basePresenter.onCreateTicketClick()
        }
    }

    override fun showData(data: List<BaseTicketPreviewUi>) {
        viewSwitcher.display(ticketsList)
        ticketsListAdapter.replaceItems(data)
        if (!ticketButtonAlwaysGone) ticketsListCreateTicketButton.setVisible()
    }

    /**
     * Hides the create button while loading; if the flag is set, the button is already gone.
     */
    override fun showLoader() {
        if (!ticketButtonAlwaysGone) ticketsListCreateTicketButton.setGone()
        viewSwitcher.display(loader)
    }

    override fun fillAlert(ui: AlertUi) {
        ticketsListAlert.fill(ui)
    }

    override fun showErrorStub(error: Throwable) {
        if (!ticketButtonAlwaysGone) ticketsListCreateTicketButton.setGone()
        // Network errors get their own placeholder, and every other error falls back to the
        // service error one; both take the presenter.
        when {
            error.isNetworkError() -> {
                placeholder.fill(PlaceholderUiData.NetworkError(basePresenter))
            }
            else -> {
                placeholder.fill(PlaceholderUiData.ServiceError(basePresenter))
            }
        }
        viewSwitcher.display(placeholder)
    }

    override fun showPageProgress() {
        // Any earlier page error item is removed before the page loader is shown, so the two
        // footer states don't appear together.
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
        // Replaces the page loader with an error item whose retry calls the presenter's
        // onPageRetryClick.
        post {
            ticketsListAdapter.hidePageLoader()
            ticketsListAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred)) {
                basePresenter.onPageRetryClick()
            })
        }
    }

    override fun scrollToTop() {
        ticketsList.scrollToPosition(0)
    }

    /**
     * Does nothing when the header is always gone.
     */
    override fun setStatusSelector(ticketsCount: TicketsCount.TicketTypeCount, selectedItem: Status) {
        if (!isTicketsHeaderAlwaysGone) {
            // The header is removed before the selector items change and then added again, so the
            // header is shown again after the selector adapter is refreshed.
            wrapperAdapter.removeHeader(ticketsHeader)
            selectorAdapter.updateItems(ticketsCount, selectedItem)
            wrapperAdapter.addHeader(ticketsHeader)
            // Sets the cell text to the selected status in the same pattern as the sheet options,
            // so the sheet's selected item matches one of its entries.
            statusSelector.decorateTextFirst {
                val status = selectorAdapter.getItems().first { it.isSelected }.run {
                    resources.getString(
                        R.string.shows_spinner_pattern,
                        resources.getString(status.stringRes),
                        count
                    )
                }
                setText(status)
            }
        }
    }

    override fun setApplicationBanner(banner: ApplicationBanner) {
        bannerView.setBanner(banner, basePresenter)
    }

    /**
     * Attaches wrapperAdapter, a vertical LinearLayoutManager, spacing for the adapter's derived
     * view types, and the paging listener.
     */
    private fun configureRecycler() {
        with(ticketsList) {
            adapter = wrapperAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    ticketsListAdapter.derivedViewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_m,
                    edgeTop = if (isTicketsHeaderAlwaysGone) R.dimen.spacing_m else R.dimen.spacing_empty,
                    edgeBottom = if (ticketButtonAlwaysGone) R.dimen.spacing_h else R.dimen.item_height_xxh
                )
            )
            // Added last, after the adapter and layout manager are in place.
            addOnScrollListener(scrollListener)
        }
    }
}
