/*
 * Shows a dialog form for creating an agency show for one object. The object id comes from the
 * fragment arguments and is bound into the injection scope, and the presenter is resolved from
 * that scope. User gestures and clicks are forwarded to the presenter. The presenter answers
 * through the view methods, which fill the top bar, agency name, errors, phone formatting, button
 * visibility and alert. The id must be in the arguments before the injector or presenter is used,
 * and the view methods need the fragment's view to exist.
 */
package com.mirarel.features.shows.createagencyshowbyobject

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.hideError
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateAgencyShowByObjectBinding
import com.mirarel.di.ObjectId

import toothpick.config.Module

class CreateAgencyShowByObjectFragment : BaseMvpDialogFragment(), CreateAgencyShowByObjectView {

    companion object {

        /**
         * Shared by newInstance, which writes the id, and objectId, which reads it back.
         */
        private const val KEY_OBJECT_ID = "OBJECT_ID"

        /**
         * The only shown way to put the object id into the arguments; a fragment created without
         * it fails when objectId is first read.
         */
        fun newInstance(objectId: Long): CreateAgencyShowByObjectFragment {
            return CreateAgencyShowByObjectFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_OBJECT_ID, objectId)
                }
            }
        }
    }

    lateinit var presenter: CreateAgencyShowByObjectPresenter

    /**
     * Read once on first use: missing arguments or a missing key throw NullPointerException, and a
     * non-Long value fails the cast; newInstance(42) yields 42.
     */
    private val objectId: Long by lazy {
        arguments?.get(KEY_OBJECT_ID)?.let {
            (it as Long)
        } ?: throw NullPointerException("No argument for key [$KEY_OBJECT_ID] in ${this::class.java.simpleName}")
    }

    /**
     * Built from requireView(), so it can only be read while the fragment has a view.
     */
    private val createAgencyShowByObject: FragmentCreateAgencyShowByObjectBinding by getBind().stuff {
        FragmentCreateAgencyShowByObjectBinding.bind(requireView())
    }

    /**
     * Binds the object id under the ObjectId name so classes resolved from this scope can receive
     * it; building the module reads objectId and so needs the arguments set.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                    .withName(ObjectId::class.java)
                    .toInstance(PrimitiveWrapper(objectId))
        })
    }

    /**
     * Called by the presenter binder when the presenter is created, and resolves it from the scope
     * that the injector sets up.
     */
    fun providePresenter(): CreateAgencyShowByObjectPresenter =
            getScope().getInstance(CreateAgencyShowByObjectPresenter::class.java)

    /**
     * attachToRoot is false because the container, not this call, adds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_create_agency_show_by_object, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners use the binding, which needs requireView(), so they are set only after the
        // view exists.
        setListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun setTopBarInfo(ticketId: Long, ticketType: String) {
        createAgencyShowByObject
                .topBar
                .setSubtitle(resources.getString(
                        R.string.compilations_subtitle,
                        ticketType,
                        ticketId.toString()
                ))
    }

    override fun clearAgencyNotSelectedError() {
        createAgencyShowByObject.agencySelect.hideError()
    }

    private fun setListeners() {
        // Hides the keyboard once per gesture as soon as the user touches or scrolls the form
        createAgencyShowByObject.scroll.setOnTouchListener(object : View.OnTouchListener {
            // Set on the first down or move event and cleared on ACTION_UP or ACTION_CANCEL.
            private var handled: Boolean = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val action = event.action
                if (!handled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
                    // For a DOWN, MOVE, MOVE, UP gesture, only the DOWN reaches this branch; UP
                    // resets the flag for the next gesture.
                    createAgencyShowByObject.scroll.hideSoftKeyboard()
                    handled = true
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    handled = false
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls.
                return false
            }
        })
        createAgencyShowByObject.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        // Clicks are ignored for 2 seconds after the previous one
        createAgencyShowByObject.agencySelect.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                // Only accepted clicks update the time, so ignored ones don't extend the window:
                // after a click at 10,000 ms, one at 11,500 is dropped and one at 12,100 goes
                // through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onAgencySelectClick()
            }
        })
        createAgencyShowByObject.createButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0
            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return
                mLastClickTime = SystemClock.elapsedRealtime()
                // Raw texts are passed without checks; the presenter reports problems back through
                // the show...Error methods.
                presenter.onCreateShowClick(
                        realtor = createAgencyShowByObject.realtor.getText().toString(),
                        phone = createAgencyShowByObject.phone.getText().toString(),
                        address = createAgencyShowByObject.address.getText().toString(),
                        comment = createAgencyShowByObject.comment.getText().toString()
                )
            }
        })
    }

    override fun showInvalidPhoneError() {
        createAgencyShowByObject.phone.setHasError(true)
        // The phone gets both the error flag and a message, while address and realtor only get the
        // flag.
        createAgencyShowByObject.phone.setErrorText(getString(R.string.shared_incorrect_phone))
    }

    override fun showEmptyAddressError() {
        createAgencyShowByObject.address.setHasError(true)
    }

    override fun showEmptyRealtorError() {
        createAgencyShowByObject.realtor.setHasError(true)
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }

    override fun setAgencyName(name: String) {
        createAgencyShowByObject.agencySelect.setValue(name)
    }

    override fun showAgencyNotSelectedError() {
        createAgencyShowByObject.agencySelect.showError()
    }

    override fun setPhoneTextChanger(phoneNumberFormatter: PhoneNumberFormatter) {
        // Adds a watcher that formats typed digits with the presenter's formatter.
        createAgencyShowByObject.phone.setExtraTextWatcher(PhoneNumberFormatTextWatcher(phoneNumberFormatter))
    }

    override fun changeButtonVisibility(visible: Boolean) {
        // visible = false calls setGone(true), hiding the create button.
        createAgencyShowByObject.createButton.setGone(!visible)
    }

    override fun fillAlert(ui: AlertUi) {
        createAgencyShowByObject.alert.fill(ui)
    }
}
