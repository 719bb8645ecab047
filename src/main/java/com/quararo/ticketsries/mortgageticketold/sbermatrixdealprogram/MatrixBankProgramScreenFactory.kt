/*
 * Turns a MatrixProgramUi into the ordered element list of a recycler screen. Each element is
 * keyed so that a click can be traced back to its row. A target cell is keyed by its bare name as
 * a StringScreenElementKey. A program's title row and its condition rows are keyed by the pair of
 * target name and program title. On each call, create checks every target against the set of
 * expanded names given at construction.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CardMoreTextElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TableTextItemElement
import com.veltario.coreandroid.recycler.screensconstructor.orNone
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.glide.VeltarioImage
import com.quararo.mortgageui.ticket.matrixdeal.MatrixProgramUi
import com.quararo.ticketsries.R

/**
 * Title cell of one matrix program inside a target; a long click copies that program's conditions.
 */
data class MatrixTitleInnerProgramKey(val targetKey: String, val programKey: String) : ScreenElementKey

/**
 * Condition row of one matrix program inside a target; a long click copies that program's conditions.
 */
data class MatrixInnerProgramKey(val targetKey: String, val programKey: String) : ScreenElementKey

/**
 * Builds the Sber matrix deal program screen: the bank program's blocks (as BankProgramScreenFactory
 * does) and one expandable cell per target. A target whose title is in selectedValues is expanded:
 * its programs follow, each with its conditions.
 */
internal class MatrixBankProgramScreenFactory(
    private val resourceManager: ResourceManager,
    private val selectedValues: Set<String>
) {

    /**
     * Elements come in this order: a top spacing, then, for an inactive program, the warning, the
     * specialist card and a spacing; then each target, followed by its programs if expanded; then
     * the broker comment if there is one; and a closing spacing. For example, an active program
     * with two targets, the first expanded with one program of three conditions, and no comment,
     * gives 1 + 1 + 1 + 3 + 1 + 1 = 8 elements.
     */
    fun create(item: MatrixProgramUi): List<ScreenElement> {
        val list = mutableListOf<ScreenElement>()
        list.add(SpacingElement())
        // The specialist card is added only here, under the not-active warning.
        if (!item.isActive) {
            list.add(createNotActiveProgramElement())
            list.add(createSpecialistElement(item.specialistUi))
            list.add(SpacingElement())
        }
        // Each entry destructures into the target name and its programs; targets appear in the
        // collection's own order.
        item.matrixDealPrograms.forEach { (targetKey, programs) ->
            val isExpanded = targetKey in selectedValues
            // The chevron points up when the target is expanded and down when it is not. The
            // cell's key is the bare target name, the same string that is looked up in
            // selectedValues.
            list.add(
                CellElement.TinySubhead(
                    key = StringScreenElementKey(targetKey),
                    firstText = TextValue.Text(targetKey),
                    rightFirstItem = ItemType.None,
                    rightSecondItem = ItemType.Icon(
                        if (isExpanded) R.drawable.ic_round_chevron_up else R.drawable.ic_round_chevron_down
                    ),
                    background = R.drawable.bg_container
                )
            )
            if (isExpanded) {
                // Program title rows are not clickable but can be long-clicked; a program with
                // isSelected gets a success-coloured check icon on the left.
                programs.forEach { program ->
                    list.add(
                        CellElement.TinySubhead(
                            key = MatrixTitleInnerProgramKey(targetKey, program.title),
                            firstText = TextValue.Text(program.title),
                            rightFirstItem = ItemType.None,
                            rightSecondItem = ItemType.None,
                            leftItem = if (program.isSelected) ItemType.Icon(
                                R.drawable.ic_check_circle_filled_success,
                                ColorDesc.systemSuccess
                            ) else ItemType.None,
                            isClickable = false,
                            isLongClickAvailable = true,
                            background = R.drawable.bg_container
                        )
                    )
                    // All condition rows of one program get equal MatrixInnerProgramKey values, so
                    // a key identifies the target and program, not the single row.
                    program.conditions.forEach { condition ->
                        list.add(
                            TableTextItemElement(
                                key = MatrixInnerProgramKey(targetKey, program.title),
                                firstText = condition.header,
                                secondText = condition.text,
                                firstTextStyleRes = R.style.Tiny_Secondary,
                                secondTextStyleRes = R.style.Subhead
                            )
                        )
                    }
                }
            }
        }
        // A null comment adds neither the spacing nor the card; a non-null comment adds both, even
        // when it is empty.
        if (item.comment != null) {
            list.add(SpacingElement())
            list.add(
                CardMoreTextElement(
                    title = resourceManager.getString(R.string.shared_mortgage_comment_from_broker),
                    description = item.comment,
                )
            )
        }
        // The closing spacing uses the spacing_h dimension, while every other spacing uses the
        // default SpacingElement().
        list.add(SpacingElement(dimenRes = R.dimen.spacing_h))
        return list
    }

    /**
     * With no specialist, the name falls back to shared_no_specialist and the second line to
     * mortgage_broker. There is no avatar, no phone item, and the empty placeholder is requested.
     */
    private fun createSpecialistElement(specialistUi: SpecialistPreviewUi?): ScreenElement {
        // With a specialist, the second line shows the phone, or the mortgage_broker string if the
        // phone is null, and the right item is the phone.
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
     * The warning row has an error-coloured outline icon on the left and no divider.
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
