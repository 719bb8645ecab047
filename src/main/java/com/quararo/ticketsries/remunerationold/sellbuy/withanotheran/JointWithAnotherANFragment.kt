/*
 * Shows a modal form made of picker cells (agency, city, district, street, series) and text fields
 * (buyer name and phone, price, house and flat numbers, floor, storeys, rooms, areas), and
 * forwards every click and text change to JointWithAnotherANPresenter. The presenter drives the
 * screen back through the view methods. The show*Fields methods choose which field groups appear.
 * setAgencyValue and setAgencyTextValue fill the form, and the clear* and error methods reset or
 * flag single fields. showLoader, showError and fillAlert use a ViewSwitcher over the scroll
 * content, progress, placeholder and save button to change what is on screen.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.Currency
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.fragment.setDropFocusOnEditorAction
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.agency.AgencyUi
import com.quararo.ticketsries.databinding.FragmentJoinWithAnotherAnBinding

class JointWithAnotherANFragment : BaseMvpDialogFragment(), JointWithAnotherANView {
    /**
     * The binding is built from requireView(), which throws when no view exists, so it must be
     * read only after onCreateView has returned the inflated layout.
     */
    private val binding: FragmentJoinWithAnotherAnBinding
            by getBind().stuff { FragmentJoinWithAnotherAnBinding.bind(requireView()) }

    /**
     * Groups the four areas the screen swaps between. showLoader and showError call display with
     * one of them, while the show*Fields methods call displayViews with the content and the save
     * button together.
     */
    private val viewSwitcher: ViewSwitcher by getBind().stuff {
        ViewSwitcher(
            binding.contentScroll,
            binding.progress,
            binding.placeholder,
            binding.save
        )
    }

    private var phoneNumberFormatTextChangeWatcher: PhoneNumberFormatTextWatcher? = null

    @InjectPresenter
    lateinit var presenter: JointWithAnotherANPresenter

    /**
     * The presenter is resolved from scope, not constructed here. The presenter binder in this
     * package calls this method when it needs an instance.
     */
    @ProvidePresenter
    fun providePresenter(): JointWithAnotherANPresenter {
        return scope.getInstance(JointWithAnotherANPresenter::class.java)
    }

    /**
     * Builds a plain Dialog styled with ModalTheme in place of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_join_with_another_an, container, false)
    }

    /**
     * Every picker cell and the save button get the same 2000 ms debounce, so a quick double tap
     * reaches the presenter only once. The listeners are wired before the top bar is configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.agency.setOnDebouncedClickListener(2000L) {
            presenter.onAgencyClick()
        }
        binding.city.setOnDebouncedClickListener(2000L) {
            presenter.onCityClick()
        }
        binding.district.setOnDebouncedClickListener(2000L) {
            presenter.onDistrictClick()
        }
        binding.street.setOnDebouncedClickListener(2000L) {
            presenter.onStreetClick()
        }
        binding.series.setOnDebouncedClickListener(2000L) {
            presenter.onSeriesClick()
        }
        binding.save.setOnDebouncedClickListener(2000L) {
            presenter.onSaveClick()
        }
        initializationClearItemIcon()
        initializationTextFields()
        configurationTopBar()
    }

    // Ignores clicks that follow the previous handled click within [delay] milliseconds.
    private inline fun View.setOnDebouncedClickListener(delay: Long, crossinline action: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Each view gets its own listener object, so the debounce window of one cell never
            // blocks clicks on another. Starting at 0 lets the first click through once the device
            // has been up longer than the delay.
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // Example with delay 2000: after a handled click at 10000 ms, a tap at 11500
                // (difference 1500) is dropped and a tap at 12100 (difference 2100) runs. Dropped
                // taps don't move the window, because the time is stored only for clicks that
                // pass.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        })
    }

    /**
     * The currency symbol is inserted into the shared_price_object string, and the result becomes
     * the price field's placeholder.
     */
    override fun setCurrency(currency: Currency) {
        val currencyType: String = resources.getString(R.string.shared_price_object, currency.symbol)
        binding.price.setPlaceholderText(currencyType)
    }

    /**
     * The buyer phone field gets a PhoneNumberFormatTextWatcher built from the given formatter as
     * an extra watcher, alongside the after-change listener from initializationTextFields.
     */
    override fun formatPhoneNumbersBy(phoneNumberFormatter: PhoneNumberFormatter) {
        phoneNumberFormatTextChangeWatcher = PhoneNumberFormatTextWatcher(phoneNumberFormatter)
        binding.buyerPhone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(phoneNumberFormatter))
    }

    /**
     * With false nothing changes, so the area field keeps its existing IME options. With true its
     * keyboard action becomes Done and the field is passed to setDropFocusOnEditorAction.
     */
    override fun setAreaImeOptions(showAreaImeOption: Boolean) {
        if (showAreaImeOption) {
            binding.area.setImeOptions(EditorInfo.IME_ACTION_DONE)
            setDropFocusOnEditorAction(binding.area)
        }
    }

    /**
     * Attaches clear handlers to the right icon of each picker cell. setValue later shows that
     * icon as a close glyph when the cell holds a value, and the clear*Icon methods hide it again.
     */
    private fun initializationClearItemIcon() {
        binding.agency.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearAgencyClick()
            }
        }

        binding.city.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearCityClick()
            }
        }

        binding.district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearDistrictClick()
            }
        }

        binding.street.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearStreetClick()
            }
        }

        binding.series.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearSeriesClick()
            }
        }
    }

    /**
     * Each field passes its current text to the matching presenter method as a String after every
     * change.
     */
    private fun initializationTextFields() {
        binding.fullName.setOnAfterTextChangedListener {
            presenter.afterFullNameChanged(it.toString())
        }

        binding.buyerPhone.setOnAfterTextChangedListener {
            presenter.afterBuyerPhoneChanged(it.toString())
        }

        binding.price.setOnAfterTextChangedListener {
            presenter.afterPriceChanged(it.toString())
        }

        binding.houseNumber.setOnAfterTextChangedListener {
            presenter.afterHouseNumberChanged(it.toString())
        }

        binding.flatNumber.setOnAfterTextChangedListener {
            presenter.afterFlatNumberChanged(it.toString())
        }

        binding.floor.setOnAfterTextChangedListener {
            presenter.afterFloorChanged(it.toString())
        }

        binding.storeys.setOnAfterTextChangedListener {
            presenter.afterStoreysChanged(it.toString())
        }

        binding.roomsCount.setOnAfterTextChangedListener {
            presenter.afterRoomsCountChanged(it.toString())
        }

        binding.area.setOnAfterTextChangedListener {
            presenter.afterAreaChanged(it.toString())
        }

        binding.plotArea.setOnAfterTextChangedListener {
            presenter.afterPlotAreaChanged(it.toString())
        }

        // Here only the phone and plot area fields go through setDropFocusOnEditorAction. The area
        // field gets it only from setAreaImeOptions.
        setDropFocusOnEditorAction(binding.buyerPhone)

        setDropFocusOnEditorAction(binding.plotArea)
    }

    /**
     * Installs the Clear button and back navigation. showError empties the top bar items, so each
     * show*Fields method calls this again when content returns.
     */
    private fun configurationTopBar() {
        binding.topBar.apply {
            setItems(TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onClearClick() })
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    /**
     * Focus is dropped on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        dropFocus()
    }

    override fun showErrorFullName() {
        binding.fullName.setHasError(true)
    }

    override fun showErrorBuyerPhone() {
        binding.buyerPhone.setHasError(true)
    }

    override fun clearErrorFullName() {
        binding.fullName.setHasError(false)
    }

    override fun clearErrorBuyerPhone() {
        binding.buyerPhone.setHasError(false)
    }

    override fun showErrorAgency() {
        binding.agency.showError()
    }

    override fun clearAgencyIcon() {
        binding.agency.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    /**
     * Empties the ten text inputs that setAgencyTextValue fills. Picker cell values are left
     * untouched.
     */
    override fun clearAgencyTextValue() {
        binding.fullName.setText("")
        binding.buyerPhone.setText("")
        binding.price.setText("")
        binding.houseNumber.setText("")
        binding.flatNumber.setText("")
        binding.floor.setText("")
        binding.storeys.setText("")
        binding.roomsCount.setText("")
        binding.area.setText("")
        binding.plotArea.setText("")
    }

    override fun clearCityIcon() {
        binding.city.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearDistrictIcon() {
        binding.district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearStreetIcon() {
        binding.street.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearSeriesIcon() {
        binding.series.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun showErrorPrice() {
        binding.price.setHasError(true)
    }

    override fun clearErrorPrice() {
        binding.price.setHasError(false)
    }

    override fun showErrorStreet() {
        binding.street.showError()
    }

    override fun clearFocus() {
        dropFocus()
    }

    /**
     * Removes all top bar items, Clear included, then swaps to the placeholder. A network failure
     * gets the NetworkError variant and any other throwable gets ServiceError, and both receive
     * the presenter.
     */
    override fun showError(error: Throwable) {
        binding.topBar.setItems()
        viewSwitcher.display(binding.placeholder)
        if (error.isNetworkError()) {
            binding.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            binding.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    override fun fillAlert(ui: AlertUi) {
        // The save button is gone whenever an alert other than AlertUi.Empty is shown, and comes
        // back when Empty is sent.
        binding.save.setGone(ui !is AlertUi.Empty)
        binding.alert.fill(ui)
    }

    /**
     * Sale mode shows saleLinear. The other modes show buyLinear plus fields per property type:
     * flat adds flat number, floor and series; cottage adds plot area and series and relabels area
     * as house area; offices add floor; garage adds nothing.
     */
    override fun showSellFields() {
        configurationTopBar()
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        binding.saleLinear.setVisible()
    }

    override fun showFlatFields() {
        configurationTopBar()
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        binding.buyLinear.setVisible()
        binding.flatNumber.setVisible()
        binding.floor.setVisible()
        binding.series.setVisible()
    }

    override fun showCottageFields() {
        configurationTopBar()
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        binding.buyLinear.setVisible()
        binding.area.setPlaceholderText(getString(R.string.shared_house_area))
        binding.plotArea.setVisible()
        binding.series.setVisible()
    }

    override fun showOfficesFields() {
        configurationTopBar()
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        binding.buyLinear.setVisible()
        binding.floor.setVisible()
    }

    override fun showGarageFields() {
        configurationTopBar()
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        binding.buyLinear.setVisible()
    }

    /**
     * Only the city cell receives defaultCity. When it is true, the city value is shown without a
     * clear icon. The other cells use the default false, so a filled value always gets the close
     * icon.
     */
    override fun setAgencyValue(agencyValues: AgencyUi, defaultCity: Boolean) {
        binding.agency.setValue(agencyValues.nameAgency)
        binding.city.setValue(agencyValues.nameCity, defaultCity)
        binding.district.setValue(agencyValues.nameDistrict)
        binding.street.setValue(agencyValues.nameStreet)
        binding.series.setValue(agencyValues.nameSeries)
    }

    override fun setAgencyTextValue(agencyValues: AgencyUi) {
        binding.fullName.setText(agencyValues.fullName)
        binding.buyerPhone.setText(agencyValues.buyerPhone)
        binding.price.setText(agencyValues.price)
        binding.houseNumber.setText(agencyValues.houseNumber)
        binding.flatNumber.setText(agencyValues.flatNumber)
        binding.floor.setText(agencyValues.floor)
        binding.storeys.setText(agencyValues.storeys)
        binding.roomsCount.setText(agencyValues.roomsCount)
        binding.area.setText(agencyValues.area)
        binding.plotArea.setText(agencyValues.plotArea)
    }

    /**
     * Content returns through a show*Fields call, or the placeholder appears through showError.
     */
    override fun showLoader() {
        viewSwitcher.display(binding.progress)
    }

    /**
     * A null or blank value disables the second text line, sets the first line to Subhead and
     * leaves the right icon as it was. For a non-blank value such as "Central", the first line
     * drops to Tiny_Secondary and the second line shows "Central" in Subhead. The right icon then
     * becomes a clickable close icon, or is hidden when defaultCity is true.
     */
    private fun CellViewV2.setValue(value: String?, defaultCity: Boolean = false) {
        if (value.isNullOrBlank()) {
            this.setTextSecondEnabled(false)
            this.decorateTextFirst {
                setTextAppearance(R.style.Subhead)
            }
        } else {
            this.decorateTextFirst {
                setTextAppearance(R.style.Tiny_Secondary)
            }
            this.setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                setText(value)
            }
            this.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                when (defaultCity) {
                    false -> {
                        setClickable(true)
                        setDrawable(R.drawable.ic_close, ColorDesc.iconNormal)
                        setVisible(true)
                    }
                    else -> {
                        setVisible(false)
                    }
                }
            }
        }
    }
}
