/*
 * A dialog screen for editing trade data: builder, builder company and gp cells, floor, flat and
 * room fields, area, contract date and number, and two cost fields. Clicks and text edits go to
 * TradeDataPresenter. The presenter calls back through the TradeDataView methods to fill values,
 * flag or clear per-field errors, switch between content, loader and error placeholder, and scroll
 * to a field. Text listeners for area and the two costs are attached in onResume and cleared in
 * onPause. The other text listeners are set once in onViewCreated.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.text.DecimalTextWatcher
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.scrollToView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.tradedata.TradeDataUi
import com.quararo.ticketsries.databinding.FragmentTradeDataBinding
import java.text.NumberFormat
import java.util.Date

/**
 * MVP view side of TradeDataPresenter; apart from dropFocus and the listeners, it holds no screen
 * state of its own.
 */
class TradeDataFragment : BaseMvpDialogFragment(), TradeDataView {

    @InjectPresenter
    lateinit var presenter: TradeDataPresenter

    /**
     * The generated binder calls this when the MVP library needs an instance; the presenter comes
     * from scope rather than being constructed here.
     */
    @ProvidePresenter
    fun providePresenter(): TradeDataPresenter =
        scope.getInstance(TradeDataPresenter::class.java)

    /**
     * The lambda calls requireView(), which throws while the fragment has no view, so this binding
     * is usable only after onCreateView has returned the inflated layout.
     */
    private val tradeData by bind.stuff { FragmentTradeDataBinding.bind(requireView()) }
    private val viewSwitcher by bind.stuff {
        // The four views the switcher toggles: showLoader shows loader, showError shows
        // placeholder, and showData shows contentScroll together with saveBtn.
        ViewSwitcher(tradeData.contentScroll, tradeData.loader, tradeData.placeholder, tradeData.saveBtn)
    }
    /**
     * The presenter is the adapter's inputFieldListener, so edits in contract-member rows reach it
     * without going through this fragment.
     */
    private val screenAdapter by bind.stuff { ScreenAdapterV2(inputFieldListener = presenter) }
    private val decimalTextWatcher by bind.stuff {
        // One watcher instance is shared by area, objectCost and actualCost; it formats with the
        // default locale's NumberFormat and allows two fraction digits, and its trailing callback
        // is empty, so values reach the presenter only through the after-text-changed listeners.
        DecimalTextWatcher(NumberFormat.getInstance(), maxRemainderLength = 2) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_trade_data, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClicks()
        initTextListeners()
        configurationTopBar()
        configureContractMembersRecycler()
    }

    /**
     * Runs on every resume, because onPause clears the text listeners of the three decimal fields.
     */
    override fun onResume() {
        super.onResume()

        // сброс фокуса
        dropFocus()

        with(tradeData) {
            area.setOnAfterTextChangedListener { presenter.afterAreaChanged(it.toString()) }
            area.setExtraTextWatcher(decimalTextWatcher)

            objectCost.setOnAfterTextChangedListener { presenter.afterObjectCostChanged(it.toString()) }
            objectCost.setExtraTextWatcher(decimalTextWatcher)

            actualCost.setOnAfterTextChangedListener { presenter.afterActualCostChanged(it.toString()) }
            actualCost.setExtraTextWatcher(decimalTextWatcher)
        }
    }

    override fun onPause() {
        super.onPause()

        with(tradeData) {
            area.clearTextListeners()
            objectCost.clearTextListeners()
            actualCost.clearTextListeners()
        }
    }

    override fun clearFocus() = dropFocus()

    /**
     * The top bar's items are emptied, which removes the Clear button while the placeholder is
     * shown; showData puts it back via configurationTopBar. The placeholder gets the presenter in
     * both the network and the service variant.
     */
    override fun showError(error: Throwable) = with(tradeData) {
        topBar.setItems()
        viewSwitcher.display(placeholder)
        placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
            else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() = with(tradeData) {
        viewSwitcher.display(loader)
    }

    override fun fillAlert(ui: AlertUi) {
        tradeData.alert.fill(ui)
    }

    /**
     * Builder and gp are cells and use the cell showError extension; the other error methods below
     * set a flag on a text field.
     */
    override fun showBuilderError() {
        tradeData.builder.showError()
    }

    override fun showGpError() {
        tradeData.gp.showError()
    }

    override fun showFloorError() {
        tradeData.floor.setHasError(true)
    }

    override fun showFlatNumberOnCourtError() {
        tradeData.flatNumberOnCourt.setHasError(true)
    }

    override fun showRoomsCountError() {
        tradeData.roomsCount.setHasError(true)
    }

    override fun showAreaError() {
        tradeData.area.setHasError(true)
    }

    override fun showContractDateError() {
        tradeData.contractDate.setHasError(true)
    }

    override fun showContractNumberError() {
        tradeData.contractNumber.setHasError(true)
    }

    override fun showObjectCostError() {
        tradeData.objectCost.setHasError(true)
    }

    override fun showActualCostError() {
        tradeData.actualCost.setHasError(true)
    }

    /**
     * The second argument to setValue is true when the name is null, empty or whitespace, e.g. a
     * builderName of " " passes true.
     */
    override fun setTradeDataValue(tradeDataUi: TradeDataUi) {
        val binding = tradeData
        binding.builder.setValue(tradeDataUi.builderName, tradeDataUi.builderName.isNullOrBlank())
        binding.builderCompany.setValue(tradeDataUi.builderCompanyName, tradeDataUi.builderCompanyName.isNullOrBlank())
        binding.gp.setValue(tradeDataUi.gpName, tradeDataUi.gpName.isNullOrBlank())

        // The date error is cleared before the new date is set, so a date coming from the
        // presenter removes any earlier contract-date error.
        binding.contractDate.setHasError(false)
        binding.contractDate.setText(tradeDataUi.mainContractDate)
    }

    override fun setContractMembers(items: List<TextFieldElement>) {
        screenAdapter.replaceItems(items)
    }

    /**
     * The cost hints are built from string resources with currencySymbol as the format argument,
     * and both are marked as required.
     */
    override fun setTradeDataTextValue(tradeDataUi: TradeDataUi, currencySymbol: String?) {
        val binding = tradeData
        binding.floor.setText(tradeDataUi.floor)
        binding.flatNumberOnCourt.setText(tradeDataUi.numberOnSite)
        binding.flatNumber.setText(tradeDataUi.houseNumber)
        binding.roomsCount.setText(tradeDataUi.roomsCount)
        binding.area.setText(tradeDataUi.area)
        binding.contractNumber.setText(tradeDataUi.mainContractNum)
        with(binding.objectCost) {
            setPlaceholderText(getString(R.string.remuneration_object_cost, currencySymbol))
            setPlaceholderTextWithRequired(true)

            setText(tradeDataUi.costUnderContract)
        }
        with(binding.actualCost) {
            setPlaceholderText(getString(R.string.shared_actual_cost_value, currencySymbol))
            setPlaceholderTextWithRequired(true)

            setText(tradeDataUi.actualCostValue)
        }
    }

    /**
     * This hides the error icon on both builder and gp, not only builder; clearGPError touches gp
     * alone.
     */
    override fun clearBuilderError() = with(tradeData) {
        builder.hideError()
        gp.hideError()
    }

    override fun clearGPError() {
        tradeData.gp.hideError()
    }

    override fun clearFloorError() {
        tradeData.floor.setHasError(false)
    }

    override fun clearFlatNumberOnCourtError() {
        tradeData.flatNumberOnCourt.setHasError(false)
    }

    override fun clearRoomsCountError() {
        tradeData.roomsCount.setHasError(false)
    }

    override fun clearAreaError() {
        tradeData.area.setHasError(false)
    }

    override fun clearContractDateError() {
        tradeData.contractDate.setHasError(false)
    }

    override fun clearContractNumberError() {
        tradeData.contractNumber.setHasError(false)
    }

    override fun clearObjectCostError() {
        tradeData.objectCost.setHasError(false)
    }

    override fun clearActualCostError() {
        tradeData.actualCost.setHasError(false)
    }

    /**
     * Only the nine text fields are emptied; the builder, builderCompany and gp cells and the
     * contract-member list keep their content.
     */
    override fun clearTradeDataTextValue() {
        val binding = tradeData

        binding.floor.setText("")
        binding.flatNumberOnCourt.setText("")
        binding.flatNumber.setText("")
        binding.roomsCount.setText("")
        binding.area.setText("")
        binding.contractDate.setText("")
        binding.contractNumber.setText("")
        binding.objectCost.setText("")
        binding.actualCost.setText("")
    }

    /**
     * The top bar is rebuilt here because showError empties its items.
     */
    override fun showData() {
        configurationTopBar()
        viewSwitcher.displayViews(tradeData.contentScroll, tradeData.saveBtn)
    }

    override fun showDatePicker(selectedDate: Date) {
        showDatePickerDialog(date = selectedDate)
    }

    /**
     * Passing true hides the save button; false shows it again.
     */
    override fun changeButtonVisibility(gone: Boolean) {
        tradeData.saveBtn.setGone(gone)
    }

    /**
     * The when is an expression without else, so it must cover every TradeDataErrorPositions
     * constant; a new constant will not compile until it gets a view here.
     */
    override fun scrollToPosition(errorPosition: TradeDataErrorPositions) {
        val viewToScroll = when (errorPosition) {
            TradeDataErrorPositions.BUILDER -> tradeData.builder
            TradeDataErrorPositions.GP -> tradeData.gp
            TradeDataErrorPositions.FLOOR -> tradeData.floor
            TradeDataErrorPositions.FLAT_NUMBER_ON_COURT -> tradeData.flatNumberOnCourt
            TradeDataErrorPositions.ROOMS_COUNT -> tradeData.roomsCount
            TradeDataErrorPositions.AREA -> tradeData.area
            TradeDataErrorPositions.CONTRACT_DATE -> tradeData.contractDate
            TradeDataErrorPositions.CONTRACT_NUMBER -> tradeData.contractNumber
            TradeDataErrorPositions.OBJECT_COST -> tradeData.objectCost
            TradeDataErrorPositions.ACTUAL_COST -> tradeData.actualCost
        }

        tradeData.contentScroll.scrollToView(viewToScroll)
    }

    /**
     * All listeners of the screen's static views are wired here once, from onViewCreated.
     */
    private fun initClicks() = with(tradeData) {
        // Самый простой способ (в отрыве от mvp) скрыть клавиатуру при скролле
        contentScroll.setOnTouchListener(
            object : View.OnTouchListener {
                // Makes sure focus is dropped only once per gesture, however many MOVE events
                // arrive. The flag resets on ACTION_UP or ACTION_CANCEL.
                private var handled = false

                // Trace of one drag: DOWN drops focus and sets handled; each following MOVE skips
                // dropFocus; UP or CANCEL resets handled for the next gesture.
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return when (event.action) {
                        // При начале скрола и до его окончания, сбрасываем фокус 1 раз
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                            if (!handled) {
                                dropFocus()
                                handled = true
                            }

                            // Returning false leaves the event unconsumed, so the scroll view
                            // still scrolls and children still get touches.
                            false
                        }

                        // При окончании клика/скрола сбрасываем
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            handled = false

                            false
                        }

                        else -> false
                    }
                }
            }
        )

        addMember.setOnClickListener { presenter.onAddMemberClick() }

        // Debounce: at elapsedRealtime 10_000 a click passes; at 11_500 it is ignored (1_500 <
        // 2_000); at 12_100 it passes. Ignored clicks do not move mLastClickTime, so the window
        // counts from the last accepted click. The same pattern guards builderCompany, gp and
        // saveBtn below.
        builder.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // повторные нажатия в течение 2 секунд игнорируются
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onBuilderClick()
            }
        })
        // The RIGHT_FIRST icon clears the builder; hideError hides this same icon slot.
        builder.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearBuilderClick() }
        }
        builderCompany.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // повторные нажатия в течение 2 секунд игнорируются
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onBuilderCompanyClick()
            }
        })
        builderCompany.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearBuilderCompanyClick() }
        }
        gp.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // повторные нажатия в течение 2 секунд игнорируются
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onGPClick()
            }
        })
        gp.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearGPClick() }
        }

        saveBtn.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime: Long = 0

            override fun onClick(view: View) {
                // повторные нажатия в течение 2 секунд игнорируются
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) return
                mLastClickTime = SystemClock.elapsedRealtime()

                presenter.onSaveClick()
            }
        })

        // The help icon sits in the RIGHT_SECOND slot and passes the header's context to the
        // presenter.
        costHeader.decorateItemIcon(CellV2ItemPlace.RIGHT_SECOND) {
            setOnClickListener { presenter.onHelpClick(costHeader.context) }
        }

        // The contract date gets a click listener rather than a text listener; the presenter
        // answers with showDatePicker.
        contractDate.apply {
            setOnClickListener { presenter.onContractDateClick() }
        }
    }

    /**
     * These five fields keep their listeners across pause and resume, unlike area and the two cost
     * fields.
     */
    private fun initTextListeners() = with(tradeData) {
        floor.setOnAfterTextChangedListener { presenter.afterFloorChanged(it.toString()) }
        flatNumberOnCourt.setOnAfterTextChangedListener { presenter.afterFlatNumberOnCourtChanged(it.toString()) }
        flatNumber.setOnAfterTextChangedListener { presenter.afterFlatNumberChanged(it.toString()) }
        roomsCount.setOnAfterTextChangedListener { presenter.afterRoomsCountChanged(it.toString()) }
        contractNumber.setOnAfterTextChangedListener { presenter.afterContractNumberChanged(it.toString()) }
    }

    /**
     * Called from onViewCreated and again from showData; the Clear button calls onClearClick, and
     * navigation calls onBackClick.
     */
    private fun configurationTopBar() =
        tradeData.topBar.apply {
            setItems(
                TopBarItem.TextButtonRes(R.string.shared_clear) {
                    presenter.onClearClick()
                }
            )
            setOnNavigationClickListener { presenter.onBackClick() }
        }

    /**
     * Vertical list for the contract-member rows that setContractMembers supplies through
     * screenAdapter.
     */
    private fun configureContractMembersRecycler() =
        tradeData.contractMembersRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = screenAdapter
        }

    /**
     * Hides the RIGHT_FIRST icon, which on builder, builderCompany and gp is also the icon wired
     * to the clear action in initClicks.
     */
    private fun CellViewV2.hideError() {
        decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }
}
