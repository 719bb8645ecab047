/*
 * Shows the finish-show screen as a modal dialog fragment under the Moxy MVP library. newInstance
 * writes every screen argument into a Bundle. The lazy properties read them back through
 * getArgument, and the injector binds them as named PrimitiveWrapper instances so that the
 * presenter taken from the Toothpick scope can use them. The presenter drives the screen through
 * the FinishShowByObjectView callbacks, which switch between the loader, the list and the error
 * placeholder. The close button, the nav icon, back press, list cells and the placeholder all
 * report back to the same presenter.
 */
package com.mirarel.features.shows.finish.`object`

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.time.Time
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.dialogs.picker.showTimePickerDialog
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellSubheadDelegate
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.IsSingleEstate
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishShowObjectBinding
import com.mirarel.di.IsFromList
import com.mirarel.di.IsQuickFinish
import com.mirarel.di.ShowDefaultCriteriaType
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.di.SpecialistId
import com.mirarel.di.TicketId
import com.mirarel.features.shows.finish.FinishShowArguments
import java.util.Date

class FinishShowByObjectFragment : BaseMvpDialogFragment(), FinishShowByObjectView {

    @InjectPresenter
    lateinit var presenter: FinishShowByObjectPresenter

    /**
     * Lazy because newInstance assigns arguments only after the constructor returns, so an eager
     * read would find no Bundle; the first read happens later, when the value is used.
     */
    private val realtorId by lazy { getArgument<Long>(REALTOR_ID_KEY) }
    private val showId by lazy { getArgument<Long>(SHOW_ID_KEY) }
    private val ticketId by lazy { getArgument<Long>(TICKET_ID_KEY) }
    /**
     * Holds the CriteriaType id, not the enum; configureTopBar compares it with
     * CriteriaType.CANCEL.id.
     */
    private val criteriaType by lazy { getArgument<Int>(CRITERIA_TYPE_KEY) }
    private val isShowFromBuyer by lazy { getArgument<Boolean>(IS_SHOW_FROM_BUYER_KEY) }
    private val isQuickFinish by lazy { getArgument<Boolean>(IS_QUICK_FINISH_KEY) }
    private val isSingle by lazy { getArgument<Boolean>(IS_SINGLE_ESTATE_KEY) }
    private val isFromList by lazy { getArgument<Boolean>(IS_FROM_LIST_KEY) }

    /**
     * Built from requireView(), so it must not be touched before onCreateView has returned a view,
     * or requireView throws.
     */
    private val finishShow by bind.stuff { FragmentFinishShowObjectBinding.bind(requireView()) }

    /**
     * Each show method below passes one of these three views to display, so the order here only
     * has to match what ViewSwitcher expects.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(finishShow.reviewTypes, finishShow.placeholder, finishShow.loader)
    }

    /**
     * The presenter is passed as all five listeners, so every radio, check, input, paired-text and
     * switcher event from a cell goes straight to it.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            radioCellListener = presenter,
            checkCellListener = presenter,
            inputFieldListener = presenter,
            pairTextFieldsListener = presenter,
            switcherListener = presenter
        )
    }

    override val injector = ToothpickInjector {
        installModules(
            toothpick.config.Module().apply {
                // The realtor id is bound under the SpecialistId name, so anything injecting that
                // name receives realtorId.
                bind(PrimitiveWrapper::class.java)
                    .withName(SpecialistId::class.java)
                    .toInstance(PrimitiveWrapper(realtorId))
                bind(PrimitiveWrapper::class.java)
                    .withName(TicketId::class.java)
                    .toInstance(PrimitiveWrapper(ticketId))
                bind(PrimitiveWrapper::class.java)
                    .withName(ShowId::class.java)
                    .toInstance(PrimitiveWrapper(showId))
                bind(PrimitiveWrapper::class.java)
                    .withName(ShowDefaultCriteriaType::class.java)
                    .toInstance(PrimitiveWrapper(criteriaType))
                bind(PrimitiveWrapper::class.java)
                    .withName(ShowFromBuyer::class.java)
                    .toInstance(PrimitiveWrapper(isShowFromBuyer))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsQuickFinish::class.java)
                    .toInstance(PrimitiveWrapper(isQuickFinish))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsSingleEstate::class.java)
                    .toInstance(PrimitiveWrapper(isSingle))
                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromList::class.java)
                    .toInstance(PrimitiveWrapper(isFromList))
            }
        )
    }

    /**
     * Takes the presenter from the Toothpick scope, so it gets the named wrappers above; the
     * binder class calls this when Moxy needs a new presenter.
     */
    @ProvidePresenter
    fun providePresenter(): FinishShowByObjectPresenter = scope.getInstance(FinishShowByObjectPresenter::class.java)

    // Reads a required fragment argument; a missing key ends in a failed cast
    private inline fun <reified T> getArgument(key: String): T =
        (arguments?.get(key) ?: NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is configured first; its title depends on criteriaType.
        configureTopBar()
        configureRecycler()
        // Each listener object keeps its own lastClickTime, so the two-second window belongs to
        // this button only.
        finishShow.btnClose.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                // Ignores repeated clicks within two seconds
                override fun onClick(view: View) {
                    // An ignored click does not move lastClickTime, so the window runs from the
                    // last accepted click: accepted at 10000 ms, then 11500 is dropped and 12100
                    // passes.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onFinishClick()
                }
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ModalThemeV2) {
            /**
             * Back press does not dismiss directly; it goes to the same presenter.onExitClick as
             * the nav icon, so the presenter decides how to leave.
             */
            override fun onBackPressed() {
                presenter.onExitClick()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the binding at finishShow binds to this view later.
        return inflater.inflate(R.layout.fragment_finish_show_object, container, false)
    }

    override fun showLoader() {
        viewSwitcher.display(finishShow.loader)
    }

    override fun showDataWithBind(elements: List<ScreenElement>) {
        viewSwitcher.display(finishShow.reviewTypes)
        // Same as showDataWithoutBind except for the adapter call, replaceItems(elements, true)
        // here versus replaceWithoutBind.
        screenAdapter.replaceItems(elements, true)
    }

    /**
     * Button visibility and list bottom padding change together: gone gives spacing_h padding,
     * shown gives item_height_xxh.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        finishShow.btnClose.setGone(gone)
        finishShow.reviewTypes.applyPadding(bottom = if (gone) R.dimen.spacing_h else R.dimen.item_height_xxh)
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        viewSwitcher.display(finishShow.reviewTypes)
        screenAdapter.replaceWithoutBind(elements)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        finishShow.btnClose.isEnabled = isEnabled
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(finishShow.placeholder)
        // Both placeholder kinds get the presenter as listener; isNetworkError chooses which kind
        // is shown.
        finishShow.placeholder.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(presenter)
            } else {
                PlaceholderUiData.ServiceError(presenter)
            }
        )
        // Hides the button without calling changeButtonVisibility, so the list padding is left as
        // it was.
        finishShow.btnClose.setGone()
    }

    override fun showTimePicker(time: Time) {
        showTimePickerDialog(
            time = time
        )
    }

    /**
     * maxDate is passed on as the upper bound of the date picker.
     */
    override fun showDatePicker(selectedDate: Date, maxDate: Date) {
        showDatePickerDialog(
            date = selectedDate,
            maxDate = maxDate
        )
    }

    override fun fillAlert(ui: AlertUi) {
        finishShow.alert.fill(ui)
    }

    override fun clearFocus() {
        requireView().clearFocus()
    }

    private fun configureRecycler() {
        finishShow.reviewTypes.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = screenAdapter
            // Dividers are drawn only between rows whose view types come from RadioCellDelegate or
            // CheckCellSubheadDelegate, inset at the start by spacing_h.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = screenAdapter.getViewTypesByDelegateClass(
                        RadioCellDelegate::class,
                        CheckCellSubheadDelegate::class
                    ),
                    marginStart = R.dimen.spacing_h
                )
            )
            setOnTouchListener(
                object : View.OnTouchListener {
                    // Makes dropFocus run once per gesture: DOWN calls it and sets the flag, and
                    // the following MOVE events skip it.
                    private var viewTap = false

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                                if (!viewTap) {
                                    this@FinishShowByObjectFragment.dropFocus()
                                    viewTap = true
                                }
                            }
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // Reset on UP or CANCEL so the next gesture drops focus again.
                                viewTap = false
                            }
                        }
                        // Returning false leaves the event unconsumed, so the RecyclerView still
                        // scrolls and its cells still receive taps.
                        return false
                    }
                }
            )
        }
    }

    private fun configureTopBar() {
        finishShow.topBar.apply {
            configureNavIcon(this)
            setOnNavigationClickListener { presenter.onExitClick() }
            setTitle(
                getString(
                    if (criteriaType == CriteriaType.CANCEL.id) {
                        R.string.shared_cancel_show
                    } else {
                        R.string.shows_finish_heading
                    }
                )
            )
        }
    }

    companion object {
        /**
         * Each key must be written in newInstance with the same type that getArgument reads: Long
         * for the ids, Int for the criteria, Boolean for the flags.
         */
        private const val REALTOR_ID_KEY = "REALTOR_ID"
        private const val SHOW_ID_KEY = "SHOW_ID"
        private const val TICKET_ID_KEY = "TICKET_ID"
        private const val CRITERIA_TYPE_KEY = "CRITERIA_TYPE"
        private const val IS_SHOW_FROM_BUYER_KEY = "IS_SHOW_FROM_BUYER"
        private const val IS_QUICK_FINISH_KEY = "IS_QUICK_FINISH"
        private const val IS_SINGLE_ESTATE_KEY = "IS_SINGLE"
        private const val IS_FROM_LIST_KEY = "IS_FROM_LIST"

        /**
         * Writes every key that the lazy properties read, so no getArgument call fails when the
         * fragment is created through this method.
         */
        fun newInstance(arguments: FinishShowArguments) = FinishShowByObjectFragment().apply {
            this.arguments = Bundle().apply {
                putLong(REALTOR_ID_KEY, arguments.realtorId)
                putLong(TICKET_ID_KEY, arguments.ticketId)
                putLong(SHOW_ID_KEY, arguments.showId)
                putBoolean(IS_SHOW_FROM_BUYER_KEY, arguments.isShowFromBuyer)
                // Stores only the enum id, which getArgument<Int> reads back as criteriaType.
                putInt(CRITERIA_TYPE_KEY, arguments.criteriaType.id)
                putBoolean(IS_QUICK_FINISH_KEY, arguments.isQuickFinish)
                putBoolean(IS_SINGLE_ESTATE_KEY, arguments.isSingle)
                putBoolean(IS_FROM_LIST_KEY, arguments.isFromList)
            }
        }
    }
}
