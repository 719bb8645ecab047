/*
 * A modal dialog for editing the developer part of a deal: seven selectable cells, three text
 * fields, a save button and an alert. Every click and text change goes to the presenter, which
 * drives the screen back through the view methods here. Those methods fill values, flag errors,
 * hide clear icons, open selectors and pickers, and switch between content, progress and
 * placeholder. showError removes the top-bar items. The two value setters bring back the content,
 * the save button and the Clear button. The binding is built from requireView(), so no view method
 * may run before the view exists.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.dialogs.picker.showDatePickerDialog
import com.veltario.coreandroid.fragment.setDropFocusOnEditorAction
import com.veltario.coreandroid.sheets.showSingleSelectOptionsSheet
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.showError
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.remuneration.developer.DeveloperUi
import com.quararo.ticketsries.databinding.FragmentDealWithDeveloperBinding
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.enum_.DealWithDeveloper
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.enum_.PurposeOfThePurchase
import java.util.Date

class DealWithDeveloperFragment : BaseMvpDialogFragment(), DealWithDeveloperView {

    /**
     * Assigned by the generated binder before use; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: DealWithDeveloperPresenter

    /**
     * Called by the generated binder when it needs a presenter instance; the instance comes from
     * the fragment's scope.
     */
    fun providePresenter(): DealWithDeveloperPresenter =
        scope.getInstance(DealWithDeveloperPresenter::class.java)

    /**
     * Built from requireView(), so the first access must come after onCreateView has returned a
     * view.
     */
    private val binding by bind.stuff { FragmentDealWithDeveloperBinding.bind(requireView()) }

    /**
     * These are the four views the switcher moves between. showLoader and showError pass one of
     * them to display(), while the value setters pass contentScroll and save together to
     * displayViews().
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                binding.contentScroll,
                binding.progress,
                binding.placeholder,
                binding.save
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.ModalTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_deal_with_developer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two cells use a plain listener. The other cells and save go through onClick below,
        // which drops repeat taps within two seconds.
        binding.estateType.setOnClickListener { presenter.onEstateTypeClick() }
        binding.purposePurchase.setOnClickListener { presenter.onPurposePurchaseClick() }
        binding.developer.onClick { presenter.onDeveloperClick() }
        binding.cottageVillage.onClick { presenter.onCottageVillageClick() }
        binding.dateMainContract.onClick { presenter.onDateMainContractClick() }
        binding.settlementDateWithDeveloper.onClick { presenter.onSettlementDateWithDeveloperClick() }
        binding.registrationEndDate.onClick { presenter.onRegistrationEndDateClick() }
        binding.save.onClick { presenter.onSaveClick() }

        // Runs after the click wiring. Each helper reads binding, so none of them may run before
        // the view has been created.
        initializationClearItemIcon()
        initializationTextFields()
        configurationTopBar()
    }

    private fun initializationClearItemIcon() {
        // The RIGHT_FIRST icon slot of each cell works as its clear button. setValue shows it with
        // a close drawable when a value is present, and the clear*Icon methods hide it again.
        binding.estateType.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearEstateTypeClick() }
        }
        binding.purposePurchase.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearPurposePurchaseClick() }
        }
        binding.developer.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearDeveloperClick() }
        }
        binding.cottageVillage.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearCottageVillageClick() }
        }
        binding.dateMainContract.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearDateMainContractClick() }
        }
        binding.settlementDateWithDeveloper.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearSettlementDateWithDeveloperClick() }
        }
        binding.registrationEndDate.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setOnClickListener { presenter.onClearRegistrationEndDateClick() }
        }
    }

    private fun initializationTextFields() {
        // The whole current text is passed on as a String after every edit. Validation and storage
        // are left to the presenter.
        binding.mainContractNumber.setOnAfterTextChangedListener { text ->
            presenter.afterMainContractNumberChanged(text.toString())
        }
        binding.costUnderContract.setOnAfterTextChangedListener { text ->
            presenter.afterCostUnderContractChanged(text.toString())
        }
        binding.actualCostValue.setOnAfterTextChangedListener { text ->
            presenter.afterActualCostValueChanged(text.toString())
        }

        // Only the last of the three fields is given the focus drop on its editor action.
        setDropFocusOnEditorAction(binding.actualCostValue)
    }

    /**
     * This is called again from both value setters, because showError empties the top bar.
     */
    private fun configurationTopBar() {
        binding.topBar.setItems(
            TopBarItem.TextButtonRes(
                textRes = R.string.shared_clear,
                onClickListener = { presenter.onClearClick() }
            )
        )
        binding.topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    override fun onResume() {
        super.onResume()

        // Focus is dropped each time the dialog resumes, so no field keeps it when the user
        // returns.
        dropFocus()
    }

    override fun showErrorEstateType() {
        binding.estateType.showError()
    }

    override fun showErrorPurposePurchase() {
        binding.purposePurchase.showError()
    }

    override fun showErrorDeveloper() {
        binding.developer.showError()
    }

    override fun showErrorCottageVillage() {
        binding.cottageVillage.showError()
    }

    override fun showErrorDateMainContract() {
        binding.dateMainContract.showError()
    }

    override fun showErrorSettlementDateWithDeveloper() {
        binding.settlementDateWithDeveloper.showError()
    }

    override fun showErrorRegistrationEndDate() {
        binding.registrationEndDate.showError()
    }

    /**
     * Text fields use setHasError(true), which has matching clear methods below. The cells use
     * showError(), which has no clearing counterpart in this class.
     */
    override fun showErrorMainContractNumber() {
        binding.mainContractNumber.setHasError(true)
    }

    override fun showErrorCostUnderContract() {
        binding.costUnderContract.setHasError(true)
    }

    override fun showErrorActualCostValue() {
        binding.actualCostValue.setHasError(true)
    }

    override fun clearErrorMainContractNumber() {
        binding.mainContractNumber.setHasError(false)
    }

    override fun clearErrorCostUnderContract() {
        binding.costUnderContract.setHasError(false)
    }

    override fun clearErrorActualCostValue() {
        binding.actualCostValue.setHasError(false)
    }

    override fun clearFocus() {
        dropFocus()
    }

    override fun showError(error: Throwable) {
        // Calling setItems with no arguments removes the Clear button; it comes back only through
        // configurationTopBar.
        binding.topBar.setItems()
        viewSwitcher.display(binding.placeholder)

        // The presenter is passed as the placeholder listener in both branches. Only the
        // placeholder kind differs: network failures get NetworkError, and every other throwable
        // gets ServiceError.
        if (error.isNetworkError()) {
            binding.placeholder.fill(
                PlaceholderUiData.NetworkError(
                    listener = presenter
                )
            )
        } else {
            binding.placeholder.fill(
                PlaceholderUiData.ServiceError(
                    listener = presenter
                )
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        // The save button is hidden while any non-Empty alert is shown. It reappears only when an
        // AlertUi.Empty arrives.
        binding.save.setGone(ui !is AlertUi.Empty)
        binding.alert.fill(ui)
    }

    override fun setDeveloperValue(developerUi: DeveloperUi) {
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        configurationTopBar()

        // A null name leaves the cell in its empty look. Otherwise its stringRes is resolved to
        // display text.
        binding.estateType.setValue(developerUi.estateTypeName?.let { getString(it.stringRes) })
        binding.purposePurchase.setValue(developerUi.purposePurchaseName?.let { getString(it.stringRes) })
        binding.developer.setValue(developerUi.nameDeveloper)
        binding.cottageVillage.setValue(developerUi.nameCottageVillage)
        binding.dateMainContract.setValue(developerUi.dateMainContract)
        binding.settlementDateWithDeveloper.setValue(developerUi.settlementDateWithDeveloper)
        binding.registrationEndDate.setValue(developerUi.registrationEndDate)
    }

    /**
     * This only writes the text fields. The selectable cells are left to setDeveloperValue.
     */
    override fun setDeveloperTextValue(developerUi: DeveloperUi) {
        viewSwitcher.displayViews(binding.contentScroll, binding.save)
        configurationTopBar()

        binding.mainContractNumber.setText(developerUi.mainContractNumber)
        binding.costUnderContract.setText(developerUi.costUnderContract)
        binding.actualCostValue.setText(developerUi.actualCostValue)
    }

    /**
     * A null or blank value, for example "" or "  ", disables the second line and shows the label
     * in Subhead style. Any other value shrinks the label to Tiny_Secondary, shows the value in
     * Subhead and makes the close icon visible and clickable. The blank branch leaves the icon as
     * it was, so hiding it is up to the clear*Icon methods.
     */
    private fun CellViewV2.setValue(value: String?) {
        if (value.isNullOrBlank()) {
            setTextSecondEnabled(false)
            decorateTextFirst {
                setTextAppearance(R.style.Subhead)
            }
        } else {
            decorateTextFirst {
                setTextAppearance(R.style.Tiny_Secondary)
            }
            setTextSecondEnabled(true) {
                setTextAppearance(R.style.Subhead)
                setText(value)
            }
            decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
                setVisible(true)
                setClickable(true)
                setDrawable(R.drawable.ic_close, ColorDesc.iconNormal)
            }
        }
    }

    override fun clearEstateTypeIcon() {
        binding.estateType.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearPurposePurchaseIcon() {
        binding.purposePurchase.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    /**
     * Clearing the developer also hides the cottage-village clear icon.
     */
    override fun clearDeveloperIcon() {
        binding.developer.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
        binding.cottageVillage.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearCottageVillageIcon() {
        binding.cottageVillage.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearDateMainContractIcon() {
        binding.dateMainContract.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    /**
     * Resets all three text fields to empty strings.
     */
    override fun clearDeveloperTextValue() {
        binding.mainContractNumber.setText("")
        binding.costUnderContract.setText("")
        binding.actualCostValue.setText("")
    }

    override fun clearSettlementDateWithDeveloperIcon() {
        binding.settlementDateWithDeveloper.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun clearRegistrationEndDateIcon() {
        binding.registrationEndDate.decorateItemIcon(CellV2ItemPlace.RIGHT_FIRST) {
            setVisible(false)
        }
    }

    override fun showEstateTypeDialogSelector(estateTypeName: String?) {
        // The sheet offers four estate types. LAND is preselected when estateTypeName is null or
        // when DealWithDeveloper.get returns null for it.
        val options = arrayListOf(
            DealWithDeveloper.LAND,
            DealWithDeveloper.LANDHOUSE,
            DealWithDeveloper.TOWNHOUSE,
            DealWithDeveloper.CONTRACT
        )

        // The picked option goes straight to the presenter. The displayed value changes only when
        // the presenter calls setDeveloperValue again.
        showSingleSelectOptionsSheet(
            title = R.string.shared_estate_type,
            options = options,
            selected = estateTypeName?.let { DealWithDeveloper.get(it) }
                ?: DealWithDeveloper.LAND,
            onSuccess = { item -> presenter.onEstateTypeSelected(item) }
        )
    }

    /**
     * NOT_SELECTED is listed as a real option, and it is also the fallback selection when the
     * current name is null or not recognized.
     */
    override fun showPurposePurchaseDialogSelector(purposePurchaseName: String?) {
        val options = arrayListOf(
            PurposeOfThePurchase.NOT_SELECTED,
            PurposeOfThePurchase.FOR_LIVING,
            PurposeOfThePurchase.FOR_RENT,
            PurposeOfThePurchase.FOR_RESALE
        )

        showSingleSelectOptionsSheet(
            title = R.string.shared_purpose_of_the_purchase,
            options = options,
            selected = purposePurchaseName?.let { PurposeOfThePurchase.get(it) }
                ?: PurposeOfThePurchase.NOT_SELECTED,
            onSuccess = { item -> presenter.onPurposePurchaseSelected(item) }
        )
    }

    /**
     * The progress view is shown through display(), the same call that showError uses for the
     * placeholder.
     */
    override fun showLoader() {
        viewSwitcher.display(binding.progress)
    }

    override fun showDatePicker(selectedDate: Date?) {
        // With no date chosen yet the picker opens on today.
        showDatePickerDialog(date = selectedDate ?: Date())
    }

    // Ignores clicks that come within [delay] milliseconds of the last handled one
    private inline fun View.onClick(delay: Long = 2000L, crossinline action: () -> Unit) {
        // Each call creates its own listener with its own timestamp, so the two-second window
        // applies to each view separately.
        setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                // Example: a click handled at 10 000 ms drops a tap at 11 500 ms, since 1 500 < 2
                // 000. A tap at 12 100 ms runs, since 2 100 ≥ 2 000.
                if (SystemClock.elapsedRealtime() - mLastClickTime < delay) {
                    return
                }
                // Dropped taps return before this line, so the window always counts from the last
                // handled click, not the last attempt.
                mLastClickTime = SystemClock.elapsedRealtime()
                action()
            }
        })
    }
}
