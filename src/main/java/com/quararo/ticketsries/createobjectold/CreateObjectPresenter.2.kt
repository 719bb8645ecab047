package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.models.mnemonics.Mnemonic
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.CommercialLayouts
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.FlatLayouts
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.stuffs.android.animator.StageType
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.objects.create.CreateObjectsInteractor
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi

class CreateObjectPresenter(
    private val createObjectsInteractor: CreateObjectsInteractor
) : RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener, TextFieldDateDelegate.Listener,
    CellDelegate.Listener, RangeFieldDelegate.Listener {

    /**
     * Must be assigned before any handler or saveStateToCache runs. Otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi
    private var currentStageType: StageType
    private var ticketTypeId = 0L
    private var estateClass: EstateClass
    private var fieldsWithError: MutableList<ScreenElementKey>

    private fun onEstateTypeSelected(newEstateType: EstateType) {
        createObjectState = createObjectState.copy(estate = newEstateType)
        // Only first-stage UIs carry an estate type. On any other stage the state is still
        // updated, but the current UI is shown unchanged.
        val ui = when (createObjectUi) {
            is GarageFirstStageUi -> (createObjectUi as GarageFirstStageUi).copy(
                estateType = newEstateType
            )
            is FlatsFirstStageUi -> (createObjectUi as FlatsFirstStageUi).copy(
                estateType = newEstateType
            )
            is CottagesFirstStageUi -> (createObjectUi as CottagesFirstStageUi).copy(
                estateType = newEstateType
            )
            is CommercialFirstStageUi -> (createObjectUi as CommercialFirstStageUi).copy(
                estateType = newEstateType
            )
            else -> createObjectUi
        }
        show(ui)
    }

    private fun onCommercialLayoutSelected(newCommercialLayout: CommercialLayouts?) {
        createObjectState = createObjectState.copy(
            commercialLayoutKey = newCommercialLayout?.key
        )
        // Assumes the commercial second stage is on screen; with any other UI this cast throws
        // ClassCastException. A null layout clears the stored key and the shown value.
        show(
            (createObjectUi as CommercialSecondStageUi).copy(
                commercialLayouts = newCommercialLayout
            )
        )
    }

    private fun onFlatLayoutSelected(newFlatLayout: FlatLayouts) {
        createObjectState = createObjectState.copy(layoutKey = newFlatLayout.key)
        // Valid only while the flats second stage is shown; any other UI makes the cast throw.
        val flatsUi = createObjectUi as FlatsSecondStageUi
        show(flatsUi.copy(flatLayouts = newFlatLayout))
    }

    private fun onBalconySelected(newBalcony: Balcony) {
        createObjectState = createObjectState.copy(balconyKey = newBalcony.key)
        // Same precondition as the layout handler: the flats second stage must be current.
        show((createObjectUi as FlatsSecondStageUi).copy(balcony = newBalcony))
    }

    private fun onRepairSelected(newRepair: Repairs) {
        updateRepair(newRepair)
    }

    private fun onBusinessTypeSelected(newBusinessType: BusinessType) {
        createObjectState =
            createObjectState.copy(businessTypeKey = newBusinessType.key)
        // Valid only while the commercial first stage is shown.
        show((createObjectUi as CommercialFirstStageUi).copy(businessType = newBusinessType))
    }

    private fun onLineSelected(line: Line) {
        // Unlike the other selections, the whole Line value is stored rather than its key.
        createObjectState = createObjectState.copy(isLineVal = line)
        show((createObjectUi as CommercialFirstStageUi).copy(line = line))
    }

    /**
     * Returns the id that the interactor gives for the stored state.
     */
    fun saveStateToCache(): Long {
        val id = createObjectsInteractor.putState(createObjectState, ticketTypeId, estateClass)
        return id
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        when (key) {
            // The evaluation switch from every estate class writes the same field.
            FlatKeys.EvaluationSwitcherKey,
            GarageKeys.EvaluationSwitcherKey,
            CottageKeys.EvaluationSwitcherKey,
            CommercialKeys.EvaluationSwitcherKey -> {
                createObjectState = createObjectState.copy(confIsEstRequired = state)
            }
            // Only the flats screen has a photographing switch.
            FlatKeys.PhotographingSwitcherKey -> {
                createObjectState = createObjectState.copy(confIsShooting = state)
            }
            CommercialKeys.TradeInKey,
            FlatKeys.TradeInKey,
            CottageKeys.TradeInKey -> {
                createObjectState = createObjectState.copy(confIsTradeIn = state)
            }

            CommercialKeys.SeparateEntrance -> {
                createObjectState = createObjectState.copy(isHasDiffEntrance = state)
            }
        }

        // Runs for every key, including keys that left the state unchanged.
        showState(false)
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Dispatch is by stage, then by estate class. Any class other than garages, cottages or
        // commercial goes to the flats handlers. Text from any other stage is ignored.
        when (currentStageType) {
            StageType.FIRST -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesFirstStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesFirstStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialFirstStageTextChange(key, text)
                    else -> flatsFirstStageTextChange(key, text)
                }
            }
            StageType.SECOND -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesSecondStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesSecondStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialSecondStageTextChange(key, text)
                    else -> flatsSecondStageTextChange(key, text)
                }
            }
            StageType.THIRD -> {
                when (estateClass) {
                    EstateClass.GARAGES -> garagesThirdStageTextChange(key, text)
                    EstateClass.COTTAGES -> cottagesThirdStageTextChange(key, text)
                    EstateClass.COMMERCIAL -> commercialThirdStageTextChange(key, text)
                    else -> flatsThirdStageTextChange(key, text)
                }
            }
            else -> {}
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing a field drops its error mark before the redraw.
        fieldsWithError.remove(key)
        show(createObjectUi)
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            FlatKeys.FloorsCountKey -> {
                // если сразу нажали на количество этажей, показываем тот же диалог, что и при изменении
                if (createObjectState.isInfoCloseSharedProperty == true) {
                    // Editing is denied only when the info is closed and a floor count already
                    // exists. The two checks compare against different shared-property keys, so at
                    // most one dialog opens per click. A null flag counts as false.
                    if (createObjectState.sharedPropertyKey == SharedPropertyType.SHARED_PROPERTY.key) {
                        if (createObjectState.floorsCountSharedProperty != null) showEditingDenyDialog()
                    }
                }

                if (createObjectState.sharedPropertyKey == SharedPropertyType.FLATS.key) {
                    if (createObjectState.isInfoClose == true) {
                        if (createObjectState.floorsCount != null) showEditingDenyDialog()
                    }
                }
            }
        }
    }

    /**
     * The error mark is cleared and the old UI redrawn first. The matched handler then shows the
     * updated UI. A Mnemonic of any other type only clears the error.
     */
    fun onSelectedValueByType(selectedItem: Mnemonic, key: ScreenElementKey) {
        fieldsWithError.remove(key)
        show(createObjectUi)

        when (selectedItem) {
            is EstateType -> onEstateTypeSelected(selectedItem)
            is CommercialLayouts -> onCommercialLayoutSelected(selectedItem)
            is FlatLayouts -> onFlatLayoutSelected(selectedItem)
            is Balcony -> onBalconySelected(selectedItem)
            is Repairs -> onRepairSelected(selectedItem)
            is BusinessType -> onBusinessTypeSelected(selectedItem)
            is Line -> onLineSelected(selectedItem)
        }
    }
}
