/*
 * Screen where the user sets contact filters and starts the search. Input from the filter list
 * reaches the adapter's listener, is sorted by element key in the private handlers and passed to
 * the presenter. The presenter answers through the ContactsFilterView methods, which rebuild the
 * filter list, show the loader or result count on the search button, and open the specialist type
 * sheet. The presenter is assigned from outside, taken from the fragment's scope through
 * providePresenter.
 */
package com.mirarel.features.phonebook.contactsfilter

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.mnemonics.specialist.SpecialistType
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.filter.filteradapter.EmptyFilterFieldsListener
import com.veltario.filter.filteradapter.FilterAdapter
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.helpers.FilterLayoutManager
import com.veltario.filter.helpers.MeasureFilterElementHelper
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.mirarel.R

class ContactsFilterFragment : BaseMvpFragment(), ContactsFilterView {

    companion object {
        fun newInstance(): ContactsFilterFragment = ContactsFilterFragment()
    }

    /**
     * Assigned by the presenters binder from providePresenter; reading it before that binding
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ContactsFilterPresenter

    fun providePresenter(): ContactsFilterPresenter {
        return scope.getInstance(ContactsFilterPresenter::class.java)
    }

    private val topBar by bind<TopBarView>(R.id.topBar)
    private val recycler by bind<RecyclerView>(R.id.recycler)
    private val searchButton by bind<ButtonView>(R.id.searchBtn)

    /**
     * Routes the three adapter callbacks it overrides to the private handlers at the end of the
     * class; all other callbacks keep EmptyFilterFieldsListener's behaviour.
     */
    private val filterFieldsListener = object : EmptyFilterFieldsListener() {
        override fun onDoubleLineClick(key: FilterElementKey) = this@ContactsFilterFragment.doubleLineClick(key)
        override fun onDoubleLineClearClick(key: FilterElementKey) = this@ContactsFilterFragment.doubleLineClear(key)
        override fun onSingleLineChanged(key: FilterElementKey, text: String) = this@ContactsFilterFragment.singleLineChanged(key, text)
    }

    private val filterAdapter = FilterAdapter(listener = filterFieldsListener)

    /**
     * Built with requireContext(), so it must first be read while the fragment is attached;
     * onViewCreated hands it to the layout manager, and both update methods give it each new list.
     */
    private val measureFilterElementHelper by bind.stuff {
        MeasureFilterElementHelper(context = requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contacts_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.setOnNavigationClickListener { presenter.onBack() }
        topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { presenter.onClearClick() }
            )
        )

        recycler.layoutManager = FilterLayoutManager(
            container = recycler,
            measureFilterElementHelper = measureFilterElementHelper
        )
        recycler.adapter = filterAdapter

        // ignores repeated taps within 2 seconds
        searchButton.setOnClickListener(object : View.OnClickListener {
            // Starts at 0. elapsedRealtime counts from boot, so the first tap is accepted once the
            // device has been up for more than 2 s.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // Example: an accepted tap at 10000 ms and one at 11500 ms give 1500 < 2000, so
                // the second is ignored. lastClickTime stays 10000, so a tap at 12000 passes.
                // elapsedRealtime is monotonic, so wall-clock changes do not move the window.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onSearchClick()
            }
        })
    }

    /**
     * Unlike updateFilter, this moves focus to the root view and rebinds the items through
     * replaceItems. updateFilter swaps the list through replaceWithoutBind and leaves focus alone.
     */
    override fun updateFilterWithBind(list: List<FilterElement>) {
        // The helper shared with the layout manager gets the new list before the adapter does, so
        // measuring through it during the next layout sees the new elements.
        measureFilterElementHelper.setElements(list)
        requireView().requestFocus()
        filterAdapter.replaceItems(list, true, true)
    }

    override fun updateFilter(list: List<FilterElement>) {
        measureFilterElementHelper.setElements(list)
        filterAdapter.replaceWithoutBind(list, true, true)
    }

    override fun showLoader() {
        searchButton.setLoading(true)
    }

    override fun hideLoader() {
        searchButton.setLoading(false)
    }

    /**
     * count is passed twice: once to pick the plural form and once as the format argument, so 1
     * and 5 can select different plural strings. Loading is switched off here too, so no separate
     * hideLoader call is needed.
     */
    override fun showCount(count: Int) {
        searchButton.setLoading(false)
        searchButton.setText(resources.getQuantityString(R.plurals.plural_show_x_contacts, count, count))
    }

    override fun showSpecialistTypeSheet(specialistType: SpecialistType) {
        // Options keep the enum's declaration order, without OTHER_AGENCIES. The current value is
        // passed as the preselected one, and the picked value goes back to the presenter.
        val specialistTypeList = SpecialistType.values().toList().filter { it != SpecialistType.OTHER_AGENCIES }
        showSingleSelectOptionsSheet(
            R.string.pb_directory,
            specialistTypeList,
            specialistType
        ) { presenter.onSpecialistTypeSelected(it) }
    }

    override fun changeSearchButtonVisibility(visible: Boolean) {
        // Hiding sets the button to gone, so it also gives up its layout space.
        searchButton.setGone(!visible)
    }

    /**
     * findFocus returns null when nothing in the list holds focus, which the safe call allows for.
     */
    override fun clearFocus() {
        dropFocus()
        recycler.findFocus()?.clearFocus()
    }

    /**
     * Keys without a branch, such as those of single-line fields, are ignored.
     */
    private fun doubleLineClick(key: FilterElementKey) {
        when (key) {
            FilterElementKey.SPECIALIST_TYPE -> presenter.onSpecialistTypeClick()
            FilterElementKey.CITY -> presenter.onCityClick()
            FilterElementKey.DEPARTMENT -> presenter.onDepartmentClick()
            FilterElementKey.POSITION -> presenter.onPositionClick()
            FilterElementKey.AGENCIES -> presenter.onAgenciesClick()
            else -> Unit
        }
    }

    /**
     * CODE_OR_FIO and REALTOR_FIO feed the same presenter method, so the presenter receives the
     * text without its key.
     */
    private fun singleLineChanged(key: FilterElementKey, text: String) {
        when (key) {
            FilterElementKey.CODE_OR_FIO, FilterElementKey.REALTOR_FIO -> presenter.onCodeOrFioChanged(text)
            else -> Unit
        }
    }

    /**
     * SPECIALIST_TYPE has a click branch above but none here, so a clear tap on it does nothing.
     */
    private fun doubleLineClear(key: FilterElementKey) {
        when (key) {
            FilterElementKey.CITY -> presenter.onCityClear()
            FilterElementKey.DEPARTMENT -> presenter.onDepartmentClear()
            FilterElementKey.POSITION -> presenter.onPositionClear()
            FilterElementKey.AGENCIES -> presenter.onAgenciesClear()
            else -> Unit
        }
    }
}
