/*
 * Turns a TicketBankProgramUi into an ordered list of screen elements for a recycler-based ticket
 * screen. create hands off to getScreenElements, which builds the list from top to bottom: leading
 * spacing, then a warning and specialist card when the program is inactive, then one cell per
 * condition, then an optional broker comment card, then closing spacing. Inactive programs also
 * grey out every condition cell. ResourceManager supplies the localized comment title and the
 * specialist fallback labels.
 */
package com.quararo.mortgageui.ticket.bankprogramold

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.orNone
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.glide.VeltarioImage
import com.quararo.mortgageui.R

class BankProgramScreenFactory(
    private val resourceManager: ResourceManager,
) {

    fun create(item: TicketBankProgramUi): List<ScreenElement> {
        return getScreenElements(item)
    }

    private fun getScreenElements(item: TicketBankProgramUi): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()
        list.add(SpacingElement())
        // Inactive programs get a warning, the specialist card and spacing, in that order, placed
        // before the conditions so they appear above them.
        if (!item.isActive) {
            list.add(createNotActiveProgramElement())
            list.add(createSpecialistElement(item.specialistUi))
            list.add(SpacingElement())
        }
        // Each condition becomes a cell keyed by BankParamsKey, keeping the order of
        // listCondition. When the program is inactive, both texts use textDisable. meta is shown
        // only when it is non-blank: a meta of " " or null gives ItemType.None.
        list.addAll(item.listCondition.map {
            CellElement.TinySubhead(
                key = BankParamsKey,
                firstText = TextValue.Text(it.header),
                firstTextColor = ColorDesc.textSecondary.takeIf { item.isActive } ?: ColorDesc.textDisable,
                secondText = TextValue.Text(it.text),
                secondTextColor = ColorDesc.textPrimary.takeIf { item.isActive } ?: ColorDesc.textDisable,
                rightFirstItem = if (it.meta.isNullOrBlank().not())
                    ItemType.MetaText(it.meta.toString()) else ItemType.None,
                dividerIsEnabled = false,
                background = R.drawable.bg_container
            )
        })
        // A null comment adds neither the spacing nor the card, while an empty string still adds
        // both.
        if (item.comment != null) {
            list.add(SpacingElement())
            list.add(
                CardMoreTextElement(
                    title = resourceManager.getString(R.string.shared_mortgage_comment_from_broker),
                    description = item.comment,
                )
            )
        }
        // The closing spacing uses the spacing_h dimension rather than SpacingElement's default.
        list.add(SpacingElement(dimenRes = R.dimen.spacing_h))
        return list
    }


    /**
     * A null specialist still yields a card. The id goes through orZero, the name falls back to
     * the no-specialist string, the position falls back to the broker label, the right item
     * becomes none instead of PHONE, and the empty placeholder is enabled. When a specialist is
     * present, the phone number is shown as the position.
     */
    private fun createSpecialistElement(specialistUi: SpecialistPreviewUi?): ScreenElement {
        return PeopleCellElement(
            id = specialistUi?.id.orZero(),
            text = specialistUi?.fio ?: resourceManager.getString(R.string.shared_no_specialist),
            avatarUrl = specialistUi?.avatar?.forSize(VeltarioImage.Size.W640H480),
            position = specialistUi?.phone ?: resourceManager.getString(R.string.mortgage_broker),
            rightItemFirstType = (if (specialistUi != null) RightItemType.PHONE else null).orNone(),
            cardType = CardType.SPECIALIST_CARD,
            useEmptyPlaceHolder = specialistUi == null
        )

    }

    /**
     * Builds a static warning cell with an error-colored icon and fixed texts, and sets no element
     * key.
     */
    private fun createNotActiveProgramElement(): CellElement.SubheadTiny {
        return CellElement.SubheadTiny(
            firstText = TextValue.TextRes(R.string.mortgage_program_not_actual),
            secondText = TextValue.TextRes(R.string.mortgage_contact_to_mortgage_broker),
            rightFirstItem = ItemType.None,
            leftItem = ItemType.Icon(
                iconRes = R.drawable.ic_error_outline,
                iconColor = ColorDesc.systemError
            ),
            dividerIsEnabled = false
        )
    }

}
