/*
 * Turns each edit-ticket key into a screen element and fills it from the ticket state and
 * validation error state given at construction. The factory holds no state of its own: each
 * createFromKey call reads both state objects as they are at that moment, so elements must be
 * rebuilt from fresh keys to show later changes. Free-text fields become TextFieldElement, picked
 * values become TinySubhead cells, toggles become SwitcherCellElement, and gaps become
 * SpacingElement. EditTicketFactory.create calls this once per key, in key order.
 */
package com.quararo.ticketsries.edit.adapter

import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.ButtonElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SwitcherCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.uikit.text.field.TextFieldItem
import com.quararo.ticketsries.R
import com.quararo.ticketsries.dataspace.ticket.edit.CreateTicketState
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicketErrorState
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicateState

/**
 * Фабрика для создания Element на основе ключа [EditTicketKeys]
 */
internal class EditTicketScreenFactory(
    private val ticketState: CreateTicketState,
    private val errorState: EditTicketErrorState
) : EditTicketElementFactory {

    /**
     * Создаёт Element на основе ключа [EditTicketKeys] и возвращает [ScreenElement]
     *
     * @return [ScreenElement]
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement {
        // Phone is matched by type with `is`, so any EditTicketKeys.Phone instance matches. Every
        // other branch matches by equality, and a key that matches none of them yields a default
        // SpacingElement instead of an error.
        return when (key) {
            is EditTicketKeys.Phone -> {
                // Only the first entry of phoneList is shown, and an empty list gives null text.
                // Both the empty and the format error mark the field, but a message is attached
                // only for the format error, so an empty phone is flagged without text.
                TextFieldElement(
                    key = key,
                    text = ticketState.phoneState.phoneList.firstOrNull()?.value,
                    inputType = InputType.PHONE,
                    hintRes = R.string.shared_phone_number,
                    isError = errorState.phoneErrorState.hasEmptyError || errorState.phoneErrorState.hasFormatError,
                    errorRes = if (errorState.phoneErrorState.hasFormatError) R.string.edit_incorrect_phone_number else null,
                    textFieldItem = when (ticketState.duplicateState) {
                        // The right-hand icon reflects the duplicate check: NotFound shows a
                        // success check, Error shows a tinted error icon, and any other
                        // DuplicateState shows nothing.
                        DuplicateState.NotFound -> TextFieldItem.IconRes(
                            resId = R.drawable.ic_check_circle_filled_success
                        )

                        DuplicateState.Error -> TextFieldItem.IconRes(
                            resId = R.drawable.ic_error,
                            tintDesc = ColorDesc.systemError
                        )

                        else -> TextFieldItem.None
                    },
                    isEnabled = true
                )
            }

            // With no country chosen the second line gets null text.
            EditTicketKeys.CountryCode -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.create_ticket_country_code),
                secondText = TextValue.Text(ticketState.country?.name)
            )

            // A static action row that reads no state: accent-coloured label plus an add icon.
            EditTicketKeys.AdditionalPhone ->
                CellElement.Headline(
                    key = key,
                    firstText = TextValue.TextRes(R.string.create_ticket_add_phone),
                    firstTextColor = ColorDesc.accentNormal,
                    rightSecondItem = ItemType.Icon(
                        iconRes = R.drawable.ic_add,
                        iconColor = ColorDesc.accentNormal
                    )
                )

            EditTicketKeys.FirstName -> {
                // Limited to 50 characters. An error only flags the field, since no errorRes is
                // given.
                TextFieldElement(
                    key = key,
                    text = ticketState.firstName,
                    inputType = InputType.TEXT,
                    hintRes = R.string.shared_name,
                    isError = errorState.nameHasError,
                    maxLength = 50,
                    isEnabled = true
                )
            }

            EditTicketKeys.Patronymic -> {
                // Same limits as the first name, with a different imeOption.
                TextFieldElement(
                    key = key,
                    text = ticketState.patronymic,
                    inputType = InputType.TEXT,
                    hintRes = R.string.profile_last_name,
                    isError = errorState.patronymicHasError,
                    maxLength = 50,
                    isEnabled = true,
                    imeOption = 5
                )
            }

            EditTicketKeys.Email -> {
                // errorRes is passed on every build, while isError alone decides the error state.
                // There is no maxLength, and isEnabled keeps the element's default.
                TextFieldElement(
                    key = key,
                    text = ticketState.email?.value,
                    inputType = InputType.EMAIL,
                    hintRes = R.string.shared_email,
                    errorRes = R.string.edit_incorrect_email,
                    isError = errorState.emailHasError,
                    imeOption = 6
                )
            }

            EditTicketKeys.Surname -> {
                // Shows lastName and does not pass isEnabled, unlike the first name and
                // patronymic.
                TextFieldElement(
                    key = key,
                    text = ticketState.lastName,
                    inputType = InputType.TEXT,
                    hintRes = R.string.profile_surname,
                    isError = errorState.lastNameHasError,
                    maxLength = 50,
                    imeOption = 6
                )
            }

            EditTicketKeys.TicketName -> {
                // Editable only when isEditTicket is true. The minimum-length message is attached
                // only while ticketNameHasError is set, and input is capped at 255 characters.
                TextFieldElement(
                    key = key,
                    text = ticketState.ticketName,
                    inputType = InputType.TEXT,
                    hintRes = R.string.create_ticket_title,
                    isEnabled = ticketState.isEditTicket,
                    isError = errorState.ticketNameHasError,
                    errorRes = if (errorState.ticketNameHasError)
                        R.string.enter_at_least_3_characters
                    else null,
                    maxLength = 255,
                    imeOption = 5
                )
            }

            // The single estate type is wrapped in a one-item list for ValueSpace.
            EditTicketKeys.EstateType -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_estate_type),
                secondText = TextValue.ValueSpace(listOf(ticketState.estateType))
            )

            EditTicketKeys.EstateClass -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_by_class),
                secondText = TextValue.ValueSpace(listOf(ticketState.estateClass))
            )

            // Uses the ticket type's own string resource, so ticketType is read here without a
            // null check.
            EditTicketKeys.TicketType -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_type_of_transaction),
                secondText = TextValue.TextRes(ticketState.ticketType.res),
            )

            // A missing source gives null text.
            EditTicketKeys.Source -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_how_did_you_know),
                secondText = TextValue.Text(ticketState.source?.title)
            )

            // Switch state mirrors isInterregional. The switch's action is not defined here.
            EditTicketKeys.Interregional -> SwitcherCellElement(
                key = key,
                isChecked = ticketState.isInterregional,
                title = R.string.shared_interregional
            )

            // A null office gives Strings(null), while an office without addressName gives an
            // empty list, so the two cases reach the cell differently.
            EditTicketKeys.EstateCity -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_estate_city),
                secondText = TextValue.Strings(
                    ticketState.estateOffice?.let { office ->
                        listOfNotNull(office.addressName)
                    }
                ),
                isError = errorState.estateOfficeHasError
            )

            // When immutableRealtor is true the row shows no chevron and is not clickable.
            // Otherwise a chevron marks it as navigable.
            EditTicketKeys.RecommendedRealtor -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_recommended_realtor),
                rightSecondItem = if (ticketState.immutableRealtor) {
                    ItemType.None
                } else {
                    ItemType.Icon(iconRes = R.drawable.ic_chevron_right)
                },
                secondText = TextValue.Strings(
                    listOfNotNull(
                        ticketState.recommendedRealtor?.fullName
                    )
                ),
                isClickable = !ticketState.immutableRealtor
            )

            // Unlike EstateCity, a null office and a null addressName both give Strings(null), and
            // a present address gives a one-item list.
            EditTicketKeys.TicketCity -> CellElement.TinySubhead(
                key = key,
                firstText = TextValue.TextRes(R.string.shared_ticket_city),
                secondText = TextValue.Strings(
                    ticketState.ticketOffice?.addressName?.let { addressName ->
                        listOf(addressName)
                    }
                ),
                isError = errorState.ticketOfficeHasError
            )

            EditTicketKeys.Comment -> {
                // Multi-line and with no error flag or length cap, so it never shows validation
                // state.
                TextFieldElement(
                    key = key,
                    text = ticketState.comment,
                    inputType = InputType.TEXT_MULTI_LINE,
                    hintRes = R.string.shared_comment,
                    imeOption = 6
                )
            }

            EditTicketKeys.WhiteSpacing -> {
                // No key is passed, so this spacer has no key of its own. It paints the container
                // background colour.
                SpacingElement(
                    dimenRes = R.dimen.spacing_h,
                    backgroundColorRes = ColorDesc.bgContainer
                )
            }

            EditTicketKeys.BigSpacing -> {
                // A taller gap with no background colour set.
                SpacingElement(
                    dimenRes = R.dimen.item_height_xxh
                )
            }

            EditTicketKeys.DemandTitle -> {
                // A section header that cannot be clicked, unlike the AdditionalPhone headline,
                // which leaves isClickable at its default.
                CellElement.Headline(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_demand),
                    isClickable = false
                )
            }

            EditTicketKeys.DemandButton -> {
                // Enabled by isNotNullOrZero on the ticket office id. With no ticket office the
                // safe call yields null, so adding a demand depends on a ticket city having been
                // picked first.
                ButtonElement.Secondary(
                    key = key,
                    textButton = TextValue.TextRes(R.string.shared_add),
                    isEnabled = ticketState.ticketOffice?.officeId.isNotNullOrZero()
                )
            }
            EditTicketKeys.IsNewBuilding -> {
                // Switch state mirrors isNewBuilding.
                SwitcherCellElement(
                    key = key,
                    isChecked = ticketState.isNewBuilding,
                    title = R.string.shared_new_house
                )
            }
            EditTicketKeys.DealMember -> {
                // A missing deal member gives null text.
                CellElement.TinySubhead(
                    key = key,
                    firstText = TextValue.TextRes(R.string.shared_deal_member),
                    secondText = TextValue.Text(ticketState.dealMember?.title)
                )
            }

            else -> SpacingElement()
        }
    }
}
