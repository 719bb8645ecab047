/*
 * Hosts the mortgage filter form: a city, estate type and special programs cells, four numeric
 * fields and a button that shows the found programs count. User input goes to
 * MortgageFilterPresenter, and the presenter calls back through the MortgageFilterView methods to
 * rewrite fields, subtitles and the button. Launch flags and the filter id arrive as Bundle
 * arguments written by applyArguments, and some are bound into the Toothpick scope the presenter
 * is built from. Field listeners and the scroll touch listener are attached in onResume, and the
 * touch listener is removed in onPause, while onStop saves the filter.
 */
package com.quararo.mortgageui.filter

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.mortgage.filter.MortgageFilterField
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.text.NumberFormatTextWatcherV3
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.sheets.showMultiSelectOptionsSheetCommon
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setValue
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setMonkeyOnClickListener
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.text.field.TextFieldView
import com.veltario.uikit.topbar.TopBarItem
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.di.FromTicket
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageStatus
import java.text.NumberFormat
import toothpick.config.Module

/**
 * @param fromTicket вызван ли фрагмент с экрана онлайн страхования.
 * @param fromObject вызван ли фрагмент с карточки объекта
 * @param fromPrograms вызван ли фрагмент с экрана программ
 * @param fromMain вызван ли фрагмент с главного экрана ипотеки
 */
abstract class BaseMortgageFilterFragment : BaseMvpFragment(), MortgageFilterView {
    /**
     * Assigned by the presenters binder before any view callback uses it, so touching it earlier
     * throws an uninitialized lateinit error.
     */
    lateinit var presenter: MortgageFilterPresenter

    private val fromObject: Boolean by arg("FROM_OBJECT")

    private val fromTicket: Boolean by arg("FROM_TICKET")

    private val fromPrograms: Boolean by arg("FROM_PROGRAMS")

    private val fromMain: Boolean by arg("FROM_MAIN")

    /**
     * Read from the "FILTER_ID" key, which applyArguments always writes because Arguments has no
     * default for it.
     */
    private val filterId: Long by arg("FILTER_ID")

    private val rootLayout: ViewGroup by bind(R.id.baseMortgageRootLayout)

    private val scrollView: NestedScrollView by bind(R.id.scroll_container)

    protected val toolbar: TopBarView by bind(R.id.toolbar)

    private val programsFoundButton: ButtonView by bind(R.id.show_programs_button)

    private val estateTypeView: CellViewV2 by bind(R.id.estateType)

    private val socialProgramsView: CellViewV2 by bind(R.id.socialProgram)

    private val cityView: CellViewV2 by bind(R.id.city_view)

    private val costView: TextFieldView by bind(R.id.mortgageFilterCost)

    private val creditTermView: TextFieldView by bind(R.id.creditTerm)

    private val creditSumTextField: TextFieldView by bind(R.id.creditSum)

    private val initialSumTextField: TextFieldView by bind(R.id.initialSum)

    /**
     * Set by each subclass; onViewCreated hides the city cell when it is false.
     */
    abstract val showCitySelector: Boolean

    private var estateTypesDialog: AlertDialog? = null

    private var incomeProofsDialog: AlertDialog? = null

    private var socialProgramsDialog: AlertDialog? = null

    private var mortgageExperiencesDialog: AlertDialog? = null

    /**
     * Only three arguments reach the scope, each wrapped and told apart by qualifier:
     * MortgageStatus carries fromObject, FromTicket carries fromTicket and MortgageFilterId
     * carries filterId; fromPrograms and fromMain stay in the fragment.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(MortgageStatus::class.java)
                    .toInstance(PrimitiveWrapper(fromObject))
                bind(PrimitiveWrapper::class.java)
                    .withName(FromTicket::class.java)
                    .toInstance(PrimitiveWrapper(fromTicket))
                bind(PrimitiveWrapper::class.java)
                    .withName(MortgageFilterId::class.java)
                    .toInstance(PrimitiveWrapper(filterId))
            }
        )
    }

    /**
     * Resolves the presenter from the injector's scope, so it receives the wrapped arguments bound
     * above.
     */
    fun providePresenter(): MortgageFilterPresenter {
        return scope.getInstance(MortgageFilterPresenter::class.java)
    }

    /**
     * Each selector cell gets two handlers: a tap on the cell opens its chooser through the
     * presenter, and the right-first icon clears that choice.
     */
    private fun initViews() {
        cityView.setMonkeyOnClickListener {
            presenter.onCityClick()
        }
        cityView.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearCityClick()
            }
        }
        estateTypeView.setMonkeyOnClickListener {
            presenter.onEstateTypeClick()
        }
        estateTypeView.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearEstateTypeClick()
            }
        }
        socialProgramsView.setMonkeyOnClickListener {
            presenter.onSocialProgramClick()
        }
        socialProgramsView.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener {
                presenter.onClearSocialProgramClick()
            }
        }
        // fromPrograms is passed so the presenter can tell which screen opened the form.
        programsFoundButton.setMonkeyOnClickListener {
            presenter.onShowProgramsClick(fromPrograms)
        }
        configureToolbar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_mortgage_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        presenter.onViewCreated()
        // Runs after presenter.onViewCreated, so the subclass flag decides the city cell's
        // visibility even when the presenter has just filled it.
        cityView.setGone(!showCitySelector)
    }

    override fun onResume() {
        super.onResume()
        rootLayout.requestFocus()
        // Returning false leaves the gesture to the scroll view, so scrolling still works while
        // focus moves to the root and the keyboard closes.
        scrollView.setOnTouchListener(
            object : View.OnTouchListener {
                // Limits keyboard hiding to once per gesture: set on the first DOWN or MOVE,
                // cleared on UP or CANCEL.
                private var handled = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    when {
                        !handled && (
                            action == MotionEvent.ACTION_DOWN ||
                                action == MotionEvent.ACTION_MOVE
                            ) -> {
                            rootLayout.requestFocus()
                            scrollView.hideSoftKeyboard()
                            handled = true
                        }
                        action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> handled = false
                    }
                    return false
                }
            }
        )

        // The presenter listener is installed inside the lambda handed to the number-format
        // watcher, so it is attached only when that watcher invokes the lambda; the formatter uses
        // the default locale's NumberFormat.
        costView.setExtraTextWatcher(
            NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                costView.setOnAfterTextChangedListener { editable ->
                    presenter.onChangeCost(editable.toString())
                }
            }
        )
        initialSumTextField.setExtraTextWatcher(
            NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                initialSumTextField.setOnAfterTextChangedListener { editable ->
                    presenter.onChangeInitialSum(editable.toString())
                }
            }
        )
        creditSumTextField.setExtraTextWatcher(
            NumberFormatTextWatcherV3(NumberFormat.getInstance()) {
                creditSumTextField.setOnAfterTextChangedListener { editable ->
                    presenter.onChangeCreditSum(editable.toString())
                }
            }
        )
        // The term field gets no formatter, and its listener is attached directly.
        creditTermView.setOnAfterTextChangedListener { editable ->
            presenter.onChangeCreditTerm(editable.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, which sets a new touch listener on every resume.
        scrollView.setOnTouchListener(null)
    }

    override fun onStop() {
        // Saves before super.onStop, while the presenter still holds the current field values; the
        // safe-call dismissals then skip any dialog that is null.
        presenter.saveFilter()
        super.onStop()
        incomeProofsDialog?.dismiss()
        mortgageExperiencesDialog?.dismiss()
        socialProgramsDialog?.dismiss()
        estateTypesDialog?.dismiss()
    }

    override fun updateTermMax(term: Long) {
        creditTermView.setText(term.toString())
    }

    private fun configureToolbar() {
        toolbar.setItems(
            TopBarItem.TextButtonRes(R.string.shared_clear) { presenter.onFilterClearClick() }
        )
        // The back arrow appears only when the form was opened from the programs screen or the
        // main mortgage screen.
        if (fromPrograms || fromMain) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios)
            toolbar.setOnNavigationClickListener { presenter.onClickNavigationIcon() }
        }
    }

    override fun changeCost(mortgageCalculator: MortgageFilter) {
        costView.setText(mortgageCalculator.cost.toString())
    }

    override fun changeWorkExperienceSubtitle(subtitle: String, isDefault: Boolean) {
    }

    override fun changeBankSubtitle(count: Int) {
    }

    /**
     * Called before each sheet opens, so no field stays focused and the keyboard is hidden under
     * the sheet.
     */
    private fun clearFocus() {
        requireView().clearFocus()
        requireView().hideSoftKeyboard()
    }

    override fun showSocialProgramsDialog(
        all: List<SpecialProgram>,
        selectedPrograms: List<SpecialProgram>
    ) {
        clearFocus()
        // The sheet works on titles alone, and the result is mapped back by title: with all = [A,
        // B, C] and "B" chosen, only program B is sent; programs that share a title are selected
        // or dropped together.
        showMultiSelectOptionsSheetCommon(
            title = R.string.mortgage_special_programs,
            options = all.map { it.title },
            selected = selectedPrograms.map { it.title }
        ) { value ->
            val programs = all.filter { value.contains(it.title) }
            presenter.onChangeSocialPrograms(programs)
        }
    }

    override fun showEstateTypesDialog(
        selectedItems: MortgageEstateType,
    ) {
        clearFocus()
        // Offers every MortgageEstateType constant, in declaration order.
        showSingleSelectOptionsSheet(
            title = R.string.shared_estate_type,
            options = enumValues<MortgageEstateType>().toList(),
            selected = selectedItems
        ) { value ->
            presenter.onChangeEstateType(value)
        }
    }

    override fun changeEstateTypeSubtitle(subtitle: String, isDefault: Boolean) {
        estateTypeView.setValue(subtitle, isDefault)
    }

    override fun changeSocialProgramSubtitle(subtitle: String?, isDefault: Boolean) {
        socialProgramsView.setValue(subtitle, isDefault)
    }

    override fun showCurrentCity(city: String, isCurrent: Boolean) {
        cityView.setValue(city, isCurrent)
    }

    override fun showLoadingProgramsCount() {
        programsFoundButton.setLoading(isLoading = true)
    }

    override fun hideLoadingProgramsCount(title: String) {
        programsFoundButton.setText(title)
        programsFoundButton.setLoading(isLoading = false)
    }

    /**
     * The paired changeStateRefresh calls surround the programmatic setText writes, which can
     * reach the presenter's onChange handlers through the listeners attached in onResume.
     */
    override fun updateCalculatorValues(mortgageCalculator: MortgageFilter) {
        presenter.changeStateRefresh()
        costView.setText(mortgageCalculator.cost.toString())
        initialSumTextField.setText(mortgageCalculator.initialSum.toString())
        creditTermView.setText(mortgageCalculator.creditTerm.toString())
        creditSumTextField.setText(mortgageCalculator.creditSum.toString())
        presenter.changeStateRefresh()
    }

    override fun changedCost(value: MortgageFilterField, cost: Long, isNeedRefresh: Boolean) {
        presenter.changeStateRefresh()
        costView.setText(cost.toString())
        creditSumTextField.setText(value.creditSum.toString())
        initialSumTextField.setText(value.initialSum.toString())
        // The percent string is the formatted resource followed by a literal "%": initialPercent
        // 20 is passed as "20" and then "%" is appended.
        initialSumTextField.setHelperText(resources.getString(R.string.shared_in_percent, value.initialPercent.toString()) + "%")
        presenter.changeStateRefresh()
    }

    override fun changedInitialSum(value: MortgageFilterField, isNeedRefresh: Boolean) {
        presenter.changeStateRefresh()
        initialSumTextField.setText(value.initialSum.toString())
        creditSumTextField.setText(value.creditSum.toString())
        initialSumTextField.setHelperText(resources.getString(R.string.shared_in_percent, value.initialPercent.toString()) + "%")
        presenter.changeStateRefresh()
    }

    /**
     * Rewrites only the initial sum and its helper text and leaves the credit sum field as it is.
     */
    override fun changedCreditSum(value: MortgageFilterField, isNeedRefresh: Boolean) {
        presenter.changeStateRefresh()
        initialSumTextField.setText(value.initialSum.toString())
        initialSumTextField.setHelperText(resources.getString(R.string.shared_in_percent, value.initialPercent.toString()) + "%")
        presenter.changeStateRefresh()
    }

    override fun showCurrency(symbol: String?) {
        // A null symbol becomes an empty string, so the placeholders are still formatted.
        val currencySymbol = symbol ?: ""
        costView.setPlaceholderText(getString(R.string.mortgage_estate_cost, currencySymbol))
        creditSumTextField.setPlaceholderText(getString(R.string.insurance_ticket_credit_sum, currencySymbol))
        initialSumTextField.setPlaceholderText(getString(R.string.mortgage_started_payment, currencySymbol))
    }

    override fun changeSearchProgramsButtonVisibility(visible: Boolean) {
        // Uses setVisible, while the social programs cell below is hidden with setGone.
        programsFoundButton.setVisible(visible)
    }

    override fun setSocialProgramsVisible(visible: Boolean) {
        socialProgramsView.setGone(!visible)
    }

    companion object {
        /**
         * The keys must match the arg delegates at the top of the class, or those properties read
         * the wrong entries.
         */
        fun applyArguments(bundle: Bundle, arguments: Arguments): Bundle {
            bundle.putBoolean("FROM_OBJECT", arguments.fromObject)
            bundle.putBoolean("FROM_TICKET", arguments.fromTicket)
            bundle.putBoolean("FROM_PROGRAMS", arguments.fromPrograms)
            bundle.putBoolean("FROM_MAIN", arguments.fromMain)
            bundle.putLong("FILTER_ID", arguments.filterId)
            return bundle
        }
    }

    data class Arguments(
        val fromObject: Boolean = false,
        val fromTicket: Boolean = false,
        val fromPrograms: Boolean = false,
        val fromMain: Boolean = false,
        val filterId: Long
    )

}
