/*
 * Runs the contacts filter screen: a recycler of filter fields, a top bar with back and clear
 * actions, and a search button that shows a loader or a result count. User input flows from the
 * adapter's field listener through key-based dispatch to the presenter. The presenter pushes field
 * lists, counts and sheet requests back through the ContactsFilterView methods. The presenter must
 * be bound by the generated binder before any handler runs. A single MeasureFilterElementHelper
 * instance is shared by the layout manager and the update methods, which give it each new list
 * first.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.models.data.specialist.SpecialistFilter
import com.core.models.mnemonics.specialist.SpecialistType
import com.core.models.mnemonics.specialist.SpecialistType.OTHER_AGENCIES
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.filter.filteradapter.EmptyFilterFieldsListener
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterElementKey.AGENCIES
import com.veltario.filter.filteradapter.FilterElementKey.CITY
import com.veltario.filter.filteradapter.FilterElementKey.CODE_OR_FIO
import com.veltario.filter.filteradapter.FilterElementKey.DEPARTMENT
import com.veltario.filter.filteradapter.FilterElementKey.POSITION
import com.veltario.filter.filteradapter.FilterElementKey.REALTOR_FIO
import com.veltario.filter.filteradapter.FilterElementKey.SPECIALIST_TYPE
import com.veltario.filter.helpers.FilterLayoutManager
import com.veltario.filter.helpers.MeasureFilterElementHelper
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R

class ContactsFilterFragment : BaseMvpFragment(), ContactsFilterView {
    /**
     * Assigned by ContactsFilterFragment$$PresentersBinder. Any use before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: ContactsFilterPresenter

    /**
     * Called by the binder's providePresenter; the presenter is taken from the fragment's scope,
     * not constructed here.
     */
    fun providePresenter(): ContactsFilterPresenter =
        scope.getInstance(ContactsFilterPresenter::class.java)

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val searchButton by bind<ButtonView>(R.id.searchBtn)

    /**
     * Must stay declared before filterAdapter, which receives it at construction.
     */
    private val filterFieldsListener = object : EmptyFilterFieldsListener() {
        override fun onDoubleLineClick(key: FilterElementKey) = doubleLineClick(key)

        override fun onSingleLineChanged(key: FilterElementKey, text: String) =
            singleLineChanged(key, text)

        override fun onDoubleLineClearClick(key: FilterElementKey) = doubleLineClear(key)
    }

    private val filterAdapter = FilterAdapter(filterFieldsListener)
    private val measureFilterElementHelper by bind.stuff { MeasureFilterElementHelper(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_contacts_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(topBar) {
            setOnNavigationClickListener { presenter.onBack() }
            setItems(TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { presenter.onClearClick() }
            ))
        }
        with(recycler) {
            // The layout manager shares measureFilterElementHelper with the update methods, which
            // set elements on it before each adapter change.
            layoutManager = FilterLayoutManager(this, measureFilterElementHelper)
            adapter = filterAdapter
        }
        // Search clicks go through DelayedClickListener, which ignores repeats within 2000 ms of
        // the last accepted click.
        searchButton.setOnClickListener(DelayedClickListener(2000, this))
    }

    override fun updateFilterWithBind(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        // Requesting focus on the root view pulls focus off any edited field before the items are
        // rebound.
        requireView().requestFocus()
        filterAdapter.replaceItems(items = list)
    }

    override fun updateFilter(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        // Replaces the items synchronously with move detection and without rebinding, and unlike
        // updateFilterWithBind it does not move focus.
        filterAdapter.replaceWithoutBind(
            items = list,
            async = false,
            detectMoves = true,
        )
    }

    override fun showLoader() {
        searchButton.setLoading(true)
    }

    override fun hideLoader() {
        searchButton.setLoading(false)
    }

    override fun showCount(count: Int) {
        // Also ends the loader, so a showCount call alone finishes a loading cycle.
        searchButton.setLoading(false)
        // count is passed twice, once to pick the plural form and once as the format argument; for
        // 3 the placeholder is filled with 3.
        searchButton.setText(resources.getQuantityString(
            R.plurals.plural_show_x_contacts,
            count, count
        ))
    }

    /**
     * OTHER_AGENCIES is never offered; the current filter.specialistType is preselected and the
     * chosen value goes to onSpecialistTypeSelected.
     */
    override fun showSpecialistTypeSheet(filter: SpecialistFilter) = showSingleSelectOptionsSheet(
        R.string.pb_directory,
        SpecialistType.values().toList().filterNot { it == OTHER_AGENCIES },
        filter.specialistType,
        onSuccess = { presenter.onSpecialistTypeSelected(it) }
    )

    override fun changeSearchButtonVisibility(visible: Boolean) {
        searchButton.setGone(!visible)
    }

    override fun clearFocus() {
        dropFocus()
        // After dropFocus, any view still focused inside the recycler is cleared; findFocus
        // returns null when none is, and the safe call then does nothing.
        recycler.findFocus()?.clearFocus()
    }

    /**
     * Keys without a branch here, such as CODE_OR_FIO, are ignored on click.
     */
    private fun doubleLineClick(key: FilterElementKey) {
        when (key) {
            SPECIALIST_TYPE -> presenter.onSpecialistTypeClick()
            CITY -> presenter.onCityClick()
            DEPARTMENT -> presenter.onDepartmentClick()
            POSITION -> presenter.onPositionClick()
            AGENCIES -> presenter.onAgenciesClick()
            else -> Unit
        }
    }

    private fun singleLineChanged(key: FilterElementKey, text: String) {
        when (key) {
            // Both text keys share one presenter handler; text changes for other keys are dropped.
            CODE_OR_FIO, REALTOR_FIO -> presenter.onCodeOrFioChanged(text)
            else -> Unit
        }
    }

    /**
     * SPECIALIST_TYPE has no branch here, so a clear click on it does nothing.
     */
    private fun doubleLineClear(key: FilterElementKey) {
        when (key) {
            CITY -> presenter.onCityClear()
            DEPARTMENT -> presenter.onDepartmentClear()
            POSITION -> presenter.onPositionClear()
            AGENCIES -> presenter.onAgenciesClear()

            else -> Unit
        }
    }

    companion object {
        fun newInstance() = ContactsFilterFragment()
    }
}
