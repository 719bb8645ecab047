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

/**
 * Builds the second-stage form (wall, price, areas). Keys in fieldsWithError mark those elements
 * as errored.
 */
class CottagesSecondStageFactory(
    private val fieldsWithError: List<ScreenElementKey>
) {

    fun create(item: CottagesSecondStageUi): List<ScreenElement> {
        return buildList {
            add(SpacingElement())
            // Land plots have no house, so the wall material cell and its spacer are left out. An
            // error on WallKey then has no element to show on.
            if (!item.isLandCottages) {
                add(
                    CellElement.TinySubhead(
                        key = WallKey,
                        title = TextValue.TextRes(R.string.shared_wall_material),
                        active = item.wall != null,
                        errorable = WallKey in fieldsWithError,
                        isEditable = true,
                        value = TextValue.Strings(listOfNotNull(item.wall?.name)),
                    )
                )
                add(SpacingElement())
            }
            // Container-coloured spacer that separates the cells above from the text fields below.
            add(SpacingElement(heightRes = R.dimen.spacing_h, bgColor = ColorDesc.bgContainer))

            // A rent price takes decimal input. Every other tenant action uses the PRICE input
            // type.
            add(
                TextFieldElement(
                    key = PriceKey,
                    inputType = if (item.tenantAction == TenantAction.RENT) InputType.DECIMAL
                    else InputType.PRICE,
                    value = item.price,
                    hintTitle = R.string.shared_price_thousand,
                    errorable = PriceKey in fieldsWithError,
                    isRequiredMark = true
                )
            )

            add(
                TextFieldElement(
                    key = PlotAreaKey,
                    inputType = InputType.DECIMAL,
                    value = item.plotArea,
                    hintTitle = R.string.shared_plot_area,
                    errorable = PlotAreaKey in fieldsWithError,
                    isRequiredMark = true
                )
            )

            // House area is likewise left out for land plots, so it is never marked required
            // there.
            if (!item.isLandCottages) {
                add(
                    TextFieldElement(
                        key = HouseAreaKey,
                        inputType = InputType.DECIMAL,
                        value = item.houseArea,
                        hintTitle = R.string.shared_house_area,
                        errorable = HouseAreaKey in fieldsWithError,
                        isRequiredMark = true
                    )
                )
            }
            add(SpacingElement(heightRes = R.dimen.item_height_xxh))
        }
    }
}
