/*
 * A dialog fragment for adding or editing one phone number of a ticket: user actions go to
 * EditPhoneTicketPresenter, and the presenter calls back through the EditPhoneTicketView methods
 * to show errors, the country and a success icon. EditPhoneTicketParams arrive in the arguments
 * bundle, are read lazily, and are bound into the Toothpick module that providePresenter resolves
 * from. onViewCreated sets up the top bar, the primary switch, the save button and the phone field
 * from those flags. The after-text-changed listener is attached in onResume and cleared in
 * onPause, so the presenter only hears edits made while the fragment is resumed.
 */
package com.quararo.ticketsries.edit.phones

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindToInstance
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.cell.setSwitcherChecked
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.showSoftKeyboard
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentEditTicketPhoneBinding
import toothpick.config.Module

class EditPhoneTicketFragment : BaseMvpDialogFragment(), EditPhoneTicketView {

    companion object {
        private const val ARGUMENT_EDIT_PHONE_PARAMS = "ARGUMENT_EDIT_PHONE_PARAMS"

        /**
         * Fragments must be created here so that the arguments hold the params under the key that
         * params reads back.
         */
        fun newInstance(params: EditPhoneTicketParams) = EditPhoneTicketFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_EDIT_PHONE_PARAMS, params)
            }
        }
    }

    private val editPhoneTicket: FragmentEditTicketPhoneBinding by getBind().stuff {
        FragmentEditTicketPhoneBinding.bind(requireView())
    }

    /**
     * If the argument is missing, reading this throws NullPointerException; if the value is
     * another type, it throws ClassCastException.
     */
    private val params: EditPhoneTicketParams by lazy {
        val key = ARGUMENT_EDIT_PHONE_PARAMS
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as EditPhoneTicketParams
    }

    private val textWatcher: PhoneNumberFormatTextWatcher by getBind().stuff {
        PhoneNumberFormatTextWatcher(PhoneNumberFormatter(requireContext()))
    }

    /**
     * The lambda reads params, so it works only once the arguments bundle has been set through
     * newInstance.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        Module().run {
            bindToInstance(EditPhoneTicketParams::class, params)
            installModules(this)
        }
    }

    @InjectPresenter
    lateinit var presenter: EditPhoneTicketPresenter

    @ProvidePresenter
    fun providePresenter(): EditPhoneTicketPresenter {
        // The binder's providePresenter calls this, so the presenter comes from the Toothpick
        // scope, where the params instance is bound.
        return getScope().getInstance(EditPhoneTicketPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog().apply {
            // SOFT_INPUT_ADJUST_RESIZE makes the dialog window resize around the soft keyboard
            // instead of being covered by it.
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_edit_ticket_phone, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureSwitcher()
        configureButton()
        configureTextView()

        // A touch on the empty container hides the keyboard and clears focus; returning true
        // consumes the event.
        editPhoneTicket.container.setOnTouchListener { v, _ ->
            v.hideSoftKeyboard()
            dropFocus()
            true
        }
        editPhoneTicket.countryCode.run {
            isEnabled = params.isCanEdit
            // Clicks within 2000 ms of the last accepted click are dropped. For example, with the
            // last accepted click at elapsed time 10000, a click at 11500 is ignored and a click
            // at 12100 opens the country picker. mLastClickTime starts at 0, so the first click
            // passes once the device has been up for more than 2 s.
            setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                private val delay: Long = 2000
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onCountryClick()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        addListener()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with addListener in onResume. configureTextView sets the initial text in
        // onViewCreated, before onResume, so that value is not reported as a user edit.
        editPhoneTicket.phone.clearTextListeners()
    }

    override fun showFormatError() {
        editPhoneTicket.phone.apply {
            setErrorText(getString(R.string.edit_incorrect_phone_number))
            setHasError(true)
        }
    }

    override fun setCountryCodePhone(phonePrefix: String) {
        editPhoneTicket.phone.apply {
            // A prefix such as "7" becomes "+7". Only the error flag is reset here; the error text
            // stays as it was.
            setText("+$phonePrefix")
            setHasError(false)
        }
    }

    /**
     * Unlike setCountryCodePhone, this clears both the error flag and the error text before it
     * shows the country row.
     */
    override fun setCountryName(name: String) {
        editPhoneTicket.phone.apply {
            setHasError(false)
            setErrorText(null)
        }
        editPhoneTicket.countryCode.apply {
            decorateTextSecond { setText(name) }
            setVisible()
        }
    }

    override fun showDuplicateError() {
        editPhoneTicket.phone.apply {
            setErrorText(getString(R.string.edit_ticket_duplicate_phone))
            setHasError(true)
        }
    }

    override fun showPhoneError() {
        // Only the error flag is set, so whatever error text was set last stays on screen.
        dropFocus()
        editPhoneTicket.phone.setHasError(true)
    }

    override fun showSuccessIcon() {
        editPhoneTicket.phone.setRightItem(TextFieldItem.IconRes(R.drawable.ic_check_circle_filled_success))
    }

    override fun hideSuccessIcon() {
        editPhoneTicket.phone.setRightItem(TextFieldItem.None)
    }

    private fun configureTopBar() {
        with(editPhoneTicket.topBar) {
            setOnNavigationClickListener { presenter.onBackPress() }
            setTitle(if (params.isCreate) R.string.create_ticket_add_phone else R.string.shared_phone_number)
            // The delete action appears only for an existing phone that can be edited and is not
            // the ticket's only phone.
            if (params.isNotSinglePhone && params.isCanEdit && !params.isCreate) {
                setItems(
                    TopBarItem.Icon(
                        drawableRes = R.drawable.ic_delete,
                        tint = ColorDesc.systemError
                    ) {
                        presenter.onDeleteClick()
                    }
                )
            }
        }
    }

    private fun configureSwitcher() {
        editPhoneTicket.toPrimary.apply {
            // With a single phone the switch is never configured and keeps its state from the
            // layout.
            if (params.isNotSinglePhone) {
                setVisible()
                setSwitcherChecked(params.isPrimary)
                setSwitcherCheckedListener { isChecked, fromUser ->
                    if (fromUser) {
                        // The fromUser check means the setSwitcherChecked call above does not
                        // reach the presenter.
                        presenter.onPrimaryClick(isChecked)
                    }
                }
            }
        }
    }

    private fun configureButton() {
        editPhoneTicket.save.apply {
            setText(if (params.isCreate) R.string.shared_add else R.string.shared_done)
            setOnClickListener { presenter.onSaveClick() }
        }
        editPhoneTicket.phone.apply {
            // The formatting watcher is attached once, in onViewCreated, apart from the after-text
            // listener, which is added again on each resume.
            setExtraTextWatcher(textWatcher)
        }
    }

    private fun addListener() {
        editPhoneTicket.phone.apply {
            setOnAfterTextChangedListener {
                // Each edit sends the raw text to the presenter and then clears any error shown on
                // the field.
                presenter.onAfterPhoneTextChanged(it.toString())
                setErrorText(null)
                setHasError(false)
            }
        }
    }

    private fun configureTextView() {
        editPhoneTicket.phone.apply {
            setText(params.phoneValue)
            // An editable field gets the soft keyboard. Otherwise the field is locked, and helper
            // text says why.
            if (params.isCanEdit) {
                showSoftKeyboard()
            } else {
                setEditable(false)
                isEnabled = false
                setHelperText(getString(R.string.edit_ticket_cannot_be_added))
            }
        }
    }
}
