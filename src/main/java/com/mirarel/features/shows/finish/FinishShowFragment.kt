/*
 * A dialog fragment for finishing or cancelling a show. newInstance packs the launch values into a
 * Bundle; the fragment reads them back and exposes them through named PrimitiveWrapper bindings,
 * so the presenter taken from the scope can use them. The criteria type decides the layout. The
 * cancel type shows the reason list and a cancel comment field, and any other type shows the
 * date/time, valuation and finish comment blocks instead. Listeners attached in onResume forward
 * user input to the presenter. The presenter drives the screen back through the FinishShowView
 * methods: loader, error placeholder or content, field errors, button state and pickers.
 */
package com.mirarel.features.shows.finish

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.setSwitcherCheckedListener
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.IsSingleEstate
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishShowBinding
import com.mirarel.di.IsFromCalendar
import com.mirarel.di.IsFromList
import com.mirarel.di.IsQuickFinish
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.di.SpecialistId
import com.mirarel.di.TicketId
import java.util.Date
import toothpick.config.Module
import toothpick.ktp.binding.bind

class FinishShowFragment : BaseMvpDialogFragment(), FinishShowView {


    /**
     * Assigned by the generated binder's bind, so it must not be read before the MVP delegate has
     * bound the presenter.
     */
    lateinit var presenter: FinishShowPresenter

    /**
     * Resolves the presenter from the DI scope, which depends on the named values installed by
     * injector being available there.
     */
    fun providePresenter(): FinishShowPresenter = scope.getInstance(FinishShowPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?) = createStylizedDialog()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_finish_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureTopBar()
        configureReasons()
        configureButton()

        // For example, when CRITERIA_TYPE equals CriteriaType.CANCEL.id, the date/time, valuation
        // header and valuation blocks are hidden and the cancel comment field is shown. Any other
        // id gives the reverse.
        val isCancel = criteriaType == CriteriaType.CANCEL.id

        finishShow.finishShowDataContainer.setGone(isCancel)
        finishShow.valuationHeader.setGone(isCancel)
        finishShow.valuationContainer.setGone(isCancel)

        finishShow.cancelCommentFieldContainer.setGone(!isCancel)
    }

    /**
     * Because this runs on every resume, fresh listener objects are installed each time, which
     * also resets their click-throttle timestamps to zero.
     */
    override fun onResume() {
        super.onResume()
        setListeners()
    }

    /**
     * Besides switching to the content, this brings back the close button that showLoader and
     * showError hide.
     */
    override fun showData(criteria: List<CheckCellElement>) {
        viewSwitcher.display(finishShow.content)
        reasonsAdapter.replaceItems(criteria)
        finishShow.closeBtn.setVisible()
    }

    override fun showLoader() {
        viewSwitcher.display(finishShow.loader)
        finishShow.closeBtn.setGone()
    }

    /**
     * The network check picks which placeholder variant is shown; the presenter is handed to
     * either variant.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(finishShow.placeholder)
        if (error.isNetworkError()) {
            finishShow.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            finishShow.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
        finishShow.closeBtn.setGone()
    }

    /**
     * A single flag marks both range fields, so the date and time fields are always flagged or
     * cleared together.
     */
    override fun showDateError(isError: Boolean) = with(finishShow.dateTimeRangeView) {
        textFieldStart.setHasError(isError)
        textFieldEnd.setHasError(isError)
    }

    override fun changeButtonVisibility(gone: Boolean) = finishShow.closeBtn.setGone(gone)

    override fun changeButtonEnabled(isEnabled: Boolean) {
        finishShow.closeBtn.isEnabled = isEnabled
    }

    override fun changeAnotherReasonVisibility(gone: Boolean) {
        finishShow.anotherReasonLayout.setGone(gone)
    }

    override fun fillAlert(ui: AlertUi) = finishShow.alert.fill(ui)

    /**
     * The range view's start field holds the date and its end field holds the time, matching the
     * click handlers in setListeners.
     */
    override fun setDate(date: String) {
        finishShow.dateTimeRangeView.textFieldStart.setText(date)
    }

    override fun setTime(time: String) {
        finishShow.dateTimeRangeView.textFieldEnd.setText(time)
    }

    override fun showTimePicker(time: Time) = showTimePickerDialog(time = time)

    /**
     * maxDate is passed through as the picker's upper bound.
     */
    override fun showDatePicker(selectedDate: Date, maxDate: Date) {
        showDatePickerDialog(date = selectedDate, maxDate = maxDate)
    }

    private fun configureTopBar() = with(finishShow.topBar) {
        configureNavIcon(this)
        setTitle(if (criteriaType == CriteriaType.CANCEL.id) {
            R.string.shared_cancel_show
        } else {
            R.string.shows_finish
        })
        setOnNavigationClickListener {
            presenter.onExitClick()
        }
    }

    /**
     * The three views given here are the ones that showLoader, showError and showData pass to
     * display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
                finishShow.loader,
                finishShow.placeholder,
                finishShow.content
        )
    }
    /**
     * Built from requireView, so it can only be read after onCreateView has returned a view;
     * onViewCreated is the earliest caller.
     */
    private val finishShow by bind.stuff<FragmentFinishShowBinding> {
        FragmentFinishShowBinding.bind(requireView())
    }
    /**
     * The cell delegate receives the presenter, so the adapter must not be created before the
     * presenter has been bound.
     */
    private val reasonsAdapter by bind.stuff {
        EasyAdapter(CheckCellSubheadDelegate(presenter))
    }

    /**
     * Each key must match the one written in newInstance; for example, REALTOR_ID is later bound
     * under the SpecialistId name.
     */
    private val realtorId: Long by arg<Long>("REALTOR_ID")
    private val ticketId: Long by arg<Long>("TICKET_ID")
    private val showId: Long by arg<Long>("SHOW_ID")
    private val isShowFromBuyer: Boolean by arg<Boolean>("IS_SHOW_FROM_BUYER")
    private val criteriaType: Int by arg<Int>("CRITERIA_TYPE")
    private val isQuickFinish: Boolean by arg<Boolean>("IS_QUICK_FINISH")
    private val isSingle: Boolean by arg<Boolean>("IS_SINGLE")
    private val isFromList: Boolean by arg<Boolean>("IS_FROM_LIST")
    private val isFromCalendar: Boolean by arg<Boolean>("IS_FROM_CALENDAR")

    /**
     * At start, the reasons header and list are visible only for the cancel type. For the finish
     * type they stay hidden until a dislike click reveals them.
     */
    private fun configureReasons() = with(finishShow) {
        reasonsHeader.decorateTextFirst {
            setText(if (CriteriaType.findById(criteriaType) == CriteriaType.CANCEL) {
                R.string.show_why_canceled
            } else {
                R.string.show_why_did_not_like
            })
        }
        // The non-cancel top margin (spacing_m) only takes effect once dislike shows the header,
        // since the header starts hidden in that mode.
        reasonsHeader.applyMargins(
                top = if (criteriaType != CriteriaType.CANCEL.id) {
                    R.dimen.spacing_m
                } else {
                    R.dimen.spacing_empty
                }
        )
        reasonsHeader.setGone(criteriaType != CriteriaType.CANCEL.id)
        reasonList.also { reasonList ->
            reasonList.layoutManager = LinearLayoutManager(requireContext())
            reasonList.adapter = reasonsAdapter
            // Turned off so the list does not run nested scrolling of its own.
            reasonList.isNestedScrollingEnabled = false
            // The divider decoration reads the adapter's view types, so the adapter has to exist
            // first; the reasonsAdapter access here creates it.
            reasonList.addItemDecoration(
                    CustomDividerItemDecoration(
                            requireContext(),
                            reasonsAdapter.viewTypes,
                            R.dimen.spacing_h
                    )
            )
            reasonList.setGone(criteriaType != CriteriaType.CANCEL.id)
        }
    }

    private fun configureButton() = with(finishShow) {
        closeBtn.setText(if (criteriaType == CriteriaType.CANCEL.id) {
            R.string.shows_cancel
        } else {
            R.string.shows_finish
        })
    }

    private fun setListeners() = with(finishShow) {
        with(dateTimeRangeView) {
            textFieldStart.setOnClickListener { presenter.onDateClick() }
            textFieldEnd.setOnClickListener { presenter.onTimeClick() }
        }
        // Only changes made by the user are forwarded; changes reported with isFromUser false are
        // ignored.
        readyForDeposit.setSwitcherCheckedListener { isChecked, isFromUser ->
            if (isFromUser) presenter.onReadyForDepositChanged(isChecked)
        }
        // This field and cancelCommentField both feed onCommentChanged; the layout shows only one
        // of them for a given criteria type.
        finishCommentField.setOnAfterTextChangedListener { editable ->
            presenter.onCommentChanged(editable?.toString().orEmpty())
        }

        anotherReasonField.setOnAfterTextChangedListener { editable ->
            presenter.onAnotherReasonChanged(editable?.toString().orEmpty())
        }

        cancelCommentField.setOnAfterTextChangedListener { editable ->
            presenter.onCommentChanged(editable?.toString().orEmpty())
        }

        // Selecting like deselects dislike, hides the reasons again and reports DONE_POSITIVE.
        likeBtn.setOnClickListener(object : View.OnClickListener {

            private var lastClickTime: Long = 0L

            // For example, a click accepted at 10000 ms makes a click at 11500 return early (a gap
            // of 1500 < 2000), while a click at 12100 goes through and becomes the new reference
            // time.
            override fun onClick(view: View) {
                // Ignore repeated clicks within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()

                likeBtn.isSelected = true
                dislikeBtn.isSelected = false

                reasonsHeader.setGone()
                reasonList.setGone()

                presenter.onCriteriaTypeChanged(CriteriaType.DONE_POSITIVE)
            }
        })

        // This mirrors likeBtn: it selects dislike, reveals the reason header and list, and
        // reports DONE_NEGATIVE, each step throttled by the same two-second window.
        dislikeBtn.setOnClickListener(object : View.OnClickListener {

            private var lastClickTime: Long = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()

                likeBtn.isSelected = false
                dislikeBtn.isSelected = true

                reasonsHeader.setVisible()
                reasonList.setVisible()

                presenter.onCriteriaTypeChanged(CriteriaType.DONE_NEGATIVE)
            }
        })

        // The same two-second throttle keeps a quick double tap from calling onFinishClick twice.
        closeBtn.setOnClickListener(object : View.OnClickListener {

            private var lastClickTime: Long = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onFinishClick()
            }
        })

        // Hides the keyboard once per touch gesture on the content
        content.setOnTouchListener(object : View.OnTouchListener {

            // True from the first DOWN or MOVE of a gesture until that gesture ends.
            private var handled = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // MOVE events arrive many times in one gesture. The flag limits the
                        // keyboard hiding to the first of them until ACTION_UP or ACTION_CANCEL
                        // resets it.
                        if (!handled) requireView().hideSoftKeyboard()
                        handled = true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        handled = false
                    }
                }

                // Returning false leaves the event unconsumed, so the content and its children
                // still handle taps and scrolling.
                return false
            }
        })
    }

    /**
     * Every launch argument is bound as a named PrimitiveWrapper; the presenter's dependencies
     * look these values up by type plus name.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // The REALTOR_ID value is published under the SpecialistId name.
            bind<PrimitiveWrapper<Long>>()
                    .withName(SpecialistId::class.java)
                    .toInstance(PrimitiveWrapper(realtorId))

            bind<PrimitiveWrapper<Long>>()
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))

            bind<PrimitiveWrapper<Long>>()
                    .withName(ShowId::class.java)
                    .toInstance(PrimitiveWrapper(showId))

            // The criteria type is published as its raw Int id, as it was stored in the Bundle,
            // not as a CriteriaType.
            bind<PrimitiveWrapper<Int>>()
                    .withName(ShowDefaultCriteriaType::class.java)
                    .toInstance(PrimitiveWrapper(criteriaType))


            bind<PrimitiveWrapper<Boolean>>()
                    .withName(ShowFromBuyer::class.java)
                    .toInstance(PrimitiveWrapper(isShowFromBuyer))

            bind<PrimitiveWrapper<Boolean>>()
                    .withName(IsQuickFinish::class.java)
                    .toInstance(PrimitiveWrapper(isQuickFinish))

            bind<PrimitiveWrapper<Boolean>>()
                    .withName(IsSingleEstate::class.java)
                    .toInstance(PrimitiveWrapper(isSingle))

            bind<PrimitiveWrapper<Boolean>>()
                    .withName(IsFromList::class.java)
                    .toInstance(PrimitiveWrapper(isFromList))

            bind<PrimitiveWrapper<Boolean>>()
                    .withName(IsFromCalendar::class.java)
                    .toInstance(PrimitiveWrapper(isFromCalendar))
        })
    }

    companion object {
        /**
         * Only the criteria type's id is put into the Bundle; the fragment later compares that Int
         * against CriteriaType.CANCEL.id or maps it back with findById.
         */
        fun newInstance(arguments: FinishShowArguments) = FinishShowFragment().also {
            it.arguments = Bundle().apply {
                putLong("REALTOR_ID", arguments.realtorId)
                putLong("TICKET_ID", arguments.ticketId)
                putLong("SHOW_ID", arguments.showId)
                putBoolean("IS_SHOW_FROM_BUYER", arguments.isShowFromBuyer)
                putInt("CRITERIA_TYPE", arguments.criteriaType.id)
                putBoolean("IS_QUICK_FINISH", arguments.isQuickFinish)
                putBoolean("IS_SINGLE", arguments.isSingle)
                putBoolean("IS_FROM_LIST", arguments.isFromList)
                putBoolean("IS_FROM_CALENDAR", arguments.isFromCalendar)
            }
        }
    }
}
