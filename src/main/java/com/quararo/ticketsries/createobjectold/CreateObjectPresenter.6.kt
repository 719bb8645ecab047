package com.quararo.ticketsries.createobjectold

import android.view.inputmethod.EditorInfo
import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.street.Street
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.date.offset
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi
import com.fenritro.screens.address.city.CityParams
import com.fenritro.screens.address.district.DistrictParams
import com.fenritro.screens.address.street.StreetParams
import com.fenritro.selector.SelectorScreen
import java.util.Date

/**
 * Presenter for the staged create-object form, shown one stage at a time (address, information,
 * characteristics). It handles events from the form's cell, text, date, range and switcher
 * delegates.
 */
class CreateObjectPresenter(dialogRouter: DialogRouter,
                            resourceManager: ResourceManager,
                            private val cityInteractor: CityInteractor,
                            private val districtInteractor: DistrictInteractor) :
    RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener, TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener, TextFieldDateDelegate.Listener,
    CellDelegate.Listener, RangeFieldDelegate.Listener {

    companion object {
        /**
         * Evaluated once, when the companion is first initialised, so every presenter created
         * later in the process shares the same default date.
         */
        private val DEFAULT_DATE = Date().offset(30, 6)
    }

    internal lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi

    private val dialogRouter = dialogRouter

    private val resourceManager = resourceManager

    private var currentStageType: StageType? = null
    private var tenantAction: TenantAction? = null
    private var estateClass: EstateClass
    private val defaultCity: City

    private var elements: MutableMap<Int, ScreenElementKey>
    private var requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean>

    /**
     * Removes elements from a copy of the list; the input list is left as is. A field is kept or
     * dropped only by whether its key is present in requiredFields; the Boolean value is never
     * read. Stage types not listed here come back unchanged.
     */
    private fun filterByRequiredFields(list: List<ScreenElement>): List<ScreenElement> {
        return list.toMutableList().apply {
            when (val stage = createObjectUi) {
                is FlatsFirstStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY)) {
                        removeByKey(FlatKeys.CadastralNumberKey)
                    }
                }
                is FlatsSecondStageUi -> {
                    // The flat counts as secondary only when its shared property key equals the
                    // FLATS key.
                    val isSecondary = createObjectState.sharedPropertyKey == SharedPropertyType.FLATS.key
                    // For a secondary flat without the SECONDARY key, the field is always removed.
                    // Otherwise it is removed only when the object is shared and the SHARED key is
                    // absent. Example: a shared, non-secondary flat whose map holds only
                    // AREA_LIVING_SECONDARY loses the living area field.
                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaLivingKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaLivingKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaKitchenKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaKitchenKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.BALCONY_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.BALCONY_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.BalconyKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.BalconyKey)
                    }

                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY)
                            || !isSecondary) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.AreaKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.AreaKey)
                    }
                }
                is FlatsThirdStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.PHOTOGRAPHING)) {
                        removeByKey(FlatKeys.PhotographingSwitcherKey)
                    }
                    if (requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_SECONDARY)) {
                        if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_SECONDARY)) {
                            if (createObjectState.isShared) {
                                removeByKey(FlatKeys.TradeInSpaceKey)
                                removeByKey(FlatKeys.TradeInKey)
                            }
                        }
                    } else {
                        removeByKey(FlatKeys.TradeInSpaceKey)
                        removeByKey(FlatKeys.TradeInKey)
                    }
                }
                is CommercialFirstStageUi -> {
                    // A land commercial object keeps the cadastral number field even without the
                    // key.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL)
                            && stage.estateType != EstateType.LAND_COMMERCIAL) {
                        removeByKey(CommercialKeys.CadastralNumberKey)
                    }
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL)) {
                        removeByKey(CommercialKeys.CoordinatesKey)
                    }
                }
                is CommercialThirdStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_OFFICES)) {
                        removeByKey(CommercialKeys.TradeInSpaceKey)
                        removeByKey(CommercialKeys.TradeInKey)
                    }
                }
                is GarageFirstStageUi -> {
                    // Coordinates are kept only when both the latitude and the longitude keys are
                    // present. If either is missing, the field is removed.
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LATITUDE_GARAGE)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE)) {
                        removeByKey(GarageKeys.CoordinatesKey)
                    }
                }
                is CottagesFirstStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.LATITUDE_COTTAGES)
                            || !requiredFields.containsKey(CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES)) {
                        removeByKey(CottageKeys.CoordinatesKey)
                    }
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.APARTAMENT_NUM)) {
                        removeByKey(CottageKeys.FlatNumberKey)
                    }
                }
                is CottagesThirdStageUi -> {
                    if (!requiredFields.containsKey(CreateObjectRequiredFieldsValues.TRADE_IN_COTTAGES)) {
                        removeByKey(CottageKeys.TradeInSpaceKey)
                        removeByKey(CottageKeys.TradeInKey)
                    }
                }
            }
        }.toList()
    }

    /**
     * Every text field gets the Done IME action, so the keyboard shows Done instead of moving on
     * to the next field. Other elements pass through unchanged.
     */
    private fun mapTextFieldToDoneAction(list: List<ScreenElement>): List<ScreenElement> {
        return list.map {
            when (it) {
                is TextFieldElement -> it.copy(imeOptions = EditorInfo.IME_ACTION_DONE)
                else -> it
            }
        }
    }

    /**
     * Records each element's key under its position in the list. Elements with a null key are
     * skipped, so whatever was stored earlier at that index stays. Entries beyond the new list's
     * size are not cleared.
     */
    private fun saveElements(list: List<ScreenElement>) {
        val size = list.size
        for (index in 0 until size) {
            val elementKey = list[index].key ?: continue
            elements[index] = elementKey
        }
    }

    /**
     * Replaces any earlier state with a fresh one holding defaultCity, the current tenantAction
     * and DEFAULT_DATE. Every estate class currently starts from the same values.
     */
    private fun applyDefaultState() {
        createObjectState = when (estateClass) {
            EstateClass.COMMERCIAL -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    date = DEFAULT_DATE
            )
            EstateClass.GARAGES -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    date = DEFAULT_DATE
            )
            EstateClass.COTTAGES -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    date = DEFAULT_DATE
            )
            else -> CreateObjectState(
                    city = defaultCity,
                    tenantAction = tenantAction,
                    date = DEFAULT_DATE
            )
        }
    }

    /**
     * The step number is passed as the string "1", together with the stage title, into the
     * shared_steps format.
     */
    private fun showFirstStage(isNext: Boolean) {
        currentStageType = StageType.FIRST
        showState(true)
        viewState.showFirstStage(isNext, resourceManager
                .getString(R.string.shared_steps, "1", resourceManager.getString(R.string.shared_address)))
    }

    internal fun showSecondStage(isNext: Boolean) {
        currentStageType = StageType.SECOND
        showState(true)
        viewState.showSecondStage(isNext, resourceManager
                .getString(R.string.shared_steps, "2", resourceManager.getString(R.string.create_object_information)))
    }

    private fun showThirdStage() {
        currentStageType = StageType.THIRD
        showState(true)
        viewState.showThirdStage(resourceManager
                .getString(R.string.shared_steps, "3", resourceManager.getString(R.string.shared_characteristics)))
    }

    private fun onEstateTypeClick(elementKey: ScreenElementKey) {
        val estateTypes = EstateType.getByEstateClass(estateClass = estateClass,
                residentialFilter = false, extendedList = true)

        viewState.showSingleSelectorByType(CreateObjectSheetTypes.EstateType, elementKey,
                estateTypes, createObjectState.estateType ?: getDefaultEstateType())
        viewState.clearFocus()
    }

    /**
     * Any UI that is not a first stage falls back to FLAT.
     */
    private fun getDefaultEstateType(): EstateType {
        return when (createObjectUi) {
            is GarageFirstStageUi -> EstateType.GARAGE_TYPE
            is FlatsFirstStageUi -> EstateType.FLAT
            is CottagesFirstStageUi -> EstateType.LAND_COTTAGES
            is CommercialFirstStageUi -> EstateType.OFFICE
            else -> return EstateType.FLAT
        }
    }

    private fun onCityClick() {
        dialogRouter.forward(SelectorScreen(CityParams(
                params = listOf(createObjectState.city.id),
                callback = getResultCodeByListener(onCitySelected)
        )))
    }

    private val onCitySelected = ResultListener { id: Long -> onCitySelected(id) }

    private fun onCitySelected(id: Long) {
        // Selecting the city that is already set skips the lookup and the update.
        if (createObjectState.city.id != id) {
            updateCity(cityInteractor getById id)
        }
    }

    private fun onDistrictClick() {
        // The district list is scoped to the current city. listOfNotNull passes an empty list when
        // no district has been chosen.
        dialogRouter.forward(SelectorScreen(DistrictParams(
                cityId = createObjectState.city.id,
                param = listOfNotNull(createObjectState.district?.id),
                callback = getResultCodeByListener(onDistrictSelected)
        )))
    }

    private val onDistrictSelected = ResultListener { districtId: Long -> onDistrictSelected(districtId) }

    /**
     * Unlike the city, the district is looked up and updated even when the same id is selected
     * again.
     */
    private fun onDistrictSelected(districtId: Long) {
        updateDistrict(districtInteractor getById districtId)
    }

    private fun onStreetClick() {
        // Streets are also scoped to the current city. The current street is preselected when one
        // is set.
        dialogRouter.forward(SelectorScreen(StreetParams(
                cityId = createObjectState.city.id,
                param = listOfNotNull(createObjectState.street?.id),
                callback = getResultCodeByListener(onStreetsSelected)
        )))
    }

    private val onStreetsSelected = ResultListener { street: List<Street> ->
    }
}
