/*
 * Runs a modal dialog for editing a property ticket's characteristics: status, reason, deferral
 * date, price, areas, description and notes. The presenter drives it through the view interface:
 * setContent fills the fields by object class and ticket type and wires the save button, which
 * reads the inputs back and passes them to presenter.onSaveClick. Validation results come back as
 * the show…Error calls plus scrollToPosition. The ViewSwitcher moves between content, error
 * placeholder, description placeholder and loader. The ticket id and recommendations flag come
 * from the bundle written by newInstance and are bound into the Toothpick module the presenter is
 * resolved from.
 */
package com.mirarel.features.estate.estatecharacteristics

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.currency.CommonCurrency
import com.core.models.space.data.objects.ui.ObjectEditCharacteristicsUi
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.string.upFirstLetter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheetSpace
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentEstateCharacteristicsBinding
import com.mirarel.di.IsFromRecommendations

import java.util.Date

import toothpick.config.Module

/**
 * Back presses from the dialog and from the toolbar both go to presenter.onBack rather than
 * dismissing here, so the presenter decides how the screen closes.
 */
class EstateCharacteristicsFragment : BaseMvpDialogFragment(), EstateCharacteristicsView {
    @InjectPresenter
    lateinit var presenter: EstateCharacteristicsPresenter

    /**
     * Creates the presenter from this fragment's Toothpick scope, so it can receive the named
     * PrimitiveWrapper bindings installed by the injector below.
     */
    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(EstateCharacteristicsPresenter::class.java)

    /**
     * Read lazily from the arguments set in newInstance. Its first read happens when the injector
     * builds its module, so the arguments must be in place before injection.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val isFromRecommendations: Boolean by lazy {
        (arguments?.get(IS_FROM_RECOMMENDATIONS)
            ?: NullPointerException("No argument for key [$IS_FROM_RECOMMENDATIONS] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Two PrimitiveWrapper bindings share one type and differ only by their name qualifier.
     * Building the module reads both lazy argument properties.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromRecommendations::class.java)
                    .toInstance(PrimitiveWrapper(isFromRecommendations))
            }
        )
    }

    /**
     * Built from requireView(), so it may only be used once onCreateView has returned the inflated
     * layout.
     */
    private val estateCharacteristics: FragmentEstateCharacteristicsBinding by bind.stuff {
        FragmentEstateCharacteristicsBinding.bind(requireView())
    }

    /**
     * Groups the four mutually exclusive states; showEstate, showLoader and showError each pick
     * one of them through display.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                estateCharacteristics.content,
                estateCharacteristics.placeholder,
                estateCharacteristics.generateDescriptionPlaceholder,
                estateCharacteristics.loaderContainer,
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_estate_characteristics, container, false)

    /**
     * ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the focused input can
     * stay on screen inside the scroll container.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), R.style.ModalTheme) {
            override fun onBackPressed() {
                presenter.onBack()
            }
        }.apply { window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(estateCharacteristics) {
            toolbar.setOnNavigationClickListener {
                presenter.onBack()
            }
            // Repeated taps within two seconds are ignored
            reason.setOnClickListener(
                object : View.OnClickListener {
                    private var lastClickTime = 0L
                    override fun onClick(view: View) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                        lastClickTime = SystemClock.elapsedRealtime()
                        presenter.changeReason()
                    }
                }
            )

            // The date cannot be typed; a tap asks the presenter, which answers through
            // showDatePicker and later suspendedDateChanged.
            suspendedDate.setTextEditable(false)
            suspendedDate.setOnClickListener {
                presenter.onChangeSuspendedDate()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(estateCharacteristics) {
            // Moving focus to the root takes it away from any input, so no field holds focus or
            // the keyboard when the screen resumes.
            rootLayout.requestFocus()
            // Installed here and removed in onPause, so the keyboard-hiding touch handling is
            // active only while the fragment is resumed.
            scrollContainer.setOnTouchListener(
                object : View.OnTouchListener {
                    private var handled = false
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val action = event.action
                        // Hides the keyboard once per gesture, on the first down or move. Up
                        // or cancel resets the flag. Returning false leaves scrolling and child
                        // touches intact.
                        if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                            rootLayout.requestFocus()
                            scrollContainer.hideSoftKeyboard()
                            handled = true
                        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) handled = false
                        return false
                    }
                }
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaches the listener set in onResume; the next onResume installs a new one with a fresh
        // handled flag.
        estateCharacteristics.scrollContainer.setOnTouchListener(null)
    }

    override fun showEstate() {
        viewSwitcher.display(estateCharacteristics.content)
    }

    /**
     * Each call replaces the save listener, and the new one captures this estate for ticketType
     * and type.
     */
    override fun setContent(estate: ObjectEditCharacteristicsUi, currency: CommonCurrency) {
        showStatus(estate)
        showPrice(estate, currency)
        showArea(estate)
        showDescription(estate)
        showSelfNote(estate)
        showRealtorNote(estate)

        estateCharacteristics.saveButton.setOnClickListener {
            requireView().hideSoftKeyboard()
            val reasonDate = "${estateCharacteristics.suspendedDate.getText()}"
            // Keep digits only
            val price = estateCharacteristics.price.getText()
                ?.let { Regex("\\D").replace(it, "") }
                ?.toLongOrNull()
                ?.toString()
            val fullArea = estateCharacteristics.area.getText()?.toString()
            val landArea = estateCharacteristics.areaLand.getText()?.toString()
            // An empty main description falls back to the text of the generation-enabled
            // description field.
            val description = "${estateCharacteristics.description.getText()}".ifEmpty {
                null
            } ?: "${estateCharacteristics.descriptionWithGeneration.getText()}"
            val selfDescription = "${estateCharacteristics.selfNote.getText()}"
            val realtorDescription = "${estateCharacteristics.realtorNote.getText()}"

            presenter.onSaveClick(
                suspendDate = reasonDate,
                price = price,
                area = fullArea,
                areaLand = landArea,
                description = description,
                selfNote = selfDescription,
                realtorNote = realtorDescription,
                dealType = estate.ticketType,
                type = estate.type
            )
        }
    }

    override fun changeButtonVisibility(visible: Boolean) = estateCharacteristics.saveButton.setGone(!visible)

    override fun showDatePicker(selectedDate: Date, minDate: Date) =
        showDatePickerDialog(date = selectedDate, minDate = minDate)

    /**
     * A null or empty text hides the timer; any other text shows it with the given spans.
     */
    override fun setGenerateDescriptionTimer(regenerateTimerText: SpannableStringBuilder?) {
        with(estateCharacteristics.generateDescriptionTimer) {
            if (regenerateTimerText.isNullOrEmpty()) setGone()
            else {
                setVisible()
                text = regenerateTimerText
            }
        }
    }

    override fun showGenerateDescriptionLoader(isLoading: Boolean) {
        with(estateCharacteristics.generateDescriptionButton) {
            setLoading(isLoading, ButtonStyle.Secondary)
            setIconVisible(false)
        }
    }

    /**
     * Clickability is set together with the enabled state.
     */
    override fun setEnabledDescriptionButton(isEnabled: Boolean) {
        with(estateCharacteristics.generateDescriptionButton) {
            this.setEnabled(isEnabled)
            this.isClickable = isEnabled
        }
    }

    private fun showPrice(estate: ObjectEditCharacteristicsUi, currency: CommonCurrency) {
        estateCharacteristics.price.setText("${estate.price}")
        estateCharacteristics.price.setPlaceholderText(getString(R.string.shared_by_price, currency.symbol))
    }

    /**
     * Cottages get a land area field and sometimes a house area field; flats, offices and garages
     * get one area field; other classes leave the area inputs unchanged.
     */
    private fun showArea(estate: ObjectEditCharacteristicsUi) {
        when (estate.type.objectClass) {
            ObjectClass.COTTAGES -> setupBothAreaInputs(estate)
            ObjectClass.FLATS -> setupAreaInput(estate)
            ObjectClass.OFFICES -> setupAreaInput(estate)
            ObjectClass.GARAGES -> setupAreaInput(estate)
            else -> Unit
        }
    }

    private fun setupBothAreaInputs(estate: ObjectEditCharacteristicsUi) {
        estateCharacteristics.areaLand.setVisible()
        estateCharacteristics.areaLand.setText("${estate.landArea}")

        // Among cottages, only these three types also show a house area. Any other cottage type
        // returns after filling the land area.
        val houseAreaTypes = listOf(ObjectType.GARDEN, ObjectType.HOUSE, ObjectType.TOWNHOUSE)
        if (!houseAreaTypes.contains(estate.type)) return

        with(estateCharacteristics) {
            area.setVisible()
            area.setPlaceholderText(resources.getString(R.string.shared_house_area))
            area.setText("${estate.houseArea}")
        }
    }

    private fun setupAreaInput(estate: ObjectEditCharacteristicsUi) {
        with(estateCharacteristics) {
            area.setVisible()
            area.setPlaceholderText(resources.getString(R.string.shared_area))
            area.setText("${estate.area}")
        }
    }

    /**
     * Both branches show and fill the plain description. Only tickets other than RENT_OUT also
     * hide the generation container.
     */
    private fun showDescription(estate: ObjectEditCharacteristicsUi) {
        with(estateCharacteristics) {
            when (estate.ticketType) {
                TicketType.RENT_OUT -> {
                    description.setVisible()
                    description.setText(estate.description)
                }
                else -> {
                    description.setVisible()
                    descriptionWithGenerationContainer.setGone()
                    description.setText(estate.description)
                }
            }
        }
    }

    private fun showSelfNote(estate: ObjectEditCharacteristicsUi) {
        estateCharacteristics.selfNote.setText(estate.selfDescription)
    }

    private fun showRealtorNote(estate: ObjectEditCharacteristicsUi) {
        estateCharacteristics.realtorNote.setText(estate.realtorDescription)
    }

    private fun showStatus(estate: ObjectEditCharacteristicsUi) {
        with(estateCharacteristics) {
            statusContainer.setVisible()
            // The reason block is shown only for DEFERRED, CANCELLED and CANCELLED_RENTOUT; any
            // other status hides it.
            reasonContainer.setGone(
                arrayOf(TicketStatus.DEFERRED, TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT)
                    .contains(estate.status)
                    .not()
            )

            estateStatus.setValue(resources.getString(estate.status.res))

            when (estate.status) {
                // A DEPOSIT status gets no click listener and loses its right item, so the status
                // cannot be changed from here.
                TicketStatus.DEPOSIT -> estateStatus.setItemRightSecond(CellV2Item.None)
                else -> {
                    // A deferral date is filled in only when the ticket is already DEFERRED.
                    if (estate.status == TicketStatus.DEFERRED) suspendedDate.setText(estate.dateDefer)
                    // Repeated taps within two seconds are ignored
                    estateStatus.setOnClickListener(
                        object : View.OnClickListener {
                            private var lastClickTime = 0L
                            override fun onClick(view: View) {
                                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                                lastClickTime = SystemClock.elapsedRealtime()
                                // Tapping is throttled as for reason; the allowed statuses come
                                // from the estate captured when setContent ran.
                                presenter.changeStatus(estate.availableStatuses)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun showNewStatus(status: TicketStatus) {
        with(estateCharacteristics.estateStatus) {
            setValue(resources.getString(status.res))
            // The divider is enabled only for DEFERRED.
            setDividerEnabled(status == TicketStatus.DEFERRED)
        }
    }

    /**
     * Example: DEFERRED shows the block and the date; CANCELLED or CANCELLED_RENTOUT show the
     * block but hide the date; any other status hides the block.
     */
    override fun showReasonBlock(status: TicketStatus) {
        val isSelectedDate =
            status in arrayOf(TicketStatus.DEFERRED, TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT)
        val isReasonVisible = status in arrayOf(TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT)

        with(estateCharacteristics) {
            suspendedDate.setGone(
                isReasonVisible
            )
            reasonContainer.setGone(!isSelectedDate)
        }
    }

    override fun showReason(reason: String) {
        estateCharacteristics.reason.apply { setValue(reason.upFirstLetter()); setDividerEnabled(true) }
    }

    override fun showLoader() {
        viewSwitcher.display(estateCharacteristics.loaderContainer)
    }

    override fun suspendedDateChanged(suspendedDate: Date) {
        // Shown as dd.MM.yyyy; setting the date also clears an earlier empty-date error.
        val dateFormat = suspendedDate.convertBySDF("dd.MM.yyyy")
        with(estateCharacteristics.suspendedDate) {
            setText(dateFormat)
            setHasError(false)
        }
    }

    /**
     * Replaces the whole content with the placeholder and picks network or service error data by
     * the throwable's type. The presenter is handed to the placeholder data.
     */
    override fun showError(error: Throwable) {
        with(estateCharacteristics) {
            viewSwitcher.display(placeholder)

            if (error.isNetworkError()) {
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    override fun fillAlert(ui: AlertUi) {
        estateCharacteristics.alert.fill(ui)
    }

    override fun showStatusDialogSelector(options: List<TicketStatus>, currentStatus: TicketStatus) {
        showSingleSelectOptionsSheetSpace(
            title = R.string.shared_status_heading,
            options = options,
            selected = currentStatus
        ) { newStatus ->
            presenter.onStatusSelected(newStatus)
        }
    }

    override fun showEmptySuspendedDateError() {
        estateCharacteristics.suspendedDate.setHasError(true)
    }

    /**
     * The text is cleared before the error is set, so the field shows an empty, flagged price. The
     * two area methods below follow the same pattern.
     */
    override fun showEmptyPriceError() {
        with(estateCharacteristics.price) {
            setText(null)
            setHasError(true)
        }
    }

    override fun showEmptyAreaError() {
        with(estateCharacteristics.area) {
            setText(null)
            setHasError(true)
        }
    }

    override fun showEmptyLandAreaError() {
        with(estateCharacteristics.areaLand) {
            setText(null)
            setHasError(true)
        }
    }

    /**
     * Flags the reason cell as invalid; its value stays as it was.
     */
    override fun showInvalidReasonError() {
        estateCharacteristics.reason.showError()
    }

    /**
     * Each error position maps to its input, and the scroll container is scrolled to that view
     * inside post. Positions not listed cause no scroll.
     */
    override fun scrollToPosition(errorPosition: EstateCharacteristicsErrorPositions) {
        post {
            with(estateCharacteristics) {
                when (errorPosition) {
                    EstateCharacteristicsErrorPositions.PRICE -> scrollContainer.scrollToView(price)

                    EstateCharacteristicsErrorPositions.SUSPEND_DATE -> scrollContainer.scrollToView(suspendedDate)

                    EstateCharacteristicsErrorPositions.AREA -> scrollContainer.scrollToView(area)

                    EstateCharacteristicsErrorPositions.AREA_LAND -> scrollContainer.scrollToView(areaLand)

                    EstateCharacteristicsErrorPositions.REASON -> scrollContainer.scrollToView(reason)

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Clears focus from the whole view and closes the keyboard, for use by the presenter, for
     * example before opening a picker.
     */
    override fun clearFocus() {
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val IS_FROM_RECOMMENDATIONS = "IS_FROM_RECOMMENDATIONS"

        /**
         * Writes the two argument keys that the lazy ticketId and isFromRecommendations read, so
         * the fragment needs to be created through this method.
         */
        fun newInstance(
            ticketId: Long,
            isFromRecommendations: Boolean
        ) = EstateCharacteristicsFragment().apply {
            arguments = bundleOf(
                TICKET_ID to ticketId,
                IS_FROM_RECOMMENDATIONS to isFromRecommendations
            )
        }
    }
}
