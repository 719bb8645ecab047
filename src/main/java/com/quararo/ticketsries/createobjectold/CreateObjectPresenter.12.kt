package com.quararo.ticketsries.createobjectold

import com.core.models.data.control.SharedPropertySegments
import com.core.models.data.createobject.CreateObjectState
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.ticketsries.createobjectold.commercial.CommercialKeys
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialFirstStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialSecondStageUi
import com.quararo.ticketsries.createobjectold.commercial.ui.CommercialThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys
import com.quararo.ticketsries.createobjectold.garages.ui.GarageThirdStageUi

class CreateObjectPresenter : RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener, CellDelegate.Listener, RangeFieldDelegate.Listener {

    companion object

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; every handler
     * replaces it with a copy rather than mutating it.
     */
    lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi

    override fun onRightItemClickListener(key: ScreenElementKey) {
    }

    private fun garagesThirdStageTextChange(key: ScreenElementKey, text: String) {
        // The cast assumes the garage third stage is on screen; any other current UI throws
        // ClassCastException. State and UI get the same text, so the field re-renders with exactly
        // what was typed.
        var ui = createObjectUi as GarageThirdStageUi
        when (key) {
            GarageKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(descriptionInput = text)
                ui = ui.copy(description = text)
            }
            GarageKeys.SelfNote -> {
                createObjectState = createObjectState.copy(selfNote = text)
                ui = ui.copy(selfNote = text)
            }
            GarageKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorNote = text)
                ui = ui.copy(realtorNote = text)
            }
        }
        // Runs even when the key matches no branch, redrawing the unchanged UI.
        ui.show()
    }

    private fun commercialFirstStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as CommercialFirstStageUi
        when (key) {
            CommercialKeys.HouseNumberKey -> {
                createObjectState = createObjectState.copy(houseNumberInput = text)
                ui = ui.copy(houseNumber = text)
            }
            CommercialKeys.CadastralNumberKey -> {
                createObjectState = createObjectState.copy(cadastralNumberInput = text)
                ui = ui.copy(cadastralNumber = text)
            }
        }
        ui.show()
    }

    private fun commercialSecondStageTextChange(key: ScreenElementKey, text: String) {
        var ui = createObjectUi as CommercialSecondStageUi
        when (key) {
            CommercialKeys.FloorsCountKey -> {
                // Empty or non-numeric text stores null while the UI keeps the raw text, so a
                // stored null is not proof that the field is visually empty.
                createObjectState = createObjectState.copy(floorsCountInput = text.toIntOrNull())
                ui = ui.copy(floorCount = text)
            }
            CommercialKeys.BuildYear -> {
                // Only the build year goes through trimSpaces before parsing; floors count and
                // floor parse the text as typed.
                createObjectState = createObjectState.copy(buildYearInput = text.trimSpaces().toIntOrNull())
                ui = ui.copy(buildYear = text)
            }
            CommercialKeys.PriceKey -> {
                // Price stays a raw string, unparsed.
                createObjectState = createObjectState.copy(priceInput = text)
                ui = ui.copy(price = text)
            }

            CommercialKeys.AreaKey -> {
                // Kotlin's toFloatOrNull accepts "12.5" as 12.5f but returns null for "12,5".
                createObjectState = createObjectState.copy(areaInput = text.toFloatOrNull())
                ui = ui.copy(area = text)
            }

            CommercialKeys.FloorKey -> {
                createObjectState = createObjectState.copy(floorInput = text.toIntOrNull())
                ui = ui.copy(floor = text)
            }

        }
        ui.show()
    }

    private fun commercialThirdStageTextChange(key: ScreenElementKey, text: String) {
        // Throws ClassCastException if the current UI is not the commercial third stage.
        var ui = createObjectUi as CommercialThirdStageUi
        when (key) {
            CommercialKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(descriptionInput = text)
                ui = ui.copy(description = text)
            }
            CommercialKeys.SelfNote -> {
                createObjectState = createObjectState.copy(selfNote = text)
                ui = ui.copy(selfNote = text)
            }
            CommercialKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorNote = text)
                ui = ui.copy(realtorNote = text)
            }
        }
        ui.show()
    }

    /**
     * With the defaults, text edits redraw without binding and without scrolling to an error.
     */
    private fun CreateObjectUi.show(
        isWithBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        showUi(this, isWithBind, scrollToError)
    }

    /**
     * Every segment other than SHARED_PROPERTY, including any added later, maps to FLATS.
     */
    private fun SharedPropertySegments.toSharedPropertyType(): SharedPropertyType {
        return when (this) {
            SharedPropertySegments.SHARED_PROPERTY -> SharedPropertyType.SHARED_PROPERTY
            else -> SharedPropertyType.FLATS
        }
    }

    // Removes the first element with the given key; returns false if none matched.
    fun MutableList<ScreenElement>.removeByKey(key: ScreenElementKey): Boolean {
        val itemToRemove = firstOrNull { it.key == key }
        return if (itemToRemove != null) remove(itemToRemove) else false
    }
}
