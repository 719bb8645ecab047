/*
 * A dialog fragment where the user picks a date and a time and enters a comment to request a show
 * for a ticket. Every tap is passed to the presenter, which answers through the view methods to
 * fill fields, flag errors, open pickers and show alerts. newInstance writes the ticket ids and a
 * string resource id into the argument bundle, and the lazy properties read them back. The
 * injector binds both ids so the presenter resolved from scope can receive them. Click listeners
 * are attached in onResume, once the view exists.
 */
package com.mirarel.features.shows.createobjectshow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.quararo.ticketsries.ShowTicketId
import com.quararo.ticketsries.TicketId
import com.mirarel.R
import com.mirarel.databinding.FragmentCreateObjectShowBinding

import java.util.Date

import android.os.SystemClock

import toothpick.config.Module

class CreateObjectShowFragment : BaseMvpDialogFragment(), CreateObjectShowView {

    companion object {

        private const val TICKET_ID = "TICKET_ID"
        private const val SHOW_TICKET_ID = "SHOW_TICKET_ID"
        private const val TICKET_TYPE_RES = "TICKET_TYPE_RES"

        /**
         * Create instances only through this factory: the lazy properties below throw when a key
         * is missing from the arguments.
         */
        fun newInstance(ticketId: Long, showTicketId: Long , ticketTypeRes:Int): CreateObjectShowFragment {

            val fragment = CreateObjectShowFragment()
            val args = Bundle()
            args.putLong(TICKET_ID, ticketId)
            args.putLong(SHOW_TICKET_ID, showTicketId)
            args.putInt(TICKET_TYPE_RES, ticketTypeRes)
            fragment.arguments = args
            return fragment

        }

    }


    /**
     * Read on first access, so arguments must be set by then; a null bundle or a missing key
     * throws NullPointerException.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val showTicketId: Long by lazy {
        (arguments?.get(SHOW_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$SHOW_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Holds a string resource id, turned into text by getString in onViewCreated.
     */
    private val ticketTypeRes: Int by lazy {
        (arguments?.get(TICKET_TYPE_RES)
            ?: throw NullPointerException("No argument for key [$TICKET_TYPE_RES] in ${javaClass.simpleName}")) as Int
    }

    @InjectPresenter
    lateinit var presenter: CreateObjectShowPresenter

    /**
     * Moxy calls this through the generated binder; the presenter is taken from the injection
     * scope rather than constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): CreateObjectShowPresenter {
        return scope.getInstance(CreateObjectShowPresenter::class.java)
    }


    /**
     * Both ids share the PrimitiveWrapper type, so the qualifier names TicketId and ShowTicketId
     * keep them apart; building this reads both lazy ids.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(ShowTicketId::class.java).toInstance(PrimitiveWrapper(showTicketId))
        })
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createStylizedDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_object_show, container, false)
    }

    /**
     * Built from requireView, so it is only usable after onCreateView has returned the inflated
     * layout.
     */
    private val createObjectShow: FragmentCreateObjectShowBinding by bind.stuff {
        FragmentCreateObjectShowBinding.bind(requireView())
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle format gets the ticket type label and the ticket id as text, for example
        // the label and "42".
        createObjectShow.topBar.setSubtitle(resources.getString(R.string.compilations_subtitle, getString(ticketTypeRes), ticketId.toString()))
    }

    override fun onResume() {
        super.onResume()
        val binding = createObjectShow
        binding.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        val rangeView = binding.dateTimeRangeView
        with(rangeView){
            // The start field opens the date flow and the end field opens the time flow; the
            // presenter decides what follows.
            textFieldStart.setOnClickListener {
                presenter.onDateClick() }
            textFieldEnd.setOnClickListener { presenter.onTimeClick() }
        }

        binding.scheduleBtn.setOnClickListener(object : View.OnClickListener {
            // Belongs to this listener object, so it starts again at zero whenever onResume
            // installs a fresh listener.
            private var lastClickTime = 0L

            // lastClickTime changes only on accepted taps. With taps at 10000 and 11500 ms the
            // second is dropped (1500 < 2000), and a tap at 12100 ms passes.
            override fun onClick(view: View) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                // The text may be null when the field holds none, and it is passed on unchanged.
                presenter.onCreateShowClick(binding.comment.getText()?.toString())
            }
        })
    }

    /**
     * Setting a value also clears any error flag that setDateError raised earlier on the same
     * field.
     */
    override fun setDate(date: String) {
        with(createObjectShow.dateTimeRangeView.textFieldStart){
            setText(date)
            setHasError(false)
        }
    }

    /**
     * Mirrors setDate for the end field, clearing the flag raised by setTimeError.
     */
    override fun setTime(time: String) {
        with(createObjectShow.dateTimeRangeView.textFieldEnd){
            setText(time)
            setHasError(false)
        }
    }

    override fun setDateError() {
        createObjectShow.dateTimeRangeView.textFieldStart.setHasError(true)
    }

    override fun setTimeError() {
        createObjectShow.dateTimeRangeView.textFieldEnd.setHasError(true)
    }

    override fun fillAlert(ui: AlertUi) {
        createObjectShow.alert.fill(ui)
    }

    override fun hideKeyboard() {
        requireView().hideSoftKeyboard()
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(time = time)
    }

    /**
     * minDate sets the earliest day the picker offers, and selectedDate is shown first.
     */
    override fun showDatePicker(selectedDate: Date,  minDate: Date) {
        showDatePickerDialog(date = selectedDate, minDate = minDate)
    }


}
