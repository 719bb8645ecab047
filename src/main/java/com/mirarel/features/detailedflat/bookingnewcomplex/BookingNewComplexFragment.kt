/*
 * Modal dialog screen for booking a ticket: it reads the ticket id and type from its arguments,
 * shows them in the toolbar subtitle, and forwards back presses, taps on the date field and save
 * taps to the presenter. The presenter answers through the view methods: setReserveBeforeDate
 * fills the date field, showProgress and hideProgress swap the spinner with the form, and
 * showDatePicker opens a picker with a lower bound. The binding lambda calls requireView, so the
 * binding must not be touched before onCreateView has returned a view.
 */
package com.mirarel.features.detailedflat.bookingnewcomplex

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.mirarel.R
import com.mirarel.databinding.FragmentBookingNewComplexBinding
import java.util.Date
import com.core.stuffs.android.fragment.arg

class BookingNewComplexFragment : BaseMvpDialogFragment(), BookingNewComplexView {
    @InjectPresenter
    lateinit var presenter: BookingNewComplexPresenter

    @ProvidePresenter
    fun providePresenter(): BookingNewComplexPresenter =
        scope.getInstance(BookingNewComplexPresenter::class.java)

    /**
     * Read from the arguments bundle under the keys that newInstance writes.
     */
    private val ticketId: Long by arg(TICKET_ID)
    private val type: String by arg(TICKET_TYPE)
    private val bindingBookingNewComplex by bind.stuff {
        FragmentBookingNewComplexBinding.bind(requireView())
    }


    data class Arguments(val ticketId: Long, val type: String?)

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        private const val TICKET_TYPE = "TICKET_TYPE"

        /**
         * Stores both values under the keys the arg delegates read back, e.g. Arguments(42, "X")
         * puts TICKET_ID=42 and TICKET_TYPE="X" into the bundle.
         */
        fun newInstance(arguments: Arguments) = BookingNewComplexFragment().apply {
            this.arguments = Bundle().apply {
                putLong(TICKET_ID, arguments.ticketId)
                putString(TICKET_TYPE, arguments.type)
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overriding onBackPressed sends the system back button to the presenter, so closing goes
        // through dialogRouter instead of the dialog's default dismiss.
        return object : Dialog(requireContext(), R.style.ModalTheme) {
            override fun onBackPressed() {
                presenter.onBackClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; the view binding is attached later from requireView.
        return inflater.inflate(R.layout.fragment_booking_new_complex, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingBookingNewComplex.run {
            toolbar.setNavigationOnClickListener { presenter.onBackClick() }

            // The subtitle is compilations_subtitle formatted with the ticket type and the ticket
            // id as text.
            toolbar.subtitle = getString(
                R.string.compilations_subtitle,
                type,
                ticketId.toString()
            )
            reserveBeforeEditText.setOnClickListener {
                presenter.onChangeReserveBeforeDate()
            }
            saveButton.setOnClickListener {
                // Only the ticket id is passed; the chosen reserve date is kept by the presenter.
                presenter.createBooking(ticketId)
            }
        }
    }

    override fun setReserveBeforeDate(suspendedDateString: String?) {
        bindingBookingNewComplex.reserveBeforeEditText.setText(suspendedDateString)
    }

    override fun showProgress() {
        bindingBookingNewComplex.run {
            // Hiding the form and save button while loading keeps the user from tapping save again
            // until hideProgress runs.
            progress.setVisible()
            container.setGone()
            saveButton.setGone()
        }
    }

    override fun hideProgress() {
        bindingBookingNewComplex.run {
            progress.setGone()
            container.setVisible()
            saveButton.setVisible()
        }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        // The presenter passes its last picked date, or now, as the selection and the current time
        // as the minimum.
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }
}
