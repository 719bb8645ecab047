/*
 * Hosts a dialog where the user enters the characteristics of a property object for a ticket, and
 * forwards every edit and click to ObjectCharacteristicsPresenter. The presenter drives the screen
 * back through the ObjectCharacteristicsView methods: showLoader, showError or showData pick which
 * top-level views show. showData then picks the fields that fit the chosen ObjectType. The ticket
 * id goes from the arguments Bundle built by newInstance into a Toothpick module, and from there
 * to the presenter obtained in providePresenter. The view binding reads requireView(), so the
 * binding-backed properties work only after onCreateView has returned a view.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentObjectCharacteristicsBinding
import com.mirarel.di.TicketId
import com.mirarel.features.shows.createagencyshow.SimilarObjectsHolder
import toothpick.config.Module

class ObjectCharacteristicsFragment : BaseMvpDialogFragment(), ObjectCharacteristicsView {

    @InjectPresenter
    lateinit var presenter: ObjectCharacteristicsPresenter

    /**
     * Hands the presenter library an instance from the injection scope, so the presenter gets the
     * TicketId binding installed by injector.
     */
    @ProvidePresenter
    fun providePresenter(): ObjectCharacteristicsPresenter = scope.getInstance(ObjectCharacteristicsPresenter::class.java)

    /**
     * Reads the Long stored by newInstance under the same key, and only on first access. A
     * fragment built without that argument throws NullPointerException here. A non-Long value
     * fails the cast.
     */
    private val ticketId: Long by lazy {
        val key = "TICKET_ID"
        (arguments?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as Long
    }

    private val objectCharacteristics: FragmentObjectCharacteristicsBinding by bind.stuff {
        FragmentObjectCharacteristicsBinding.bind(requireView())
    }

    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(objectCharacteristics) {
            ViewSwitcher(content, loader, placeholder, continueBtn)
        }
    }

    /**
     * Installs a module binding the ticket id, wrapped and named by TicketId, together with a
     * single SimilarObjectsHolder per scope. Reading ticketId here needs the arguments to be set
     * before the module is installed.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bindSingletonInScope(SimilarObjectsHolder::class)
            }
        )
    }

    /**
     * Holds every optional input row of the form. The show*Fields methods pass it the subset that
     * applies to one object type, and the unknown-type branch of showData calls hideAll on it.
     */
    private val contentViewSwitcher: ViewSwitcher by bind.stuff {
        with(objectCharacteristics) {
            ViewSwitcher(
                addressNumber,
                addressNumberWithoutFlat,
                numberSpace,
                number,
                space,
                areaSpace,
                area,
                roomsCount,
                floor)
        }
    }

    /*Lifecycle methods*/
    override fun onResume() {
        super.onResume()
        // Listeners are attached on every resume, and each setOnClickListener call replaces the
        // previous listener. This also resets the click-time counters below.
        objectCharacteristics.run {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            type.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setOnClickListener { presenter.clearType() } }
            // Ignores taps that come less than 2000 ms after the last accepted one, by
            // SystemClock.elapsedRealtime. Example: accepted at 10000, a tap at 11500 differs by
            // 1500 and is dropped, and one at 12100 differs by 2100 and reaches
            // presenter.onTypeClick.
            type.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onTypeClick()
                }
            })
            address.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) { setOnClickListener { presenter.clearAddress() } }
            address.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAddressClick()
                }
            })
            // toIntOrNull sends null to the presenter for empty text, non-digits such as "12a",
            // and numbers beyond Int range such as "3000000000". The same holds for every numeric
            // field below.
            addressNumberWithoutFlat.setOnAfterTextChangedListener { presenter.onHouseChanged(it?.toString()?.toIntOrNull()) }
            // The two halves of addressNumber report separately: the start half as the house, the
            // end half as the place.
            with(addressNumber) {
                textFieldStart.setOnAfterTextChangedListener { presenter.onHouseChanged(it?.toString()?.toIntOrNull()) }
                textFieldEnd.setOnAfterTextChangedListener { presenter.onPlaceChanged(it?.toString()?.toIntOrNull()) }
            }
            number.setOnAfterTextChangedListener { presenter.onNumberChanged(it?.toString()?.toIntOrNull()) }
            area.setOnAfterTextChangedListener { presenter.onAreaChanged(it?.toString()?.toIntOrNull()) }
            roomsCount.setOnAfterTextChangedListener { presenter.onRoomsCountChanged(it?.toString()?.toIntOrNull()) }
            floor.setOnAfterTextChangedListener { presenter.onFloorChanged(it?.toString()?.toIntOrNull()) }

            // Same 2000 ms guard as the type and address cells, so a double tap calls
            // onContinueClick once.
            continueBtn.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    presenter.onContinueClick()
                }
            })

            // Hides the keyboard once per gesture and resets on ACTION_UP or ACTION_CANCEL. Returning
            // false lets the touch still reach children and scrolling.
            content.setOnTouchListener(object : View.OnTouchListener {

                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> {
                            if (!handled) {
                                hideSoftKeyboard(requireView())
                                handled = true
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_object_characteristics, container, false)

    /*ObjectCharacteristicsView overrides*/
    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        objectCharacteristics.topBar.run {
            setSubtitle(resources.getString(
                R.string.compilations_subtitle,
                getString(ticketTypeRes),
                ticketId.toString()))
        }
    }

    /**
     * Wipes all values first, so nothing typed for an earlier type stays visible, then shows
     * content and continueBtn. A null type leaves the type cell empty and reaches the else branch.
     * Within a class, one named type gets its own layout. Example: CAR_SPACE, in GARAGES, gets
     * showCarSpaceFields, while any other garage type gets showGarageFields.
     */
    override fun showData(estateType: ObjectType?) {
        with(objectCharacteristics) {
            clearAll()
            viewSwitcher.displayViews(content, continueBtn)
            estateType?.let { type.setValue(getString(it.res)) }
            when (estateType?.objectClass) {
                ObjectClass.FLATS -> showFlatsFields()
                ObjectClass.GARAGES -> when (estateType) {
                    ObjectType.CAR_SPACE -> showCarSpaceFields()
                    else -> showGarageFields()
                }
                ObjectClass.OFFICES -> when (estateType) {
                    ObjectType.COMMERCIAL_LAND -> showCommercialLandFields()
                    else -> showOfficesFields()
                }
                ObjectClass.COTTAGES -> when (estateType) {
                    ObjectType.LAND -> showLandFields()
                    ObjectType.TOWNHOUSE -> showTownHouseFields()
                    else -> showCottagesFields()
                }
                else -> contentViewSwitcher.hideAll()
            }
        }
    }

    override fun showLoader() {
        viewSwitcher.display(objectCharacteristics.loader)
    }

    /**
     * Chooses the network or the service placeholder from the kind of error, and passes the
     * presenter into both.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(objectCharacteristics.placeholder)
        objectCharacteristics.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter))
    }

    override fun setAddress(address: String?) {
        objectCharacteristics.address.setValue(address)
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        objectCharacteristics.continueBtn.isEnabled = isEnabled
    }

    override fun changeButtonVisibility(gone: Boolean) {
        objectCharacteristics.continueBtn.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) {
        objectCharacteristics.alert.fill(ui)
    }

    /**
     * Clears focus on the fragment's root view, so the error is thrown if no view exists.
     */
    override fun clearFocus() {
        this.requireView().clearFocus()
    }

    /*Fill fields*/
    private fun showFlatsFields() {
        with(objectCharacteristics) {
            with(addressNumber) {
                textFieldStart.setPlaceholderTextWithRequired(true)
                textFieldEnd.setPlaceholderText(getString(R.string.shared_flat))
            }
            area.run {
                setImeOptions(EditorInfo.IME_ACTION_NEXT)
                setPlaceholderText(getString(R.string.shared_area))
            }
            contentViewSwitcher.displayViews(
                addressNumber,
                space,
                areaSpace,
                area,
                roomsCount,
                floor)
        }
    }

    /**
     * Garages show a single required house field and the area.
     */
    private fun showGarageFields() {
        with(objectCharacteristics) {
            addressNumberWithoutFlat.setPlaceholderTextWithRequired(true)
            area.setPlaceholderText(getString(R.string.shared_area))
            contentViewSwitcher.displayViews(
                addressNumberWithoutFlat,
                areaSpace,
                area)
        }
    }

    /**
     * The parking space uses the split number field with a required box half, and the area. The
     * area's IME option stays whatever an earlier call set.
     */
    private fun showCarSpaceFields() {
        with(objectCharacteristics) {
            with(addressNumber) {
                textFieldEnd.setPlaceholderText(getString(R.string.shared_box))
                textFieldEnd.setPlaceholderTextWithRequired(true)
            }
            contentViewSwitcher.displayViews(
                addressNumber,
                area)
        }
    }

    /**
     * Offices add an optional number field and the floor to the single house field.
     */
    private fun showOfficesFields() {
        with(objectCharacteristics) {
            addressNumberWithoutFlat.setPlaceholderTextWithRequired(true)
            number.run {
                setPlaceholderText(getString(R.string.shared_number))
                setPlaceholderTextWithRequired(false)
            }
            area.run {
                setImeOptions(EditorInfo.IME_ACTION_NEXT)
                setPlaceholderText(getString(R.string.shared_area))
            }
            contentViewSwitcher.displayViews(
                addressNumberWithoutFlat,
                numberSpace,
                number,
                areaSpace,
                area,
                floor)
        }
    }

    /**
     * Commercial land shows only the land number and area, and no address-number row.
     */
    private fun showCommercialLandFields() {
        with(objectCharacteristics) {
            number.setPlaceholderText(getString(R.string.filter_by_land))
            area.run {
                setImeOptions(EditorInfo.IME_ACTION_NEXT)
                setPlaceholderText(getString(R.string.shared_area))
            }
            contentViewSwitcher.displayViews(
                numberSpace,
                number,
                areaSpace,
                area)
        }
    }

    /**
     * Land marks the land number as required and shows the area under the hundred-area label.
     */
    private fun showLandFields() {
        with(objectCharacteristics) {
            number.run {
                setPlaceholderText(getString(R.string.filter_by_land))
                setPlaceholderTextWithRequired(true)
            }
            area.setPlaceholderText(getString(R.string.shared_hundred_area))
            contentViewSwitcher.displayViews(
                number,
                areaSpace,
                area)
        }
    }

    /**
     * A townhouse makes the land half of addressNumber required and the house half optional. It
     * also reuses the number field as a required flat field.
     */
    private fun showTownHouseFields() {
        with(objectCharacteristics) {
            with(addressNumber) {
                textFieldStart.setPlaceholderTextWithRequired(false)
                textFieldEnd.setPlaceholderTextWithRequired(true)
                textFieldEnd.setPlaceholderText(getString(R.string.filter_by_land))
            }
            number.run {
                setPlaceholderText(getString(R.string.shared_flat))
                setPlaceholderTextWithRequired(true)
            }
            area.setPlaceholderText(getString(R.string.shared_hundred_area))
            contentViewSwitcher.displayViews(
                addressNumber,
                number,
                areaSpace,
                area)
        }
    }

    /**
     * Cottages pair an optional house field with a required land number and the hundred-area
     * label.
     */
    private fun showCottagesFields() {
        with(objectCharacteristics) {
            addressNumberWithoutFlat.setPlaceholderTextWithRequired(false)
            number.run {
                setPlaceholderText(getString(R.string.filter_by_land))
                setPlaceholderTextWithRequired(true)
            }
            area.setPlaceholderText(getString(R.string.shared_hundred_area))
            contentViewSwitcher.displayViews(
                addressNumberWithoutFlat,
                numberSpace,
                number,
                areaSpace,
                area)
        }
    }

    /**
     * Resets entered values only; placeholders and required flags are left for the show*Fields
     * methods to set.
     */
    private fun clearAll() {
        with(objectCharacteristics) {
            type.setValue(null)
            address.setValue(null)
            addressNumberWithoutFlat.setText(null)
            with(addressNumber) {
                textFieldStart.setText(null)
                textFieldEnd.setText(null)
            }
            number.setText(null)
            area.setText(null)
            roomsCount.setText(null)
            floor.setText(null)
        }
    }

    companion object {

        /**
         * Stores the ticket id under the key that ticketId later reads, so both literals must stay
         * equal.
         */
        fun newInstance(ticketId: Long): ObjectCharacteristicsFragment =
            ObjectCharacteristicsFragment().apply {
                arguments = Bundle().apply {
                    this.putLong("TICKET_ID", ticketId)
                }
            }
    }
}
