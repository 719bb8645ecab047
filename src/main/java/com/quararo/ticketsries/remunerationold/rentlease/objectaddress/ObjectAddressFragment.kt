/*
 * Shows and edits the address of an object for one ticket as a dialog, acting as the passive view
 * of ObjectAddressPresenter. The ticket id comes from the arguments set in newInstance and is
 * bound into a Toothpick module, so the presenter taken from the scope can receive it. User
 * actions are forwarded to the presenter: district, street and clear-icon clicks, done, close,
 * clear-all and text edits. The presenter answers through showLoader, showError, showData and the
 * cell setters. Text listeners exist only between onResume and onPause.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.data.remuneration.agency.Agency
import com.quararo.ticketsries.databinding.FragmentObjectAddressBinding

import toothpick.Scope
import toothpick.config.Module

class ObjectAddressFragment : BaseMvpDialogFragment(), ObjectAddressView {

    /**
     * Assigned by the Moxy binder in ObjectAddressFragment$$PresentersBinder, which gets the
     * instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: ObjectAddressPresenter

    /**
     * Creates the presenter from the Toothpick scope, so the injector's module, and with it the
     * ticket id, must already be installed.
     */
    @ProvidePresenter
    fun providePresenter(): ObjectAddressPresenter {
        return scope.getInstance(ObjectAddressPresenter::class.java)
    }

    /**
     * Binds the ticket id wrapped in PrimitiveWrapper under the TicketId name, so code injected
     * from this scope can ask for it. Reading ticketId here requires the arguments to be set
     * already.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
            }
        )
    }

    /**
     * Throws NullPointerException when the key is absent, and the cast to Long fails if any other
     * type is stored under it; newInstance always stores a Long.
     */
    private val ticketId: Long
        get() = (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long

    private val objectAddress by bind.stuff {
        // Built from requireView(), so it can only be read once onCreateView has returned a view.
        FragmentObjectAddressBinding.bind(requireView())
    }

    private val viewSwitcher by bind.stuff {
        // Shows one of loader, placeholder or content at a time, whichever is passed to display().
        ViewSwitcher(objectAddress.loader, objectAddress.placeholder, objectAddress.content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_object_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the keyboard once per touch gesture on the scrollable content
        objectAddress.content.setOnTouchListener(object : View.OnTouchListener {
            // Reset on ACTION_UP or ACTION_CANCEL. Until then, later DOWN or MOVE events do
            // not hide the keyboard again.
            var handled = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        if (!handled) {
                            objectAddress.content.hideSoftKeyboard()
                            handled = true
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handled = false
                    }
                }
                // Returns false so the touch is not consumed and the content still scrolls.
                return false
            }
        })
        // Clicks repeated within 2 seconds are ignored
        objectAddress.district.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            override fun onClick(view: View) {
                // Example: a click at 10,000 ms of elapsed time followed by one at 11,500 ms gives
                // 1,500 < 2,000, so the second is dropped. A click at 12,100 ms passes and becomes
                // the new reference.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onDistrictClick()
            }
        })

        objectAddress.street.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onStreetClick()
            }
        })

        objectAddress.doneButton.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L
            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onDoneClick()
            }
        })

        configureTopBar()
        initializeClearItemIcon()
    }

    override fun onResume() {
        super.onResume()

        // Attached here and removed in onPause, so edits reach the presenter only while the
        // fragment is resumed.
        setTextListeners()
    }

    override fun onPause() {
        super.onPause()

        clearTextListeners()
    }

    /**
     * Fills every cell and field from the agency, then switches to the content view and drops
     * focus.
     */
    override fun showData(agency: Agency) {
        objectAddress.city.setValue(agency.nameCity)
        setDistrictName(agency.nameDistrict)
        setStreetName(agency.nameStreet)

        objectAddress.houseNumberField.setText(agency.houseNumber)
        objectAddress.flatNumberField.setText(agency.flatNumber)
        objectAddress.floorCountField.setText(agency.storeys)
        objectAddress.areaField.setText(agency.area)
        viewSwitcher.display(objectAddress.content)
        dropFocus()
    }

    override fun setDistrictName(name: String?) {
        // The second flag is true for a null or empty name, the same value clearDistrictName
        // passes with null.
        objectAddress.district.setValue(name, name.isNullOrEmpty())
    }

    override fun setStreetName(name: String?) {
        objectAddress.street.setValue(name, name.isNullOrEmpty())
    }

    override fun clearDistrictName() {
        objectAddress.district.setValue(null, true)
    }

    override fun clearStreetName() {
        objectAddress.street.setValue(null, true)
    }

    override fun showDistrictError() {
        objectAddress.district.showError()
    }

    override fun showStreetError() {
        objectAddress.street.showError()
    }

    override fun changeCreateButtonVisibility(isVisible: Boolean) {
        // Hides the done button with setGone when isVisible is false.
        objectAddress.doneButton.setGone(!isVisible)
    }

    override fun showLoader() {
        viewSwitcher.display(objectAddress.loader)
    }

    override fun showError(error: Throwable) {
        // Network failures get the NetworkError placeholder and all others get ServiceError. Both
        // receive the presenter.
        objectAddress.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter)
        )
        viewSwitcher.display(objectAddress.placeholder)
    }

    private fun configureTopBar() {
        objectAddress.topBar.apply {
            // The navigation icon closes through the presenter rather than dismissing the dialog
            // directly.
            setOnNavigationClickListener {
                presenter.onCloseClick()
            }
            // A single text button that asks the presenter to clear all fields.
            setItems(
                TopBarItem.TextButtonRes(
                    R.string.shared_clear,
                    onClickListener = { presenter.clearFields() }
                )
            )
        }
    }

    /**
     * Removes the after-text listeners from the four input fields set in setTextListeners.
     */
    private fun clearTextListeners() {
        objectAddress.apply {
            houseNumberField.clearTextListeners()
            flatNumberField.clearTextListeners()
            floorCountField.clearTextListeners()
            areaField.clearTextListeners()
        }
    }

    private fun setTextListeners() {
        objectAddress.apply {
            // Each field reports its full current text as a String after every change.
            houseNumberField.setOnAfterTextChangedListener {
                presenter.onHouseNumberChanged(it.toString())
            }

            flatNumberField.setOnAfterTextChangedListener {
                presenter.onFlatNumberChanged(it.toString())
            }

            floorCountField.setOnAfterTextChangedListener {
                presenter.onFloorCountChanged(it.toString())
            }

            areaField.setOnAfterTextChangedListener {
                presenter.onAreaChanged(it.toString())
            }
        }
    }

    /**
     * The RIGHT_FIRST icon of the district and street cells clears that one value through the
     * presenter.
     */
    private fun initializeClearItemIcon() {
        objectAddress.apply {
            district.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener {
                    presenter.onClearDistrictClick()
                }
            }

            street.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener {
                    presenter.onClearStreetClick()
                }
            }
        }
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        /**
         * Stores ticketId under TICKET_ID, the key the ticketId getter reads.
         */
        fun newInstance(ticketId: Long) = ObjectAddressFragment().apply {
            arguments = bundleOf(TICKET_ID to ticketId)
        }
    }
}
