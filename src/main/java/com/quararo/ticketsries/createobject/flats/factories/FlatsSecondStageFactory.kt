/*
 * Builds the ordered list of screen elements for the second step of creating a flat listing. The
 * ticket type chosen earlier decides which groups appear: SELL adds living and kitchen area, and
 * RENT_OUT adds bathroom types plus furniture, appliances and connected services. Optional fields
 * (living area, kitchen area, balcony) appear only when creatingFields contains their
 * CreateObjectKey, and their required flag comes from that field. Every field is flagged as in
 * error when its own key is in fieldsWithErrors.
 */
package com.quararo.ticketsries.createobject.flats.factories

import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.`object`.create.CreateObjectField
import com.veltario.models.data.`object`.create.CreateObjectKey
import com.veltario.models.data.`object`.create.findByKey
import com.quararo.ticketsries.R
import com.quararo.ticketsries.createobject.flats.FlatKeys.AppliancesKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.AreaKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.BalconyKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.BathroomTypeKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.ConnectedServicesKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.FloorKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.KitchenAreaKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.LayoutKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.LivingAreaKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.PriceKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.RepairKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.RoomsCountKey
import com.quararo.ticketsries.createobject.flats.FlatKeys.StaffingKey
import com.quararo.ticketsries.createobject.flats.ui.FlatsSecondStageUi

/**
 * creatingFields is searched with findByKey for each optional field on every call.
 * fieldsWithErrors is only tested with contains.
 */
class FlatsSecondStageFactory(
    private val creatingFields: List<CreateObjectField>,
    private val fieldsWithErrors: List<ScreenElementKey>,
) {

    /**
     * Element count depends on the ticket type. A RENT_OUT item with a balcony field gives 15
     * elements: spacer, price, rooms, area, layout, bathroom, spacer, floor, balcony, repair,
     * spacer, staffing, appliances, services, spacer. A SELL item with all optional fields gives
     * 12. Any other ticket type takes neither branch and gives 10.
     */
    fun create(item: FlatsSecondStageUi): List<ScreenElement> {
        // The list opens with a spacer; apply hands back the same list after every add has run.
        return mutableListOf<ScreenElement>(SpacingElement()).apply {
            // Price is always required and shows item.priceHint as its hint text instead of a
            // string resource. The field uses the PRICE input type with maxLength 11.
            add(
                TextFieldElement(
                    key = PriceKey,
                    inputType = InputType.PRICE,
                    hintText = item.priceHint,
                    text = item.price,
                    maxLength = 11,
                    isRequired = true,
                    isError = fieldsWithErrors.contains(PriceKey),
                    topPadding = R.dimen.spacing_h,
                )
            )

            // The room count comes from the item's roomsCount and goes straight into a NUMERIC
            // field with maxLength 3.
            add(
                TextFieldElement(
                    key = RoomsCountKey,
                    inputType = InputType.NUMERIC,
                    hintRes = R.string.shared_rooms_count,
                    text = item.roomsCount,
                    maxLength = 3,
                    isRequired = true,
                    isError = fieldsWithErrors.contains(RoomsCountKey),
                )
            )

            // The total area is a DECIMAL field and is always required, unlike living and kitchen
            // area below.
            add(
                TextFieldElement(
                    key = AreaKey,
                    inputType = InputType.DECIMAL,
                    hintRes = R.string.shared_area,
                    text = item.area,
                    maxLength = 10,
                    isRequired = true,
                    isError = fieldsWithErrors.contains(AreaKey),
                )
            )

            // These two fields are added only for SELL tickets. Even then, each is added only when
            // creatingFields has its key. If findByKey finds nothing, the element is simply left
            // out, with no placeholder.
            if (item.ticketType == TicketType.SELL) {
                // The required flag comes from the matching CreateObjectField, so the same screen
                // can show living area as required or optional.
                creatingFields.findByKey(CreateObjectKey.FLATS_AREA_LIVE)?.let { field ->
                    add(
                        TextFieldElement(
                            key = LivingAreaKey,
                            inputType = InputType.DECIMAL,
                            hintRes = R.string.shared_area_living,
                            text = item.livingArea,
                            maxLength = 10,
                            isRequired = field.isRequired,
                            isError = fieldsWithErrors.contains(LivingAreaKey),
                        )
                    )
                }

                // Kitchen area follows the same rule as living area, keyed by FLATS_AREA_KITCHEN.
                creatingFields.findByKey(CreateObjectKey.FLATS_AREA_KITCHEN)?.let { field ->
                    add(
                        TextFieldElement(
                            key = KitchenAreaKey,
                            inputType = InputType.DECIMAL,
                            hintRes = R.string.filter_square_kitchen,
                            text = item.kitchenArea,
                            maxLength = 10,
                            isRequired = field.isRequired,
                            isError = fieldsWithErrors.contains(KitchenAreaKey),
                        )
                    )
                }
            }

            // The layout appears for every ticket type. The chosen value is wrapped in a
            // one-element list, or null when none is chosen.
            add(
                CellElement.TinySubhead(
                    key = LayoutKey,
                    firstText = TextValue.TextRes(R.string.shared_layout),
                    secondText = TextValue.ValueSpace(item.layout?.let { listOf(it) }),
                    firstTextWithRequired = true,
                    isError = fieldsWithErrors.contains(LayoutKey),
                )
            )

            // Bathroom types appear only for RENT_OUT tickets and show how many are selected. For
            // example, two selected types give Count(2).
            if (item.ticketType == TicketType.RENT_OUT) {
                add(
                    CellElement.TinySubhead(
                        key = BathroomTypeKey,
                        firstText = TextValue.TextRes(R.string.shared_type_bathroom),
                        secondText = TextValue.Count(item.bathroomTypes.size),
                        firstTextWithRequired = true,
                        isError = fieldsWithErrors.contains(BathroomTypeKey),
                    )
                )
            }

            // This spacer separates the area and layout group from the floor group for every
            // ticket type.
            add(SpacingElement())

            // The floor is a required NUMERIC field with the spacing_h top padding and maxLength
            // 3.
            add(
                TextFieldElement(
                    key = FloorKey,
                    inputType = InputType.NUMERIC,
                    hintRes = R.string.shared_floor_simple,
                    text = item.floor,
                    maxLength = 3,
                    isRequired = true,
                    isError = fieldsWithErrors.contains(FloorKey),
                    topPadding = R.dimen.spacing_h,
                )
            )

            // The balcony cell appears only when creatingFields has FLATS_BALCON. Whether its
            // title is marked required follows that field's isRequired.
            creatingFields.findByKey(CreateObjectKey.FLATS_BALCON)?.let { field ->
                add(
                    CellElement.TinySubhead(
                        key = BalconyKey,
                        firstText = TextValue.TextRes(R.string.objects_estate_characteristic_balcony),
                        secondText = TextValue.ValueSpace(item.balcony?.let { listOf(it) }),
                        firstTextWithRequired = field.isRequired,
                        isError = fieldsWithErrors.contains(BalconyKey),
                    )
                )
            }

            // The stored repair is mapped through Repair.get using its id, and the result is shown
            // as a single value, or null when no repair is set.
            add(
                CellElement.TinySubhead(
                    key = RepairKey,
                    firstText = TextValue.TextRes(R.string.shared_keep),
                    secondText = TextValue.ValueSpace(item.repair?.let { listOf(Repair.get(it.id)) }),
                    firstTextWithRequired = true,
                    isError = fieldsWithErrors.contains(RepairKey),
                )
            )

            // The RENT_OUT extras follow their own spacer and are appended after the repair cell.
            if (item.ticketType == TicketType.RENT_OUT) {
                add(SpacingElement())

                // Furniture shows the size of item.staffing. An empty list gives Count(0), not a
                // missing element.
                add(
                    CellElement.TinySubhead(
                        key = StaffingKey,
                        firstText = TextValue.TextRes(R.string.objects_estate_characteristic_furniture),
                        secondText = TextValue.Count(item.staffing.size),
                        firstTextWithRequired = true,
                        isError = fieldsWithErrors.contains(StaffingKey),
                    )
                )

                // The appliances cell shows how many appliances are selected and is required for
                // RENT_OUT tickets.
                add(
                    CellElement.TinySubhead(
                        key = AppliancesKey,
                        firstText = TextValue.TextRes(R.string.shared_appliances),
                        secondText = TextValue.Count(item.appliances.size),
                        firstTextWithRequired = true,
                        isError = fieldsWithErrors.contains(AppliancesKey),
                    )
                )

                // The connected services cell counts item.connectedServices the same way as the
                // two cells above.
                add(
                    CellElement.TinySubhead(
                        key = ConnectedServicesKey,
                        firstText = TextValue.TextRes(R.string.shared_connected_services),
                        secondText = TextValue.Count(item.connectedServices.size),
                        firstTextWithRequired = true,
                        isError = fieldsWithErrors.contains(ConnectedServicesKey),
                    )
                )
            }

            // A trailing item_height_xxh spacer ends the list for every ticket type.
            add(SpacingElement(dimenRes = R.dimen.item_height_xxh))
        }
    }

}
