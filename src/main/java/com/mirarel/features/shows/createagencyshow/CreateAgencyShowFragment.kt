/*
 * Shows a dialog form for creating an agency show, with agent name, phone, object link, comment,
 * date, time and agency fields, and passes each user action to CreateAgencyShowPresenter. The
 * presenter answers through the CreateAgencyShowView methods implemented here. The ticket and
 * address ids come in as fragment arguments and are bound into the injection scope, so the
 * presenter taken from that scope can read them. All views are reached through a binding built
 * from the inflated layout, so the binding is usable only after onCreateView.
 */
package com.mirarel.features.shows.createagencyshow

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.core.stuffs.android.fragment.arg
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.hideError
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.mirarel.R
import com.mirarel.databinding.DialogCreateAgencyShowBinding
import com.mirarel.di.AddressId
import com.mirarel.di.TicketId

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.util.Date

import toothpick.config.Module

class CreateAgencyShowFragment : BaseMvpDialogFragment(), CreateAgencyShowView {
    companion object {
        private const val TICKET_ID_BUNDLE_KEY = "TICKET_ID"
        private const val IS_FROM_OBJECT_BUNDLE_KEY = "IS_FROM_OBJECT"
        private const val ADDRESS_ID_BUNDLE_KEY = "ADDRESS_ID"
        private const val CLICK_DELAY_MS = 2000L

        /**
         * Puts the three values in the arguments bundle, which the fragment keeps across
         * recreation; the arg delegates below read them back under the same keys, so both sides
         * must use matching keys.
         */
        fun newInstance(
            ticketId: Long,
            isFromObject: Boolean,
            addressId: Long
        ) = CreateAgencyShowFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID_BUNDLE_KEY, ticketId)
                putBoolean(IS_FROM_OBJECT_BUNDLE_KEY, isFromObject)
                putLong(ADDRESS_ID_BUNDLE_KEY, addressId)
            }
        }
    }

    private val ticketId by arg<Long>(key = TICKET_ID_BUNDLE_KEY)
    private val isFromObject by arg<Boolean>(key = IS_FROM_OBJECT_BUNDLE_KEY)
    private val addressId by arg<Long>(key = ADDRESS_ID_BUNDLE_KEY)

    @InjectPresenter
    lateinit var presenter: CreateAgencyShowPresenter

    /**
     * The MVP library calls this to build the presenter, taking it from the injection scope so
     * that it receives the ids bound in injector.
     */
    @ProvidePresenter
    fun providePresenter(): CreateAgencyShowPresenter =
        scope.getInstance(CreateAgencyShowPresenter::class.java)

    /**
     * Both ids share the PrimitiveWrapper type, so only the TicketId and AddressId qualifiers tell
     * them apart. Reading ticketId and addressId here touches the arguments, so this module must
     * be built after the arguments are set.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(
                    PrimitiveWrapper(ticketId)
                )
                bind(PrimitiveWrapper::class.java).withName(AddressId::class.java).toInstance(
                    PrimitiveWrapper(addressId)
                )
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_create_agency_show, container, false)
    }

    /**
     * The initializer calls requireView(), which throws while no view exists, so this binding must
     * not be read before onCreateView has returned.
     */
    private val createAgencyShow by bind.stuff { DialogCreateAgencyShowBinding.bind(requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureNavIcon(createAgencyShow.topBar)
        // The field is hidden when isFromObject is true, yet the create button still reads and
        // sends its text.
        createAgencyShow.objectUrl.setGone(isFromObject)
        setListenersAndWatchers()
    }

    private fun setListenersAndWatchers() {
        // hides the keyboard once per gesture while the form is touched or scrolled
        createAgencyShow.scroll.setOnTouchListener(object : View.OnTouchListener {
            // This flag is reset only on ACTION_UP or ACTION_CANCEL, so the keyboard is hidden at
            // most once per gesture even across many ACTION_MOVE events.
            private var isTouchHandled = false

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        // Example: ACTION_DOWN hides the keyboard and sets the flag, the following
                        // ACTION_MOVE events skip the call, and ACTION_UP clears the flag so the
                        // next gesture hides it again.
                        if (!isTouchHandled) {
                            createAgencyShow.scroll.hideSoftKeyboard()
                            isTouchHandled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouchHandled = false
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // and its children still receive taps.
                return false
            }
        })

        with(createAgencyShow) {
            topBar.setOnNavigationClickListener { presenter.onBack() }

            with(dateTimeRangeView) {
                // The start field requests a date and the end field a time; setDate and setTime
                // later write into these same fields and clear their error state.
                textFieldStart.setOnClickListener { presenter.onDateClick() }
                textFieldEnd.setOnClickListener { presenter.onTimeClick() }
            }

            // Reformats the phone text as it is typed, using libphonenumber rules.
            phone.setExtraTextWatcher(
                PhoneNumberFormatTextWatcher(PhoneNumberFormatter(PhoneNumberUtil.createInstance(context)))
            )

            // Runs after every change, so the presenter gets the whole current text on each
            // keystroke, not only a finished number.
            phone.setOnAfterTextChangedListener { editable ->
                presenter.findRealtor(editable.toString())
            }

            // ignores repeated taps within CLICK_DELAY_MS
            createButton.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: taps at 10,000 ms and 11,500 ms differ by 1,500, which is under
                    // 2,000, so the second is dropped, while a tap at 12,100 ms passes. Because
                    // lastClickTime starts at 0 and elapsedRealtime counts from boot, the first
                    // tap passes.
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) return
                    // Only accepted taps update the time, so during rapid tapping the window is
                    // measured from the last accepted tap.
                    lastClickTime = SystemClock.elapsedRealtime()
                    // The texts are sent unchecked; the error methods below are how problems in
                    // them are shown back on the form.
                    presenter.onCreateClick(
                        agent.getText().toString(),
                        phone.getText().toString(),
                        objectUrl.getText().toString(),
                        comment.getText().toString()
                    )
                }
            })

            // ignores repeated taps within CLICK_DELAY_MS
            agencySelect.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAgencyClick()
                }
            })
        }
    }

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        // The subtitle string is filled with the ticket type and the id converted to text.
        createAgencyShow.topBar.setSubtitle(resources.getString(
            R.string.compilations_subtitle,
            ticketType,
            ticketId.toString()
        ))
    }

    /**
     * When isEditable is false, the required marker is off, the chevron is removed and clicks are
     * disabled, so the agency cannot be changed.
     */
    override fun setAgencyName(name: String, isEditable: Boolean) = with(createAgencyShow.agencySelect) {
        setValue(value = name)
        decorateTextFirst {
            setText(R.string.shared_estate_agency)
            setWithRequired(isEditable)
        }
        if (isEditable.not()) itemRightSecond = CellV2Item.None
        else itemRightSecond = CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal)
        isClickable = isEditable
    }

    override fun showAgencyNotSelectedError() {
        createAgencyShow.agencySelect.showError()
    }

    override fun clearAgencyNotSelectedError() {
        createAgencyShow.agencySelect.hideError()
    }

    override fun showFioError() {
        // Only the error flag is set here, with no message text, unlike the phone field.
        createAgencyShow.agent.setHasError(true)
    }

    override fun showInvalidPhoneError() {
        with(createAgencyShow.phone) {
            setHasError(true)
            setErrorText(getString(R.string.shared_incorrect_phone))
        }
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // setGone takes a "hide" flag, so visible is inverted.
        createAgencyShow.createButton.setGone(!visible)
    }

    override fun fillAlert(ui: AlertUi) {
        createAgencyShow.alert.fill(ui)
    }

    /**
     * Clearing the error here undoes a previous setDateError once a date is chosen.
     */
    override fun setDate(date: String) = with(createAgencyShow.dateTimeRangeView.textFieldStart) {
        setText(date)
        setHasError(false)
    }

    /**
     * Clearing the error here undoes a previous setTimeError once a time is chosen.
     */
    override fun setTime(time: String) = with(createAgencyShow.dateTimeRangeView.textFieldEnd) {
        setText(time)
        setHasError(false)
    }

    /**
     * Shows the found realtor's name and locks the field so it cannot be edited;
     * restoreAlienRealtorInputFields reverses this.
     */
    override fun setRealtorFio(fio: String) = with(createAgencyShow.agent) {
        setText(fio)
        setEditable(false)
        isEnabled = false
    }

    override fun setDateError() {
        createAgencyShow.dateTimeRangeView.textFieldStart.setHasError(true)
    }

    override fun setTimeError() {
        createAgencyShow.dateTimeRangeView.textFieldEnd.setHasError(true)
    }

    /**
     * Undoes setRealtorFio by emptying and unlocking the agent field, and resets the agency cell
     * to the editable, required, clickable state with a chevron. The phone text is left as it is.
     */
    override fun restoreAlienRealtorInputFields() = with(createAgencyShow) {
        agent.setText(String.empty())
        agent.setEditable(true)
        agent.isEnabled = true
        agencySelect.toSubhead(getString(R.string.shared_estate_agency), textFirstWithRequired = true)
        agencySelect.itemRightSecond = CellV2Item.IconRes(
            resId = R.drawable.ic_chevron_right,
            tintDesc = ColorDesc.iconNormal
        )
        agencySelect.isClickable = true
    }

    override fun hideKeyboard() {
        createAgencyShow.scroll.hideSoftKeyboard()
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    /**
     * minDate sets the earliest date the picker lets the user choose.
     */
    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }
}
