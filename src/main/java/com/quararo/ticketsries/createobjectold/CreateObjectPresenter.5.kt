package com.quararo.ticketsries.createobjectold

import com.core.models.data.city.City
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.ticket.ries.requiredfields.createObject.mnemonics.CreateObjectRequiredFieldsValues
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.animator.StageType
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialFirstStageFactory
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialSecondStageFactory
import com.quararo.ticketsries.createobjectold.commercial.factories.CommercialThirdStageFactory
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesFirstStageFactory
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesSecondStageFactory
import com.quararo.ticketsries.createobjectold.cottages.factories.CottagesThirdStageFactory
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsFirstStageFactory
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsSecondStageFactory
import com.quararo.ticketsries.createobjectold.flats.factories.FlatsThirdStageFactory
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.factories.GarageFirstStageFactory
import com.quararo.ticketsries.createobjectold.garages.factories.GarageSecondStageFactory
import com.quararo.ticketsries.createobjectold.garages.factories.GarageThirdStageFactory
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageThirdStageUi

class CreateObjectPresenter(private val metroStationInteractor: MetroStationInteractor) :
    RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener,
    CellDelegate.Listener,
    RangeFieldDelegate.Listener {

    /**
     * Holds the required-field flags; reassigned through copy rather than mutated.
     */
    private lateinit var createObjectState: CreateObjectState

    private lateinit var createObjectUi: CreateObjectUi

    /**
     * Passed unchanged to every view update; may be null.
     */
    private var currentStageType: StageType? = null

    private var estateClass: EstateClass? = null

    /**
     * Keys shown as errors; handed to the stage factories and used to pick the scroll target.
     */
    private var fieldsWithError: List<ScreenElementKey> = emptyList()


    /**
     * Keys missing from this map leave the matching state flag as it was.
     */
    private var requiredFields: Map<CreateObjectRequiredFieldsValues, Boolean> = emptyMap()


    private lateinit var elements: List<ScreenElement>

    /**
     * Rebuilds the screen for the given stage UI and pushes it to the view. The factory is picked
     * by the concrete UI type; the garage third stage is built without fieldsWithError. Any other
     * UI type yields an empty element list.
     */
    private fun showUi(ui: CreateObjectUi, isWithBind: Boolean = false, scrollToError: Boolean = false) {
        createObjectUi = ui
        // This local list shadows the elements field, which is only updated through saveElements
        // at the end.
        val elements = when (ui) {
            is GarageFirstStageUi -> GarageFirstStageFactory(fieldsWithError).create(ui)
            is GarageSecondStageUi -> GarageSecondStageFactory(fieldsWithError).create(ui)
            is GarageThirdStageUi -> GarageThirdStageFactory().create(ui)


            is FlatsFirstStageUi -> FlatsFirstStageFactory(fieldsWithError).create(ui)
            is FlatsSecondStageUi -> FlatsSecondStageFactory(fieldsWithError).create(ui)
            is FlatsThirdStageUi -> FlatsThirdStageFactory(fieldsWithError).create(ui)

            is CottagesFirstStageUi -> CottagesFirstStageFactory(fieldsWithError).create(ui)
            is CottagesSecondStageUi -> CottagesSecondStageFactory(fieldsWithError).create(ui)
            is CottagesThirdStageUi -> CottagesThirdStageFactory(fieldsWithError).create(ui)

            is CommercialFirstStageUi -> CommercialFirstStageFactory(fieldsWithError).create(ui)
            is CommercialSecondStageUi -> CommercialSecondStageFactory(fieldsWithError).create(ui)
            is CommercialThirdStageUi -> CommercialThirdStageFactory(fieldsWithError).create(ui)
            else -> listOf()
        }.filterByRequiredFields().mapTextFieldToDoneAction()
        // First element with an error, used only when scrolling to errors is requested
        val scrollTo = elements.map { it.key }.filter {
            // The scroll target follows screen order, not error-list order: with element keys [A,
            // B, C] and fieldsWithError [C, B] the target is B.
            fieldsWithError.contains(it)
        }.run {
            // Null when scrollToError is false or no shown element carries an error, so no scroll
            // happens in either case.
            this
                    .takeIf { scrollToError && it.isNotEmpty() }
        }?.firstOrNull()
        // With bind the view gets a full update and no scroll request; the scroll target is only
        // used on the update without bind.
        if (isWithBind) {
            viewState.update(elements, currentStageType)
        } else {
            viewState.updateWithoutBind(elements, currentStageType)
            scrollTo?.run { viewState.scrollToPosition(currentStageType, this) }
        }
        // Saved after the view update, so the stored list always matches what was last sent to the
        // view.
        saveElements(elements)

    }

    /**
     * True when the interactor returns at least one metro station id for the city's id.
     */
    private fun cityHasMetroStation(city: City): Boolean {
        val metroStationIds = metroStationInteractor.getIdsByCityId(city.id)
        return metroStationIds.isNotEmpty()
    }

    /**
     * Copies required flags from requiredFields into createObjectState for the current estate
     * class. A flag is only overwritten when its key is present, so absent keys keep the previous
     * value rather than resetting to false. A null or unlisted estate class changes nothing.
     * createObjectState must already be initialised, or the lateinit access throws.
     */
    private fun addRequiredToField() {
        when (estateClass) {
//Гаражи
            EstateClass.GARAGES -> {
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE
                    )
                ) {
                    // The elvis fallback never applies after the containsKey check, since the map
                    // values are non-null Booleans.
                    createObjectState = createObjectState.copy(

                            longitude = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_GARAGE]
                                    ?: false
                    )
                }
            }
//Коттеджи
            EstateClass.COTTAGES -> {
                // Each copy starts from the result of the previous one, so several flags can be
                // set in one pass without losing earlier ones.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            longitude = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COTTAGES]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.APARTAMENT_NUM
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            apartmentNumbers = requiredFields[CreateObjectRequiredFieldsValues.APARTAMENT_NUM]
                                    ?: false
                    )
                }
            }
//Коммерческие
            EstateClass.COMMERCIAL -> {
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL
                    )
                ) {
                    // Commercial and flats feed the same cadastralNumber flag from different keys;
                    // only the key of the current estate class takes effect.
                    createObjectState = createObjectState.copy(

                            cadastralNumber = requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_COMMERCIAL]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            longitude = requiredFields[CreateObjectRequiredFieldsValues.LONGITUDE_COMMERCIAL]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.LAYOUT
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            layoutValue = requiredFields[CreateObjectRequiredFieldsValues.LAYOUT]
                                    ?: false
                    )
                }
            }
//Квартиры
            EstateClass.FLATS -> {
                // Flats keep separate flags for the secondary and shared variants of living,
                // kitchen and total area.
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            areaLivingSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SECONDARY]
                                    ?: false
                    )

                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            areaLivingShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_LIVING_SHARED]
                                    ?: false
                    )
                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            areaKitchenShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SHARED]
                                    ?: false
                    )
                }

                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            areaKitchenSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_KITCHEN_SECONDARY]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(
                            areaTotalSecondary = requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SECONDARY]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            areaTotalShared = requiredFields[CreateObjectRequiredFieldsValues.AREA_TOTAL_SHARED]
                                    ?: false
                    )
                }
                if (requiredFields.containsKey(
                            CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY
                    )
                ) {
                    createObjectState = createObjectState.copy(

                            cadastralNumber = requiredFields[CreateObjectRequiredFieldsValues.CADASTRAL_NUMBER_SECONDARY]
                                    ?: false
                    )

                }
            }
        }
    }
}
