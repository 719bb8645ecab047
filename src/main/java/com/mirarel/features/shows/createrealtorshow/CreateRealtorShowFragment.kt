/*
 * Shows a dialog for creating a realtor show for one ticket. The fragment inflates its layout and
 * passes taps on the date, time, realtor, ticket and create controls to the presenter. The
 * presenter drives the screen back through the view methods that set texts, alerts, errors and
 * pickers, and enable or hide the create button. The ticket id goes from the newInstance arguments
 * into the DI module under the TicketId name, so the presenter resolved from the scope can use it.
 */
package com.mirarel.features.shows.createrealtorshow

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.setGone
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateRealtorShowBinding
import com.mirarel.di.TicketId
import toothpick.config.Module
import java.util.Date

class CreateRealtorShowFragment: BaseMvpDialogFragment(), CreateRealtorShowView {

    companion object {
        private const val TICKET_ID = "TICKET_ID"
        /**
         * Only instances built here carry the TICKET_ID argument that ticketId later reads.
         */
        fun newInstance(ticketId: Long) = CreateRealtorShowFragment().apply {
            arguments = Bundle().apply {
                putLong(TICKET_ID, ticketId)
            }
        }
    }

    /**
     * Assigned from outside the fragment through the presenters binder, not in this class.
     */
    lateinit var presenter: CreateRealtorShowPresenter

    /**
     * Read lazily, so the arguments are first touched when the injector module is built.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    /**
     * bind(requireView()) works only once onCreateView has returned a view, so every view method
     * that uses this binding must run after that.
     */
    private val createRealtorShow by getBind().stuff { FragmentCreateRealtorShowBinding.bind(requireView()) }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            // Wraps the Long so the presenter can ask the scope for a PrimitiveWrapper named
            // TicketId and get this ticket's id.
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * Resolves the presenter from the Toothpick scope, so it gets the TicketId binding installed
     * above.
     */
    fun providePresenter(): CreateRealtorShowPresenter {
        return scope.getInstance(CreateRealtorShowPresenter::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_realtor_show, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(createRealtorShow) {
            topBar.setOnNavigationClickListener { presenter.onBack() }
            dateTimeRangeView.textFieldStart.setOnClickListener { presenter.onDateClick() }
            // The end field opens the time picker, not a second date.
            dateTimeRangeView.textFieldEnd.setOnClickListener { presenter.onTimeClick() }
            // Each of the three debounced controls gets its own listener object, so a tap on one
            // does not block the others.
            realtorSelect.setDebouncedClickListener(2000L) { presenter.onRealtorClick() }
            ticketSelect.setDebouncedClickListener(2000L) { presenter.onTicketClick(requireView()) }
            // The clear icon sits in the RIGHT_FIRST slot of the ticket cell; the realtor cell
            // uses the same slot for its error icon.
            ticketSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setOnClickListener { presenter.onTicketClearClick() }
            }

            createButton.setDebouncedClickListener(2000L) { presenter.onCreateButtonClick(comment.getText().toString()) }
        }
    }

    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        createRealtorShow.topBar.setSubtitle(resources.getString(R.string.compilations_subtitle, ticketType, ticketId.toString()))
    }

    override fun setDate(date: String) {
        createRealtorShow.dateTimeRangeView.textFieldStart.apply {
            setText(date)
            // Choosing a value clears any earlier error mark on the field.
            setHasError(false)
        }
    }

    override fun setTime(time: String) {
        createRealtorShow.dateTimeRangeView.textFieldEnd.apply {
            setText(time)
            setHasError(false)
        }
    }

    override fun setRealtor(realtor: String) = createRealtorShow.realtorSelect.setValue(realtor, true)

    /**
     * The second argument is true for a null or empty ticket. setRealtor always passes true.
     */
    override fun setTicket(ticket: String?) = createRealtorShow.ticketSelect.setValue(ticket, ticket.isNullOrEmpty())

    override fun fillAlert(ui: AlertUi) = createRealtorShow.alert.fill(ui)

    override fun showNotSelectedRealtorError() {
        createRealtorShow.realtorSelect.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setDrawable(R.drawable.ic_error_outline, ColorDesc.systemError)
        }
    }

    override fun showTimePicker(time: Time) = showTimePickerDialog(time = time)

    override fun showDatePicker(selectedDate: Date, minDate: Date) =
        showDatePickerDialog(date = selectedDate, minDate = minDate)

    override fun changeEnableCreateButton(isEnabled: Boolean) {
        createRealtorShow.createButton.isEnabled = isEnabled
    }

    override fun changeCreateButtonVisibility(visible: Boolean) {
        // Setting visible to false sets the button gone, not just invisible.
        createRealtorShow.createButton.setGone(!visible)
    }
}

// Ignores clicks that come within [delay] ms after the last handled one.
private fun View.setDebouncedClickListener(delay: Long, action: () -> Unit) {
    // lastClickTime lives in this listener object, so each view keeps its own window. It is
    // updated only on clicks that run the action, so ignored taps do not extend the wait.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // With a delay of 2000, a click at 10000 ms runs and one at 11500 is ignored (1500 <
            // 2000). A click at 12000 runs, because 2000 is not less than the delay.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}
