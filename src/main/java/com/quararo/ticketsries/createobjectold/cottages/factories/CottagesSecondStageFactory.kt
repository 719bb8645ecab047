/*
 * Builds the second cottage form step: wall material, price, plot area and house area, each
 * flagged when its key is in the constructor's fieldsWithError list. One flag,
 * item.isLandCottages, drops both the wall cell and the house area field. item.tenantAction
 * chooses the price input type. create has no other branching and returns elements in the order
 * they are added.
 */
package com.quararo.ticketsries.createobjectold.cottages.factories

import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.HouseAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PlotAreaKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.PriceKey
import com.quararo.ticketsries.createobjectold.cottages.CottageKeys.WallKey
import com.quararo.ticketsries.createobjectold.cottages.ui.CottagesSecondStageUi

class CottagesSecondStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    fun create(item: CottagesSecondStageUi): List<ScreenElement> {
        return buildList {
            add(SpacingElement())
            // For land cottages, both the wall cell and the spacing after it are skipped. A null
            // wall leaves the cell's value empty. Example: a land cottage yields five elements
            // (two spacings, price, plot area, trailing spacing), and any other cottage yields
            // eight.
            if (!item.isLandCottages) {
                add(
                    CellElement.TinySubhead(
                        key = WallKey,
                        firstText = TextValue.TextRes(R.string.shared_wall_material),
                        isError = WallKey in fieldsWithError,
                        secondText = TextValue.Strings(listOfNotNull(item.wall?.name)),
                    )
                )
                add(SpacingElement())
            }
            // This strip is added in both cases and takes the spacing_h height with the
            // bgContainer background colour.
            add(SpacingElement(dimenRes = R.dimen.spacing_h, backgroundColorRes = ColorDesc.bgContainer))

            // RENT uses DECIMAL input; any other tenantAction value uses PRICE input. The price is
            // always required.
            add(
                TextFieldElement(
                    key = PriceKey,
                    inputType = if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL
                    else InputType.PRICE,
                    text = item.price,
                    hintRes = R.string.shared_price_thousand,
                    isError = PriceKey in fieldsWithError,
                    isRequired = true
                )
            )

            // Plot area is required for every cottage, land or not, and accepts decimals.
            add(
                TextFieldElement(
                    key = PlotAreaKey,
                    inputType = InputType.DECIMAL,
                    text = item.plotArea,
                    hintRes = R.string.shared_plot_area,
                    isError = PlotAreaKey in fieldsWithError,
                    isRequired = true
                )
            )

            // House area repeats the isLandCottages check, so it is shown and required only for
            // non-land cottages.
            if (!item.isLandCottages) {
                add(
                    TextFieldElement(
                        key = HouseAreaKey,
                        inputType = InputType.DECIMAL,
                        text = item.houseArea,
                        hintRes = R.string.shared_house_area,
                        isError = HouseAreaKey in fieldsWithError,
                        isRequired = true
                    )
                )
            }
            // The same taller trailing spacing as the first step ends the list in every case.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }
    }
}
