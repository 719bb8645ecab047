/*
 * Turns one CommercialSecondStageUi snapshot into the ordered list of screen elements for the
 * second step of the commercial-object form. Every object gets a price field. Land then gets only
 * a plot area field, and other objects get area, two selection cells and a ceiling height field.
 * As in the first stage, each keyed element is flagged when its key is in fieldsWithErrors, and
 * each call builds a new list.
 */
package com.quararo.ticketsries.createobject.commercial.factories

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.AreaKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.AreaLandKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.CeilingHeightKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.CeilingKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.FlooringKey
import com.quararo.ticketsries.createobject.commercial.CommercialKeys.PriceKey
import com.quararo.ticketsries.createobject.commercial.ui.CommercialSecondStageUi

class CommercialSecondStageFactory(
    private val fieldsWithErrors: List<ScreenElementKey>,
) {
    fun create(item: CommercialSecondStageUi): List<ScreenElement> {
        val elements = mutableListOf<ScreenElement>()
        elements.add(SpacingElement())
        // Unlike the other fields, the price hint is the string item.priceHint rather than a
        // resource, and the PRICE input type is capped at 11 characters.
        run {
            val key = PriceKey
            elements.add(
                TextFieldElement(
                    key = key,
                    inputType = InputType.PRICE,
                    text = item.price,
                    hintText = item.priceHint,
                    isError = key in fieldsWithErrors,
                    maxLength = 11,
                    isEnabled = true,
                ),
            )
        }
        // isCommercialLand picks exactly one of the two branches, so land never shows the area,
        // flooring, ceiling or ceiling height elements.
        if (item.isCommercialLand) {
            run {
                val key = AreaLandKey
                elements.add(
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = item.areaLand,
                        hintRes = R.string.shared_plot_area,
                        isError = key in fieldsWithErrors,
                        maxLength = 10,
                        isEnabled = true,
                    ),
                )
            }
        } else {
            // Area is a decimal field keyed AreaKey with up to 10 characters, the same limit as
            // the land area field.
            elements.add(
                TextFieldElement(
                    key = AreaKey,
                    inputType = InputType.DECIMAL,
                    text = item.area,
                    hintRes = R.string.shared_area,
                    isError = AreaKey in fieldsWithErrors,
                    maxLength = 10,
                    isEnabled = true,
                ),
            )
            // This spacer exists only in the branch for objects that are not land, between the
            // area field and the selection cells.
            elements.add(SpacingElement())
            run {
                // A null flooring gives a null list instead of a one-element list, the same as the
                // ceiling cell below.
                val key = FlooringKey
                elements.add(
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.profile_sex),
                        secondText = TextValue.ValueSpace(item.flooring?.let { listOf(it) }),
                        isError = key in fieldsWithErrors,
                        isClickable = true,
                    ),
                )
            }
            run {
                val key = CeilingKey
                elements.add(
                    CellElement.TinySubhead(
                        key = key,
                        firstText = TextValue.TextRes(R.string.shared_ceiling),
                        secondText = TextValue.ValueSpace(item.ceiling?.let { listOf(it) }),
                        isError = key in fieldsWithErrors,
                        isClickable = true,
                    ),
                )
            }
            // Ceiling height accepts decimal input of up to 5 characters.
            run {
                val key = CeilingHeightKey
                elements.add(
                    TextFieldElement(
                        key = key,
                        inputType = InputType.DECIMAL,
                        text = item.ceilingHeight,
                        hintRes = R.string.shared_ceiling_height,
                        isError = key in fieldsWithErrors,
                        maxLength = 5,
                        isEnabled = true,
                    ),
                )
            }
        }
        // Both branches end with the taller item_height_xxh spacer before the list is returned.
        elements.add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        return elements
    }
}
