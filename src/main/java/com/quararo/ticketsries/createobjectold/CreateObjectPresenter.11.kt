package com.quararo.ticketsries.createobjectold

import com.core.models.data.createobject.CreateObjectState
import com.core.stuffs.string.trimSpaces
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RangeFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.SegmentedControlSwitcherDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TextFieldDateDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.CadastralNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.DescriptionKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.FlatNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.HouseAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotNumberKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PriceKey as CottagePriceKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.RealtorNote
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.SelfNote
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesFirstStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesThirdStageUi
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.AreaKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.BoxNumberKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.BuildYearKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.HeightKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.HouseNumberKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.LengthKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.PriceKey as GaragePriceKey
import com.quararo.ticketsries.createobjectold.garages.GarageKeys.WidthKey
import com.quararo.ticketsries.createobjectold.garages.ui.GarageFirstStageUi
import com.quararo.ticketsries.createobjectold.garages.ui.GarageSecondStageUi

/**
 * Receives field events from the screen delegates. For each key it writes the value into the
 * immutable createObjectState and the matching stage UI, then re-renders.
 */
class CreateObjectPresenter : RxMvpPresenter<CreateObjectView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    SegmentedControlSwitcherDelegate.Listener,
    TextFieldDateDelegate.Listener,
    CellDelegate.Listener,
    RangeFieldDelegate.Listener {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException. Every
     * text-change handler reads it first.
     */
    lateinit var createObjectState: CreateObjectState

    /**
     * Holds whichever stage UI was last shown. The per-stage handlers cast it to their own type
     * and replace it with an updated copy.
     */
    private lateinit var createObjectUi: CreateObjectUi

    private fun cottagesFirstStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        // The cast assumes the current screen is the cottage first stage. Any other stage makes it
        // throw ClassCastException, so call this only while that stage is shown.
        var cottagesFirstStageUi = createObjectUi as CottagesFirstStageUi

        // There is no else branch. A key not listed here leaves both state and UI unchanged, but
        // the unchanged UI is still re-shown below.
        when (key) {
            PlotNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        planNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    plotNumber = text,
                )
            }

            FlatNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        flatNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    flatNumber = text,
                )
            }

            CadastralNumberKey -> {
                createObjectState =
                    createObjectState.copy(
                        cadastralNumber = text,
                    )
                cottagesFirstStageUi = cottagesFirstStageUi.copy(
                    plotNumber = text,
                )
            }
        }
        // Render only after both copies are made, so the screen reflects the same edit that was
        // written to createObjectState.
        show(cottagesFirstStageUi)
    }

    private fun cottagesSecondStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        // The same stage rule applies here: the cast throws unless the cottage second stage is the
        // current UI.
        var cottagesSecondStageUi = createObjectUi as CottagesSecondStageUi

        when (key) {
            CottagePriceKey -> {
                // Price stays a raw string in both state and UI, with no numeric parsing.
                createObjectState = createObjectState.copy(
                    price = text,
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    price = text,
                )
            }

            PlotAreaKey -> {
                // The state keeps the parsed number while the UI keeps the raw text. Input such as
                // "12," becomes null in the state but stays visible in the field, so the two can
                // disagree.
                createObjectState = createObjectState.copy(
                    plotArea = text.toFloatOrNull(),
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    plotArea = text,
                )
            }

            HouseAreaKey -> {
                createObjectState = createObjectState.copy(
                    houseArea = text.toFloatOrNull(),
                )
                cottagesSecondStageUi = cottagesSecondStageUi.copy(
                    houseArea = text,
                )
            }
        }
        show(cottagesSecondStageUi)
    }

    private fun cottagesThirdStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        // This cast throws unless the cottage third stage is the current UI.
        var cottagesThirdStageUi = createObjectUi as CottagesThirdStageUi

        when (key) {
            DescriptionKey -> {
                createObjectState = createObjectState.copy(
                    text = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    text = text,
                )
            }

            SelfNote -> {
                createObjectState = createObjectState.copy(
                    forMe = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    forMe = text,
                )
            }

            RealtorNote -> {
                createObjectState = createObjectState.copy(
                    forRealtor = text,
                )
                cottagesThirdStageUi = cottagesThirdStageUi.copy(
                    forRealtor = text,
                )
            }
        }
        show(cottagesThirdStageUi)
    }

    private fun garagesFirstStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        // This cast throws unless the garage first stage is the current UI.
        var garageFirstStageUi = createObjectUi as GarageFirstStageUi

        when (key) {
            HouseNumberKey -> {
                createObjectState = createObjectState.copy(
                    houseNumber = text,
                )
                garageFirstStageUi = garageFirstStageUi.copy(
                    houseNumber = text,
                )
            }

            BoxNumberKey -> {
                createObjectState = createObjectState.copy(
                    boxNumber = text,
                )
                garageFirstStageUi = garageFirstStageUi.copy(
                    boxNumber = text,
                )
            }
        }
        show(garageFirstStageUi)
    }

    private fun garagesSecondStageTextChange(
        key: ScreenElementKey,
        text: String,
    ) {
        // This cast throws unless the garage second stage is the current UI. Numeric fields here
        // follow the same parse-or-null rule as the cottage areas.
        var garageSecondStageUi = createObjectUi as GarageSecondStageUi

        when (key) {
            BuildYearKey -> {
                // Spaces are trimmed before parsing. Any text that still isn't an integer stores
                // null, while the field keeps exactly what was typed.
                createObjectState = createObjectState.copy(
                    buildYear = text.trimSpaces().toIntOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    buildYear = text,
                )
            }

            GaragePriceKey -> {
                createObjectState = createObjectState.copy(
                    price = text,
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    price = text,
                )
            }

            AreaKey -> {
                createObjectState = createObjectState.copy(
                    area = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    area = text,
                )
            }

            LengthKey -> {
                // The box length typed here is stored in the state's plotLength field. Null is
                // stored if the text isn't a float.
                createObjectState = createObjectState.copy(
                    plotLength = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    boxLength = text,
                )
            }

            WidthKey -> {
                createObjectState = createObjectState.copy(
                    plotWidth = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    boxWidth = text,
                )
            }

            HeightKey -> {
                createObjectState = createObjectState.copy(
                    plotHeight = text.toFloatOrNull(),
                )
                garageSecondStageUi = garageSecondStageUi.copy(
                    boxHeight = text,
                )
            }
        }
        show(garageSecondStageUi)
    }
}
