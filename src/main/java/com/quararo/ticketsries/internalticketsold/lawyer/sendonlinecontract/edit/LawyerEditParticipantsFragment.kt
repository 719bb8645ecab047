/*
 * Runs a dialog in which the user edits a contract participant's phone number and country. The
 * participant id and member type come in through the arguments and are bound into the injection
 * scope, where the presenter is looked up. The presenter drives the screen through the view
 * methods (data, country, phone prefix, alerts and errors). Typing, clearing, country taps, send
 * and back are passed back to it. The text listener is attached only between onResume and onPause,
 * so the presenter hears about edits only while the dialog is resumed.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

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
import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.core.stuffs.android.fragment.arg
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.text.field.TextFieldItem
import com.veltario.uikit.text.field.TextFieldItemPlace
import com.quararo.ticketsries.LawyerMemberType
import com.quararo.ticketsries.ParticipantId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.databinding.FragmentLawyerEditParticipantsBinding

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import toothpick.config.Module

class LawyerEditParticipantsFragment : BaseMvpDialogFragment(), LawyerEditParticipantsView {

    @InjectPresenter
    lateinit var presenter: LawyerEditParticipantsPresenter

    @ProvidePresenter
    fun providePresenter(): LawyerEditParticipantsPresenter =
        scope.getInstance(LawyerEditParticipantsPresenter::class.java)

    /**
     * Built from requireView(), so it must not be read before onCreateView has returned the
     * inflated layout.
     */
    private val editParticipants by bind.stuff { FragmentLawyerEditParticipantsBinding.bind(requireView()) }
    /**
     * Read from the arguments under the keys that newInstance writes; a fragment created without
     * newInstance has no such arguments.
     */
    private val id by arg<Long>(ID)
    private val type by arg<MemberType>(TYPE)
    /**
     * Attached only in clearPhone, so a hidden phone that is shown read-only gets no formatting.
     */
    private val phoneNumberFormatTextChangeWatcher by bind.stuff {
        PhoneNumberFormatTextWatcher(PhoneNumberFormatter(PhoneNumberUtil.createInstance(context)))
    }

    /**
     * Puts the id, wrapped in PrimitiveWrapper, and the type into the scope under the
     * ParticipantId and LawyerMemberType names, so the presenter obtained from this scope can
     * receive them. It reads both arguments.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(ParticipantId::class.java)
                .toInstance(PrimitiveWrapper(this@LawyerEditParticipantsFragment.id))
            bind(MemberType::class.java)
                .withName(LawyerMemberType::class.java)
                .toInstance(this@LawyerEditParticipantsFragment.type)
        })
    }

    companion object {
        private const val ID = "ID"
        private const val TYPE = "TYPE"

        /**
         * The only shown way to set the arguments that id, type and the injector depend on; the
         * type is stored as a Parcelable.
         */
        fun newInstance(id: Long, type: MemberType): LawyerEditParticipantsFragment {
            val bundle = Bundle().apply {
                putLong(ID, id)
                putParcelable(TYPE, type)
            }
            return LawyerEditParticipantsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_lawyer_edit_participants, container, false)

    override fun onResume() {
        super.onResume()
        // Sends each edit to the presenter as a string, or null when the editable is null.
        editParticipants.phoneNumber.setOnAfterTextChangedListener {
            presenter.onNumberChanged(it?.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener added in onResume, so it is not attached twice after the next
        // resume.
        editParticipants.phoneNumber.clearTextListeners()
    }

    override fun showData(item: LawyerOnlineContractInfoUi) {
        configureContent(item)
        configurePhone(item)
    }

    override fun setCountryName(name: String) {
        val view = editParticipants
        view.country.setValue(name, true)
        // A new country clears any phone error, since the old error may not apply to it.
        view.phoneNumber.setHasError(false)
    }

    override fun setCountryCodePhone(prefixPhone: String) {
        editParticipants.phoneNumber.apply {
            // Replaces the whole text with the dialling prefix; for example, "7" becomes "+7".
            setText("+$prefixPhone")
            setHasError(false)
        }
    }

    /**
     * Makes the field editable and clears any error. The clear icon shows only for a non-blank
     * prefix, so a null prefix leaves an empty field with the icon hidden.
     */
    override fun clearPhone(prefixPhone: String?) {
        editParticipants.phoneNumber.apply {
            setExtraTextWatcher(phoneNumberFormatTextChangeWatcher)
            decorateItemIcon(TextFieldItemPlace.RIGHT) { setVisible(prefixPhone.isNotNullOrBlank()) }
            setText(prefixPhone)
            setTextEditable(true)
            setHasError(false)
            setErrorText(null)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        // Hides the keyboard first so it does not cover the alert.
        clearFocus()
        editParticipants.alert.fill(ui)
    }

    override fun showInvalidCountryError() {
        clearFocus()
        editParticipants.country.showError()
    }

    override fun showInvalidPhoneError() {
        editParticipants.phoneNumber.apply {
            clearFocus()
            setHasError(true)
            // The error state is shown without text; the duplicate-phone case below also sets a
            // message.
            setErrorText(null)
        }
    }

    override fun showMatchPhonesError() {
        editParticipants.phoneNumber.apply {
            clearFocus()
            setHasError(true)
            setErrorText(getString(R.string.profile_phones_matches))
        }
    }

    /**
     * Binds the listeners to this item, so the send button uses the id of the item from the latest
     * showData call.
     */
    private fun configureContent(item: LawyerOnlineContractInfoUi) {
        val view = editParticipants
        // Drops focus once per gesture when the user starts scrolling
        view.scroll.setOnTouchListener(object : View.OnTouchListener {
            // Reset only on ACTION_UP or ACTION_CANCEL, so focus is dropped at most once between a
            // touch-down and the release.
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            dropFocus()
                            handled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                }
                // Returning false leaves the event to the scroll view, so scrolling still works.
                return false
            }
        })
        view.sendButton.setOnClickListener(object : View.OnClickListener {

            // Starts at 0, so the first click is accepted; each button keeps its own timer.
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                // Ignores repeated clicks within 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // The current field text is sent, whether it is typed or the read-only hidden
                // phone.
                presenter.onSaveButtonClick(item.id, "${view.phoneNumber.getText()}")
            }
        })
        view.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
        }
        view.fio.decorateTextSecond { setText(item.name) }
        view.country.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // Ignores repeated clicks within 2 seconds
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCountryClick()
            }
        })
    }

    /**
     * With a hidden phone, shows it read-only with the clear icon visible; otherwise starts an
     * empty editable field with the prefix.
     */
    private fun configurePhone(item: LawyerOnlineContractInfoUi) {
        editParticipants.phoneNumber.apply {
            setRightItem(TextFieldItem.Icon(DrawableDesc.Resource(R.drawable.ic_close), ColorDesc.iconNormal))
            decorateItemIcon(TextFieldItemPlace.RIGHT) {
                // Only informs the presenter; the field itself is not changed here.
                setOnClickListener { presenter.onClearPhoneClick() }
                setVisible(item.hiddenPhone.isNotNullOrBlank())
            }
            if (item.hiddenPhone.isNullOrBlank()) clearPhone(item.prefix)
            else {
                setText(item.hiddenPhone)
                setTextEditable(false)
            }
        }
    }

    /**
     * Clears focus from the root view and hides the soft keyboard; errors and alerts call this
     * first.
     */
    private fun clearFocus() {
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }
}
