/*
 * Shows the ticket search filter as a stylized dialog that only renders states sent by
 * SearchTicketsFilterPresenter and passes user input back to it. The presenter calls the view
 * methods to show a loader, a placeholder, the list of filter fields or the result count on the
 * search button. Cell, text-field and switcher events from the adapter go straight to the
 * presenter, and each selector sheet returns its choice through its own presenter callback. The
 * view binding and the view switcher read requireView(), so they work only after onCreateView has
 * returned the inflated layout.
 */
package com.quararo.ticketsries.ticketsfilter

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.filter.TicketClientType
import com.core.models.space.mnemonics.ticket.filter.TicketSource
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetCommon
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetSpace
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentSearchTicketsFilterBinding

import java.util.Date

class SearchTicketsFilterFragment : BaseMvpDialogFragment(), SearchTicketsFilterView {
    companion object {
        fun newInstance(): SearchTicketsFilterFragment = SearchTicketsFilterFragment()
    }

    /**
     * Set by the presenter binder, which casts the instance made by providePresenter; it must be
     * set before filterAdapter is first built, because the adapter takes it as all three of its
     * listeners.
     */
    @InjectPresenter
    lateinit var presenter: SearchTicketsFilterPresenter

    /**
     * Resolves the presenter from the fragment's scope rather than constructing it, so its
     * dependencies come from that scope.
     */
    @ProvidePresenter
    fun providePresenter(): SearchTicketsFilterPresenter = scope.getInstance(SearchTicketsFilterPresenter::class.java)

    private val filterAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            pairTextFieldsListener = presenter,
            switcherListener = presenter
        )
    }

    private val searchTickets by bind.stuff { FragmentSearchTicketsFilterBinding.bind(requireView()) }
    /**
     * Wraps the list, search button, loader and placeholder; showLoader, setData and
     * fillPlaceholder switch which of them the switcher displays.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(searchTickets.recycler, searchTickets.searchButton, searchTickets.loader, searchTickets.placeholder) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_tickets_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchTickets.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            recycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = filterAdapter
                setHasFixedSize(true)
            }
            // The last-click time is kept inside this listener object, starting at zero, so it
            // lasts as long as this listener stays attached.
            searchButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L

                override fun onClick(view: View) {
                    // Ignore repeated clicks within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                    // Only accepted clicks move the timestamp: after a click at 10000 ms, a click
                    // at 11500 ms has a gap of 1500 and is dropped, while one at 12000 ms goes
                    // through.
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.showTickets()
                }
            })
        }
    }

    /**
     * The button keeps spinning until showCount calls setLoading(false).
     */
    override fun showLoadingButton() {
        searchTickets.searchButton.setLoading(true)
    }

    override fun showLoader() {
        // Calling setItems with no items empties the top bar, so the clear action is hidden while
        // loading; setData adds it back.
        searchTickets.topBar.setItems()
        viewSwitcher.display(searchTickets.loader)
    }

    override fun setData(fields: List<ScreenElement>) {
        viewSwitcher.displayViews(searchTickets.recycler, searchTickets.searchButton)
        filterAdapter.replaceItems(fields, true, true)
        // The clear action appears only while the filter fields are shown and calls
        // presenter.onClearClick.
        searchTickets.topBar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() }
        )
    }

    override fun showCount(count: Int, isEnable: Boolean) {
        searchTickets.searchButton.also {
            it.isEnabled = isEnable
            it.setLoading(false)
            // When enabled, count is passed twice, once to pick the plural form and once as the
            // format argument, so 3 reads as the "3 tickets" form; when disabled, the plain show
            // label is used and count is ignored.
            it.setText(when {
                isEnable -> it.resources.getQuantityString(R.plurals.plural_show_x_tickets, count, count)
                else -> it.resources.getString(R.string.shared_show)
            })
        }
    }

    override fun fillPlaceholder(uiData: PlaceholderUiData) {
        searchTickets.topBar.setItems()
        viewSwitcher.display(searchTickets.placeholder)
        searchTickets.placeholder.fill(uiData)
    }

    override fun showDatePicker(date: Date, minDate: Date?, maxDate: Date?) {
        showDatePickerDialog(date = date, minDate = minDate, maxDate = maxDate)
    }

    override fun showTicketStageSelector(options: List<String>, selected: List<String>) {
        showMultiSelectOptionsSheetCommon(R.string.shared_stage, options, selected) {
            presenter.onTicketStagesSelected(it)
        }
    }

    override fun showTicketClientTypeSelector(clientTypes: List<TicketClientType>) {
        // Offers every TicketClientType value and pre-checks the ones in clientTypes.
        showMultiSelectOptionsSheetSpace(R.string.shared_client_type, TicketClientType.values().toList(), clientTypes) {
            presenter.onTicketClientTypeSelected(it)
        }
    }

    override fun showTicketObjectTypeSelector(objetTypes: List<ObjectClass>) {
        // Object types are limited to ObjectClass.filterTicketClass, not all ObjectClass values.
        showMultiSelectOptionsSheetSpace(R.string.shared_object_type, ObjectClass.filterTicketClass, objetTypes) {
            presenter.onTicketObjectTypeSelected(it)
        }
    }

    override fun showTicketSourceSelector(sources: List<TicketSource>) {
        showMultiSelectOptionsSheetSpace(R.string.shared_ticket_source, TicketSource.values().toList(), sources) {
            presenter.onTicketSourceSelected(it)
        }
    }
}
