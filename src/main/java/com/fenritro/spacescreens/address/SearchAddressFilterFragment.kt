/*
 * Shows a dialog where the user edits the address part of a space search filter, and forwards
 * every cell click, clear tap and house edit to SearchAddressFilterPresenter. The filter arrives
 * as Gson JSON in the fragment arguments. The injector decodes it and binds it into the scope that
 * providePresenter takes the presenter from. The presenter then drives the screen back through the
 * SearchAddressFilterView methods: these turn lists of address items into cell text, toggle cell
 * visibility and swap the form for a loader.
 */
package com.fenritro.spacescreens.address

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.Landmark
import com.veltario.models.data.address.Locality
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.dorroro.address.data.ComponentsVisibility
import com.google.gson.Gson
import com.fenritro.R
import com.fenritro.databinding.FragmentSearchAddressFilterBinding
import toothpick.config.Module

class SearchAddressFilterFragment : BaseMvpDialogFragment(), SearchAddressFilterView {

    /**
     * CLICK_DELAY is the debounce window in milliseconds for every cell and the done button;
     * FILTER is the argument key holding the filter JSON.
     */
    companion object {
        private const val CLICK_DELAY = 2000L
        private const val FILTER = "FILTER"
        /**
         * The filter is stored as a JSON string rather than as an object, so it travels in the
         * arguments Bundle, which Android keeps when the fragment is recreated.
         */
        fun newInstance(filter: SpaceSearchFilter): SearchAddressFilterFragment {
            val fragment = SearchAddressFilterFragment()
            val args = Bundle()
            args.putString(FILTER, Gson().toJson(filter))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the JSON back from the arguments and binds the decoded filter as an instance in this
     * fragment's scope, which lets the presenter resolved in providePresenter receive it.
     */
    override val injector = ToothpickInjector {
        val fragment = this@SearchAddressFilterFragment
        val json = (fragment.arguments?.get(FILTER)
            ?: NullPointerException("No argument for key [$FILTER] in ${fragment.javaClass.simpleName}")) as String
        val filter = Gson().fromJson(json, SpaceSearchFilter::class.java)
        installModules(Module().apply { bindToInstance(SpaceSearchFilter::class, filter) })
    }

    @InjectPresenter
    lateinit var presenter: SearchAddressFilterPresenter

    /**
     * Hands the presenter framework the instance built by the injector scope, so it carries the
     * bound SpaceSearchFilter.
     */
    @ProvidePresenter
    fun providePresenter(): SearchAddressFilterPresenter =
        scope.getInstance(SearchAddressFilterPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
            .apply {
                // ADJUST_RESIZE shrinks the dialog window when the keyboard opens instead of
                // letting the keyboard cover the lower cells and the done button.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_address_filter, container, false)
    }

    @Suppress("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every cell only reports the event to the presenter; the view never changes its own
        // values, and they come back later through the update methods.
        searchAddress.apply {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            doneButton.setSafeOnClickListener(CLICK_DELAY) { presenter.onDoneClick() }

            office.setSafeOnClickListener(CLICK_DELAY) { presenter.onOfficeClick() }
            direction.setSafeOnClickListener(CLICK_DELAY) { presenter.onDirectionClick() }
            locality.setSafeOnClickListener(CLICK_DELAY) { presenter.onLocalityClick() }
            district.setSafeOnClickListener(CLICK_DELAY) { presenter.onDistrictClick() }
            microDistrict.setSafeOnClickListener(CLICK_DELAY) { presenter.onMicroDistrictClick() }
            landmark.setSafeOnClickListener(CLICK_DELAY) { presenter.onLandmarkClick() }
            quarter.setSafeOnClickListener(CLICK_DELAY) { presenter.onQuarterClick() }
            complex.setSafeOnClickListener(CLICK_DELAY) { presenter.onComplexClick() }
            street.setSafeOnClickListener(CLICK_DELAY) { presenter.onStreetClick() }

            office.setOnClearClick { presenter.onOfficeClearClick() }
            direction.setOnClearClick { presenter.onDirectionClearClick() }
            locality.setOnClearClick { presenter.onLocalityClearClick() }
            district.setOnClearClick { presenter.onDistrictClearClick() }
            microDistrict.setOnClearClick { presenter.onMicroDistrictClearClick() }
            landmark.setOnClearClick { presenter.onlandmarkClearClick() }
            quarter.setOnClearClick { presenter.onQuarterClearClick() }
            complex.setOnClearClick { presenter.onComplexClearClick() }
            street.setOnClearClick { presenter.onStreetClearClick() }

            house.setOnAfterTextChangedListener { presenter.onHouseChanged("$it") }
        }
        // Returns false so the touch is not consumed and children still get it. The keyboard is
        // hidden on the first DOWN or MOVE, and again only after an UP or CANCEL.
        searchAddress.container.setOnTouchListener(object : View.OnTouchListener {
            // Клавиатура скрывается один раз за касание, до отпускания пальца или отмены жеста
            private var handled: Boolean = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    searchAddress.container.hideSoftKeyboard()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                return false
            }
        })
    }

    /**
     * The isDefault flag is passed straight through as the clear-icon flag, so it overrides the
     * empty-list rule used by the other cells.
     */
    override fun updateOffice(office: String, isDefault: Boolean) {
        searchAddress.office.update(listOf(office), isDefault)
    }

    override fun updateDirections(directions: List<Direction>) {
        searchAddress.direction.update(directions.map(Direction::title))
    }

    override fun updateLocalities(localities: List<Locality>) {
        searchAddress.locality.update(localities.map(Locality::title))
    }

    override fun updateDistricts(districts: List<District>) {
        searchAddress.district.update(districts.map(District::title))
    }

    override fun updateMicroDistricts(microDistricts: List<MicroDistrict>) {
        searchAddress.microDistrict.update(microDistricts.map(MicroDistrict::title))
    }

    override fun updateLandmark(landmarks: List<Landmark>) {
        searchAddress.landmark.update(landmarks.map(Landmark::title))
    }

    override fun updateQuarters(quarters: List<Quarter>) {
        searchAddress.quarter.update(quarters.map(Quarter::title))
    }

    override fun updateComplexes(complexes: List<Complex>) {
        searchAddress.complex.update(complexes.map(Complex::title))
    }

    override fun updateStreets(streets: List<Street>) {
        searchAddress.street.update(streets.map(Street::title))
    }

    override fun updateHouse(house: String?) {
        searchAddress.house.setText(house)
    }

    override fun setDoneButtonVisible(isVisible: Boolean) {
        searchAddress.doneButton.setVisible(isVisible)
    }

    /**
     * Only the seven optional cells are toggled here; the office, locality and house fields keep
     * whatever visibility they already have.
     */
    override fun setComponentsVisibility(componentsVisibility: ComponentsVisibility) {
        searchAddress.apply {
            direction.setGone(componentsVisibility.directions.not())
            district.setGone(componentsVisibility.districts.not())
            microDistrict.setGone(componentsVisibility.microdistricts.not())
            landmark.setGone(componentsVisibility.landmarks.not())
            quarter.setGone(componentsVisibility.quarters.not())
            complex.setGone(componentsVisibility.complexes.not())
            street.setGone(componentsVisibility.streets.not())
        }
    }

    override fun showLoader() {
        searchAddress.apply {
            container.setGone()
            doneButton.setGone()
            loader.setVisible()
        }
    }

    /**
     * The done button is shown unconditionally here, so a hide requested through
     * setDoneButtonVisible must be repeated after the loader finishes.
     */
    override fun hideLoader() {
        searchAddress.apply {
            container.setVisible()
            doneButton.setVisible()
            loader.setGone()
        }
    }

    /**
     * requireView throws if this is read before onCreateView has returned the layout or after the
     * view is destroyed.
     */
    private val searchAddress by bind.stuff { FragmentSearchAddressFilterBinding.bind(requireView()) }

    /**
     * Picks the cell text: an empty list gives null, and a single non-empty title is shown as is.
     * Anything else gives the counted string, so ["A","B","C"] shows the string for "3", and [""]
     * shows the string for "1". When no flag is passed, the flag given to setValue is true only
     * for an empty list.
     */
    private fun CellViewV2.update(items: List<String>, hideClearIcon: Boolean? = null) {
        val text = when {
            items.isEmpty() -> null
            items.size == 1 && items.first().isNotEmpty() -> items.first()
            else -> getString(R.string.shared_selected_item, "${items.size}")
        }
        setValue(text, hideClearIcon ?: items.isEmpty())
    }

    /**
     * The listener is attached to the icon in the RIGHT_FIRST slot of the cell, so a tap on that
     * icon reaches the clear handler rather than the cell's own click.
     */
    private fun CellViewV2.setOnClearClick(listener: (View) -> Unit) {
        decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setMonkeyOnClickListener(listener) }
    }

    // Игнорирует повторные клики чаще, чем раз в delay миллисекунд
    private inline fun View.setSafeOnClickListener(delay: Long, crossinline action: () -> Unit) {
        // Each call creates its own listener object, so the last-click time is tracked per view,
        // and a fast tap on one cell does not block another cell.
        setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            override fun onClick(view: View) {
                // With a 2000 ms delay, clicks at t=10000 and t=11500 run the action once; a third
                // click at t=12100 runs it again. Ignored clicks do not move the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        })
    }
}
