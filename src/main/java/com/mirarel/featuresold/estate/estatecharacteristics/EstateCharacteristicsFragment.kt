/*
 * An old dialog-style editor for one estate object's status, suspension date and reason, price,
 * areas and notes. The fragment binds the object id and the recommendations flag into its
 * Toothpick scope, and the presenter is built from that scope. The presenter drives the screen
 * through EstateCharacteristicsView calls: it switches between content, loader and placeholder,
 * fills fields, and marks or scrolls to invalid fields. User actions go back to the presenter, and
 * save sends the current field texts after cleaning the price.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.Currency
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.string.upFirstLetter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.data.estate.EstateUi
import com.mirarel.databinding.FragmentEstateCharacteristicsOldBinding
import com.mirarel.di.IsFromRecommendations
import com.mirarel.features.estate.estatecharacteristics.EstateCharacteristicsErrorPositions
import java.util.Date
import toothpick.config.Module

/**
 * The old characteristics editor of an estate object (status, suspension, price, areas, notes), opened by
 * the object's id.
 */
class EstateCharacteristicsFragment : BaseMvpDialogFragment(), EstateCharacteristicsView {
    /**
     * Moxy injects this presenter through providePresenter below instead of constructing it
     * itself.
     */
    @InjectPresenter
    lateinit var presenter: EstateCharacteristicsPresenter

    /**
     * The presenter comes from this fragment's scope, so its dependencies can use the two named
     * bindings installed by the injector.
     */
    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(EstateCharacteristicsPresenter::class.java)

    /**
     * requireArguments throws when no arguments were set, so the fragment must be created through
     * newInstance; a missing key reads as 0.
     */
    private val estateId: Long by lazy { requireArguments().getLong(ESTATE_ID) }

    private val isFromRecommendations: Boolean by lazy { requireArguments().getBoolean(IS_FROM_RECOMMENDATIONS) }

    /**
     * The lazy arguments are read when the modules are installed, so the arguments must already be
     * set at that point. The names match the EstateObjectId and IsFromRecommendations qualifiers
     * that the presenter's dependencies ask for.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(estateId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        )
    }

    private val binding: FragmentEstateCharacteristicsOldBinding by bind.stuff {
        FragmentEstateCharacteristicsOldBinding.bind(requireView())
    }

    /**
     * display shows one of content, placeholder and loader; showEstate, showError and showLoader
     * each pick one.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(binding.content, binding.placeholder, binding.loader)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_estate_characteristics_old, container, false)

    /**
     * Back is routed to the presenter instead of dismissing the dialog directly. ADJUST_RESIZE
     * shrinks the window for the keyboard so lower fields can still be scrolled into view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.ModalTheme) {
            override fun onBackPressed() {
                presenter.onBack()
            }
        }.apply { window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setOnNavigationClickListener { presenter.onBack() }
            // The debounce keeps a quick double tap from asking the presenter to change the reason
            // twice.
            reason.setOnClickListener(OnceInTwoSeconds { presenter.changeReason() })
            // The date cannot be typed; it is only set through the presenter's picker and
            // suspendedDateChanged.
            suspendedDate.setTextEditable(false)
            suspendedDate.setOnClickListener { presenter.onChangeSuspendedDate() }
        }
    }

    override fun showEstate(estate: EstateUi, currency: Currency) {
        viewSwitcher.display(binding.content)
        with(binding) {
            statusContainer.setVisible()
            // With a null status, the field is not filled and gets no click listener, so the
            // status cannot be changed from this screen.
            estate.status?.let { status ->
                estateStatus.setValue(getString(status.stringRes))
                estateStatus.setOnClickListener(OnceInTwoSeconds { presenter.changeStatus(status) })
            }
            estate.suspensionDate?.let { suspendedDate.setText(it.convertBySDF(SUSPEND_DATE_PATTERN)) }
            price.setText(estate.priceValue.orEmpty())
            price.setPlaceholderText(getString(R.string.shared_by_price, currency.symbol.orEmpty()))
            showArea(estate)
            description.setText(estate.description)
            selfNote.setText(estate.selfNote)
            realtorNote.setText(estate.realtorNote)
            saveButton.setOnClickListener {
                requireView().hideSoftKeyboard()
                // The listener is set again on each showEstate, so deal, class and offer types
                // come from the latest estate shown. The price keeps digits only: "1 500 000"
                // becomes "1500000" and "007" becomes "7", while text with no digits becomes null.
                // Other empty texts become "", except the two area fields, which can pass null.
                presenter.onSaveClick(
                    suspendDate = "${suspendedDate.getText() ?: ""}",
                    // Keep digits only
                    price = price.getText()?.let { Regex("\\D").replace(it, "") }?.toLongOrNull()?.toString(),
                    area = area.getText()?.toString(),
                    areaLand = areaLand.getText()?.toString(),
                    description = "${description.getText() ?: ""}",
                    selfNote = "${selfNote.getText() ?: ""}",
                    realtorNote = "${realtorNote.getText() ?: ""}",
                    dealType = estate.dealType,
                    classType = estate.classType,
                    offerType = estate.offerType
                )
            }
        }
    }

    /**
     * The same fields the presenter reads on save: land and house area for cottages, the area for
     * flats, commercial objects and garages.
     */
    private fun showArea(estate: EstateUi) = with(binding) {
        // Both area fields are hidden first, so a later showEstate with another class does not
        // leave a stale field visible.
        area.setGone()
        areaLand.setGone()
        when (estate.classType) {
            EstateClass.COTTAGES -> {
                areaLand.setVisible()
                areaLand.setText(estate.landArea)
                // A cottage whose offer type is not in HOUSE_AREA_TYPES shows only the land area.
                if (estate.offerType in HOUSE_AREA_TYPES) {
                    area.setVisible()
                    area.setPlaceholderText(getString(R.string.shared_house_area))
                    area.setText(estate.houseArea)
                }
            }
            EstateClass.FLATS, EstateClass.COMMERCIAL, EstateClass.GARAGES -> {
                area.setVisible()
                area.setPlaceholderText(getString(R.string.shared_area))
                area.setText(estate.area)
            }
            else -> Unit
        }
    }

    /**
     * A false value hides the button completely (gone), not just invisible.
     */
    override fun changeButtonVisibility(visible: Boolean) = binding.saveButton.setGone(!visible)

    override fun clearFocus() {
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }

    override fun fillAlert(ui: AlertUi) {
        binding.alert.fill(ui)
    }

    /**
     * Network errors get the network placeholder and every other error the service one; both
     * receive the presenter.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(binding.placeholder)
        binding.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() {
        viewSwitcher.display(binding.loader)
    }

    override fun showReason(reason: String) {
        binding.reason.setValue(reason.upFirstLetter())
    }

    override fun showInvalidReasonError() {
        binding.reason.showError()
    }

    override fun suspendedDateChanged(suspendedDate: Date) {
        with(binding.suspendedDate) {
            setText(suspendedDate.convertBySDF(SUSPEND_DATE_PATTERN))
            setHasError(false)
        }
    }

    override fun showNewStatus(status: EstateStatus) {
        binding.estateStatus.setValue(getString(status.stringRes))
    }

    override fun showReasonBlock(isSuspendedStatus: Boolean) {
        binding.reasonContainer.setGone(!isSuspendedStatus)
    }

    override fun showEmptySuspendedDateError() {
        binding.suspendedDate.setHasError(true)
    }

    override fun showStatusDialogSelector(options: List<EstateStatus>, currentStatus: EstateStatus) {
        showSingleSelectOptionsSheet(
            title = R.string.shared_status_heading,
            options = options,
            selected = currentStatus
        ) { presenter.onStatusSelected(it) }
    }

    /**
     * The bad text is cleared before the error is shown, so the field is empty when the user looks
     * at it; the area fields do the same.
     */
    override fun showEmptyPriceError() {
        with(binding.price) {
            setText(null)
            setHasError(true)
        }
    }

    override fun showEmptyAreaError() {
        with(binding.area) {
            setText(null)
            setHasError(true)
        }
    }

    override fun showEmptyLandAreaError() {
        with(binding.areaLand) {
            setText(null)
            setHasError(true)
        }
    }

    override fun scrollToPosition(errorPosition: EstateCharacteristicsErrorPositions) {
        // The scroll runs inside post instead of at once; an error position not listed here does
        // not scroll.
        post {
            with(binding) {
                when (errorPosition) {
                    EstateCharacteristicsErrorPositions.PRICE -> scrollContainer.scrollToView(price)
                    EstateCharacteristicsErrorPositions.SUSPEND_DATE -> scrollContainer.scrollToView(suspendedDate)
                    EstateCharacteristicsErrorPositions.AREA -> scrollContainer.scrollToView(area)
                    EstateCharacteristicsErrorPositions.AREA_LAND -> scrollContainer.scrollToView(areaLand)
                    EstateCharacteristicsErrorPositions.REASON -> scrollContainer.scrollToView(reason)
                    else -> Unit
                }
            }
        }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) =
        showDatePickerDialog(date = selectedDate, minDate = minDate)

    /**
     * Repeated taps within two seconds are ignored.
     */
    private class OnceInTwoSeconds(private val action: () -> Unit) : View.OnClickListener {
        // Starting at 0 lets the first tap pass whenever the device has been up longer than two
        // seconds.
        private var lastClickTime = 0L
        override fun onClick(view: View) {
            // Example: a tap at 10,000 ms runs, one at 11,500 ms is ignored (1,500 < 2,000), and
            // one at 12,100 ms runs. Ignored taps do not move the window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

    companion object {
        private const val ESTATE_ID = "ESTATE_ID"
        private const val IS_FROM_RECOMMENDATIONS = "IS_FROM_RECOMMENDATIONS"

        /** The pattern the presenter parses the suspension date with on save. */
        private const val SUSPEND_DATE_PATTERN = "dd MMM yyyy г."

        /**
         * These offer types also show the house area for cottages; other cottage offer types show
         * only the land.
         */
        private val HOUSE_AREA_TYPES = listOf(EstateType.GARDEN, EstateType.HOUSE, EstateType.COTTAGE, EstateType.TOWNHOUSE)

        /**
         * This is the only place the argument keys are written; the flag defaults to false.
         */
        fun newInstance(estateId: Long, isFromRecommendations: Boolean = false) =
            EstateCharacteristicsFragment().apply {
                arguments = bundleOf(
                    ESTATE_ID to estateId,
                    IS_FROM_RECOMMENDATIONS to isFromRecommendations
                )
            }
    }
}
