/*
 * A dialog where the user enters a realtor's phone and name and picks an agency; each input is
 * forwarded to the presenter. onViewCreated wires the listeners: every phone edit calls
 * findRealtor, taps on the agency cell and the continue button are throttled, and touches on the
 * container hide the keyboard. The presenter sends state back through the FindAlienRealtorView
 * methods, which lock or unlock the name field, switch the agency cell between fixed and
 * selectable, and show or clear errors. The presenter must be bound before any listener fires,
 * because each listener reads it.
 */
package com.mirarel.features.shows.finish.findrealtor

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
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
import com.mirarel.databinding.FragmentFindAlienRealtorBinding
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class FindAlienRealtorFragment : BaseMvpDialogFragment(), FindAlienRealtorView {

    /**
     * Assigned by the presenters binder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: FindAlienRealtorPresenter

    /**
     * The binding wraps the view from requireView, so it can be used only once onCreateView has
     * returned a view.
     */
    private val findAlienRealtor by bind.stuff { FragmentFindAlienRealtorBinding.bind(requireView()) }

    fun providePresenter(): FindAlienRealtorPresenter =
        scope.getInstance(FindAlienRealtorPresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_find_alien_realtor, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findAlienRealtor.run {
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
            // Formats the input as a phone number while the user types, using a libphonenumber
            // utility built from the field's context.
            phone.setExtraTextWatcher(
                PhoneNumberFormatTextWatcher(PhoneNumberFormatter(PhoneNumberUtil.createInstance(phone.context)))
            )
            // Fires after every edit, so the presenter receives partial numbers as well as
            // complete ones.
            phone.setOnAfterTextChangedListener {
                presenter.findRealtor(it.toString())
            }
            agencySelect.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own timestamp, so throttling the agency cell does not
                // delay the continue button.
                private var lastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // ignore repeated clicks within the debounce interval
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) {
                        return
                    }
                    // The time is recorded only for accepted clicks, so with a 2000 ms delay, taps
                    // at 0, 1500 and 2100 ms give two calls, at 0 and 2100.
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onAgencyClick()
                }
            })
            continueBtn.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0L

                override fun onClick(view: View) {
                    // ignore repeated clicks within the debounce interval
                    if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_DELAY_MS) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    // Passes the name and phone text as they are at the moment the click is
                    // accepted.
                    presenter.onContinueClick(agent.getText().toString(), phone.getText().toString())
                }
            })
            // Hides the keyboard at most once per gesture. The flag is cleared on ACTION_UP or
            // ACTION_CANCEL, and returning false leaves the touch unconsumed for child views.
            container.setOnTouchListener(object : View.OnTouchListener {
                private var handled: Boolean = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                        if (!handled) {
                            hideKeyboard()
                            handled = true
                        }
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        handled = false
                    }
                    return false
                }
            })
        }
    }

    /**
     * Shows the found realtor's name and locks the field against editing; a null fio is passed
     * straight to setText.
     */
    override fun setRealtorFio(fio: String?) {
        findAlienRealtor.agent.run {
            setText(fio)
            setEditable(false)
            setEnabled(false)
        }
    }

    /**
     * isEditable controls the required marker, the right chevron and clickability together; when
     * it is false the cell shows name as fixed and ignores taps.
     */
    override fun setAgencyName(name: String, isEditable: Boolean) {
        findAlienRealtor.agencySelect.run {
            setValue(name, !isEditable)
            decorateTextFirst {
                setText(R.string.shared_estate_agency)
                setWithRequired(isEditable)
            }
            if (!isEditable) {
                setItemRightSecond(CellV2Item.None)
            } else {
                setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
            }
            isClickable = isEditable
        }
    }

    /**
     * Reverses setRealtorFio and the fixed form of setAgencyName: clears and unlocks the name
     * field, and returns the agency cell to a required, clickable subhead with a chevron.
     */
    override fun restoreAlienRealtorInputFields() {
        findAlienRealtor.run {
            agent.run {
                setText(String.empty())
                setEditable(true)
                setEnabled(true)
            }
            agencySelect.run {
                toSubhead(getString(R.string.shared_estate_agency), textFirstWithRequired = true)
                setItemRightSecond(CellV2Item.IconRes(R.drawable.ic_chevron_right, ColorDesc.iconNormal))
                isClickable = true
            }
        }
    }

    override fun showAgencyNotSelectedError() = findAlienRealtor.agencySelect.showError()

    /**
     * Sets both the error flag and a message, whereas showFioError sets only the flag.
     */
    override fun showInvalidPhoneError() = findAlienRealtor.phone.run {
        setHasError(true)
        setErrorText(getString(R.string.shared_incorrect_phone))
    }

    override fun showFioError() = findAlienRealtor.agent.setHasError(true)

    override fun clearAgencyNotSelectedError() = findAlienRealtor.agencySelect.hideError()

    override fun changeButtonVisibility(visible: Boolean) {
        findAlienRealtor.continueBtn.setGone(!visible)
    }

    override fun fillAlert(ui: AlertUi) = findAlienRealtor.alert.fill(ui)

    override fun hideKeyboard() = findAlienRealtor.container.hideSoftKeyboard()

    companion object {
        // Shared by both click listeners: a tap is dropped when fewer than this many milliseconds
        // have passed since the last accepted tap.
        private const val CLICK_DELAY_MS = 2000L

        fun newInstance() = FindAlienRealtorFragment()
    }
}
