package com.quararo.ticketsries.createobjectold

import android.content.Context
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.currency.getPriceTitle
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.getEstateClass
import com.core.models.mnemonics.ticket.getTenantAction
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.create.CreateObjectsInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.createobjectold.flats.FlatKeys.HouseNumberKey
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import java.util.Date

class CreateObjectPresenter(
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val context: Context,
    private val ticketInteractor: TicketInteractor,
    private val createObjectsInteractor: CreateObjectsInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val ticketId: Long,
    private val defaultCity: City
) : RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener, TextFieldDateDelegate.Listener, CellDelegate.Listener, RangeFieldDelegate.Listener {

    companion object

    /**
     * Stays 0 until a ticket is loaded.
     */
    private var ticketTypeId: Long = 0
    private var priceHint: String? = null

    private var currentStageType: StageType = StageType.FIRST
    private lateinit var tenantAction: TenantAction
    private var estateClass: EstateClass = EstateClass.FLATS
    internal lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi
    private var requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean> = emptyMap()
    private var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    private fun updateRepair(newRepair: Repairs?) {
        // Valid only while the current UI is the flats second stage. Any other UI makes the cast
        // throw ClassCastException.
        createObjectState = createObjectState.copy(
            repair = newRepair?.key
        )
        showUi(
            (createObjectUi as FlatsSecondStageUi).copy(
                repair = newRepair
            )
        )
    }

    /**
     * Показ экрана выбора даты снятия с оценки
     */
    private fun changeRemoveDate() {
        // 1138 - код результата выбора даты снятия с оценки
        ResultBroadcasters.setResultListener(1138) { result ->
            createObjectState = createObjectState.copy(
                evaluationRemoveDate = result as Date
            )
            showState(true)
            // One-shot listener: removed after the first result, so a later picker call registers
            // it again.
            ResultBroadcasters.removeResultListener(1138)
        }
        viewState.showDatePicker(
            chosenDate = createObjectState.evaluationRemoveDate,
            dateStart = Date()
        )
        viewState.clearFocus()
    }

    /**
     * Продвижение на следующий этап (с валидацией полей)
     */
    private fun forwardToSecondStage() {
        val state = createObjectState
        when {
            // Checked before the lookup branch below, so a badly formatted house number never
            // reaches the request. A null house number also fails this check, since
            // checkHouseNumberFormat returns false for null.
            state.isFlats && state.sharedPropertyKey == SharedPropertyType.FLATS.key && !checkHouseNumberFormat(
                state.houseNumber
            ) -> {
                // Replaces the list, so only the house number field is highlighted, and the format
                // dialog is shown instead of the general empty-fields one.
                fieldsWithError = mutableListOf(HouseNumberKey)
                createObjectUi.show(isWithErrors = true)
                showIncorrectHouseNumberFormatDialog()
            }
            state.isFlats && state.sharedPropertyKey == SharedPropertyType.FLATS.key -> {
                val district = state.district
                val street = state.street
                val houseNumber = state.houseNumber
                // With any of district, street or house number missing, no lookup runs and the
                // form stays on the first stage.
                if (district != null && street != null && houseNumber != null) {
                    // Either way the second stage opens once its checks pass. On failure only the
                    // auto-filled house fields are reset first.
                    getByStreetAndHouseNumber(street, houseNumber).bindSubscriptionAsync(
                        { _ ->
                            if (!hasErrorFieldsByStage()) showSecondStage(true)
                        },
                        { _ ->
                            clearAutoFillFields(state)
                            // Clears from the snapshot taken when the method started, so any
                            // change to createObjectState made while the request ran is replaced.
                            if (!hasErrorFieldsByStage()) showSecondStage(true)
                        }
                    )
                } else {
                    // Нужно только для того, чтобы показать ошибки
                    hasErrorFieldsByStage()
                }
            }
            else -> {
                if (hasErrorFieldsByStage()) return
                showSecondStage(true)
            }
        }
    }

    /**
     * Builds from the passed state, not the current createObjectState. It nulls only the fields a
     * house lookup can fill.
     */
    internal fun clearAutoFillFields(state: CreateObjectState) {
        createObjectState = state.copy(
            projectType = null,
            wallsType = null,
            floorsCount = null,
            ceilingHeight = null
        )
    }

    /**
     * Продвижение на следующий этап
     */
    private fun forwardToThirdStage() {
        if (hasErrorFieldsByStage()) return
        showThirdStage()
    }

    /**
     * Общее сообщение об ошибках в форме
     */
    private fun showEmptyFieldsDialog() {
        // Not cancelable, so it closes only through its button.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleResId = R.string.shared_empty_necessary_fields,
                positiveText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Проверка всех полей на этапе
     */
    internal fun hasErrorFieldsByStage(): Boolean {
        // Rebuilt on every call. The third stage has no required fields. Any other stage type
        // returns false before assigning, so the previous error list is kept.
        fieldsWithError = when (currentStageType) {
            StageType.FIRST -> {
                when (estateClass) {
                    EstateClass.GARAGES -> getGaragesFirstStageFieldsWithError(
                        createObjectState = createObjectState,
                        requiredFields = requiredFields
                    )
                    EstateClass.COTTAGES -> getCottagesFirstStageFieldsWithError(
                        createObjectState = createObjectState,
                        requiredFields = requiredFields
                    )
                    EstateClass.COMMERCIAL -> getCommercialFirstStageFieldsWithError(
                        createObjectState = createObjectState,
                        requiredFields = requiredFields
                    )
                    else -> getFlatsFirstStageFieldsWithError(
                        createObjectState = createObjectState,
                        isMetroHiding = cityHasMetroStation(createObjectState.city),
                        requiredFields = requiredFields
                    )
                }
            }
            StageType.SECOND -> {
                when (estateClass) {
                    EstateClass.GARAGES -> getGaragesSecondStageFieldsWithError(
                        createObjectState = createObjectState
                    )
                    EstateClass.COTTAGES -> getCottagesSecondStageFieldsWithError(
                        createObjectState = createObjectState
                    )
                    EstateClass.COMMERCIAL -> getCommercialSecondStageFieldsWithError(
                        createObjectState = createObjectState,
                        requiredFields = requiredFields
                    )
                    else -> getFlatsSecondStageFieldsWithError(
                        createObjectState = createObjectState,
                        requiredFields = requiredFields
                    )
                }
            }
            StageType.THIRD -> mutableListOf()
            else -> return false
        }
        // On errors the form is redrawn with highlights, focus is dropped and the dialog shown. A
        // true result stops the stage change in the callers.
        return if (fieldsWithError.isEmpty()) false
        else {
            createObjectUi.show(isWithErrors = true)
            viewState.clearFocus()
            showEmptyFieldsDialog()
            true
        }
    }

    /**
     * Проверка формата ввода номера дома (Цифры. Русские или латинские заглавные/строчные, через слэш /, пробел, с точкой. Далее все аналогично — корпус и строение)
     */
    private fun checkHouseNumberFormat(string: String?) =
        string?.let {
            """(\d+(?:-\d+)?)\s*(?:([A-Za-zА-Яа-я])(?:[\/\s]|\Z))?(?:(?:\/|корпус|корп|кор|к|corpus|corp|cor|c)?\.?\s?(\d+))?\s?(?:(?:stroenie|str|st|s|строение|стр|ст|с)\.?\s?(\d+))?"""
                .toRegex().matches(it)
        } ?: false


    /**
     * Загрузка тикета
     */
    private fun loadTicket() {
        ticketInteractor.getById(ticketId)
            .flatMap { ticket ->
                val id = ticket.type.id
                ticketTypeId = id
                // If the ticket name gives no tenant action, tenantAction stays uninitialized and
                // reading it throws. A missing estate class keeps FLATS.
                TicketName.get(id).getTenantAction()?.let { tenantAction = it }
                TicketName.get(id).getEstateClass()?.let { estateClass = it }
                // The saved form state is looked up by ticket type id, not by ticketId.
                createObjectsInteractor.getStateById(id)
            }
            .bindSubscriptionAsync(
                { state ->
                    createObjectState = state
                    // Order matters: the state is assigned first because updateRequiredFields
                    // reads its city, and both price hint and required fields must exist before
                    // the first stage is drawn.
                    priceHint = getPriceHint(state.city.id)
                    updateRequiredFields()
                    showFirstStage(true)
                },
                {
                    // Any error in loading the ticket or the state ends here, and the form starts
                    // from defaults with the default city's price hint.
                    applyDefaultState()
                    priceHint = getPriceHint(defaultCity.id)
                    updateRequiredFields()
                    showFirstStage(true)
                }
            )
    }

    private fun updateRequiredFields() {
        // Required fields depend on the state's city, so createObjectState must be initialized
        // before this runs.
        requiredFields = createObjectsInteractor.getRequiredFieldsByCityId(createObjectState.city.id)
        addRequiredToField()
    }

    private fun getPriceHint(cityId: Long): String =
        currencyInteractor.getByCityId(cityId).getPriceTitle(resourceManager)

    internal fun showState(isWithBind: Boolean) {
        // Each estate class and stage pair picks its own UI mapper. An unknown stage keeps the
        // current UI, which throws if none was set yet.
        createObjectUi = when (estateClass) {
            EstateClass.GARAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toGarageFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toGarageSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            EstateClass.COTTAGES -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toCottagesFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toCottagesSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            EstateClass.COMMERCIAL -> {
                when (currentStageType) {
                    StageType.FIRST -> createObjectState.toCommercialFirstStageUi(
                        defaultCity = defaultCity
                    )
                    StageType.SECOND -> createObjectState.toCommercialSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
            else -> {
                when (currentStageType) {
                    // Passes the same metro flag as the first-stage validation, so drawn fields
                    // and checked fields agree.
                    StageType.FIRST -> createObjectState.toFlatFirstStageUi(
                        defaultCity = defaultCity,
                        isMetroHiding = cityHasMetroStation(createObjectState.city)
                    )
                    StageType.SECOND -> createObjectState.toFlatSecondStageUi(
                        priceHint = priceHint
                    )
                    StageType.THIRD -> createObjectState.toThirdStageUi(context)
                    else -> createObjectUi
                }
            }
        }
        showUi(createObjectUi, isWithBind)
    }
}
