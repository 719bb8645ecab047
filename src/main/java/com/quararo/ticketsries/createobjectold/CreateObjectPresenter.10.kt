package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.ticketsries.createobjectold.flats.FlatKeys
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsFirstStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsSecondStageUi
import com.quararo.ticketsries.createobjectold.flats.ui.FlatsThirdStageUi

/**
 * Mirrors each field edit into both the domain state and the current stage's screen model, then
 * redraws that stage.
 */
class CreateObjectPresenter : RxMvpPresenter<CreateObjectView>(), SwitcherCellDelegate.Listener, TextFieldDelegate.Listener, SegmentedControlSwitcherDelegate.Listener, TextFieldDateDelegate.Listener, CellDelegate.Listener, RangeFieldDelegate.Listener {

    /**
     * Must be assigned before any text change arrives, or the first access throws.
     */
    lateinit var createObjectState: CreateObjectState
    private lateinit var createObjectUi: CreateObjectUi

    private fun flatsFirstStageTextChange(key: ScreenElementKey, data: String) {
        // The cast throws if the current stage is not the first one, so this handler may only run
        // on that screen.
        var ui = createObjectUi as FlatsFirstStageUi
        when (key) {
            FlatKeys.HouseNumberKey -> {
                createObjectState = createObjectState.copy(houseNumber = data)
                ui = ui.copy(houseNumber = data)
            }
            FlatKeys.FlatNumberKey -> {
                // Only the stored apartment is trimmed. The field keeps the raw text so typing is
                // not disturbed.
                createObjectState = createObjectState.copy(apartment = data.trimSpaces())
                ui = ui.copy(flatNumber = data)
            }
            FlatKeys.EntranceKey -> {
                // Non-numeric input stores null but stays visible in the field.
                createObjectState = createObjectState.copy(entrance = data.toIntOrNull())
                ui = ui.copy(entrance = data)
            }
            FlatKeys.FlatOnFloorKey -> {
                createObjectState = createObjectState.copy(floorInference = data.toIntOrNull())
                ui = ui.copy(flatOnFloor = data)
            }
            FlatKeys.CadastralNumberKey -> {
                createObjectState = createObjectState.copy(cadastralNumber = data)
                ui = ui.copy(cadastralNumber = data)
            }
        }
        // Keys not listed leave both unchanged, but the UI is still shown.
        show(ui)
    }

    private fun flatsSecondStageTextChange(key: ScreenElementKey, data: String) {
        var ui = createObjectUi as FlatsSecondStageUi
        when (key) {
            FlatKeys.FloorsCountKey -> {
                // Also changes the floor, which may be cleared when it no longer fits.
                ui = ui.changeFloorsCount(data.toIntOrNull())
            }
            FlatKeys.BuildYear -> {
                createObjectState = createObjectState.copy(buildYear = data.toIntOrNull())
                ui = ui.copy(buildYear = data)
            }
            FlatKeys.PriceKey -> {
                createObjectState = createObjectState.copy(price = data)
                ui = ui.copy(price = data)
            }
            FlatKeys.RoomsCountKey -> {
                createObjectState = createObjectState.copy(rooms = data.toIntOrNull())
                ui = ui.copy(roomsCount = data)
            }
            FlatKeys.AreaKey -> {
                // A comma decimal such as "12,5" does not parse and is stored as null.
                createObjectState = createObjectState.copy(areaFull = data.toFloatOrNull())
                ui = ui.copy(area = data)
            }
            FlatKeys.AreaLivingKey -> {
                createObjectState = createObjectState.copy(areaLiving = data.toFloatOrNull())
                ui = ui.copy(areaLiving = data)
            }
            FlatKeys.AreaKitchenKey -> {
                createObjectState = createObjectState.copy(areaKitchen = data.toFloatOrNull())
                ui = ui.copy(areaKitchen = data)
            }
            FlatKeys.FloorKey -> {
                createObjectState = createObjectState.copy(floor = data.toIntOrNull())
                ui = ui.copy(floor = data)
            }
        }
        show(ui)
    }

    // Clears the chosen floor when it is above the new floors count
    private fun FlatsSecondStageUi.changeFloorsCount(floorsCount: Int?): FlatsSecondStageUi {
        // A null floors count counts as zero, so any positive floor is cleared. Example: floor
        // "12" with new count 9 becomes null, and with count 12 it stays. Unparseable floor text
        // also becomes null.
        val flatNumber = floor?.toIntOrNull()?.takeIf { it <= floorsCount.orZero() }
        // The state and the returned UI both get the same floor, so the form and the stored value
        // stay in agreement.
        createObjectState = createObjectState.copy(houseFloors = floorsCount, floor = flatNumber)
        return copy(floorsCount = floorsCount?.toString(), floor = flatNumber?.toString())
    }

    private fun flatsThirdStageTextChange(key: ScreenElementKey, data: String) {
        var ui = createObjectUi as FlatsThirdStageUi
        when (key) {
            FlatKeys.DescriptionKey -> {
                createObjectState = createObjectState.copy(complexDescription = data)
                ui = ui.copy(objectDescription = data)
            }
            FlatKeys.SelfNote -> {
                createObjectState = createObjectState.copy(comment = data)
                ui = ui.copy(selfNote = data)
            }
            FlatKeys.RealtorNote -> {
                createObjectState = createObjectState.copy(realtorsComment = data)
                ui = ui.copy(realtorNote = data)
            }
        }
        show(ui)
    }
}
