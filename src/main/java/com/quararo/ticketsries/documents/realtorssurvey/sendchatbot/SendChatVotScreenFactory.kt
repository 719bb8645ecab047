/*
 * Turns a SendChatBot item into the ordered list of screen elements. The list is a spacer, a
 * headline, one check cell per entry in item.types, another spacer, and a multi-line comment field
 * prefilled with item.comment. Strings are resolved through the injected ResourceManager when the
 * list is built, so the check cell titles and the text field's key are the localized text at that
 * moment.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.InputType
import com.veltario.coreandroid.recycler.screensconstructor.element.textfield.TextFieldElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R

@Suppress("MagicNumber")
class SendChatVotScreenFactory(
    private val resourceManager: ResourceManager
) {

    fun create(item: SendChatBot): List<ScreenElement> {
        return getScreenElements(item)
    }

    private fun getScreenElements(item: SendChatBot): List<ScreenElement> {
        return mutableListOf<ScreenElement>().apply {
            add(SpacingElement())
            add(
                CellElement.Headline(
                    firstText = TextValue.TextRes(R.string.shared_show_in_message),
                )
            )

            // Check cells follow the order of item.types. An empty list leaves the headline
            // directly above the second spacer.
            addAll(toCheckCellElement(item.types))

            add(SpacingElement())

            // The input limit and the counter limit are both 255, so the counter shows the real
            // cap.
            add(
                TextFieldElement(
                    key = StringScreenElementKey(resourceManager.getString(R.string.shared_comment)),
                    inputType = InputType.TEXT_MULTI_LINE,
                    text = item.comment,
                    maxLength = 255,
                    isShowCounter = true,
                    counterMaxLength = 255,
                    hintRes = R.string.shared_comment
                )
            )
        }
    }

    /**
     * Ids come from list position, not from the type itself. Three types get ids 0, 1 and 2, so
     * reordering the list changes which id belongs to which type.
     */
    private fun toCheckCellElement(items: List<SendChatBotTypesUi>): List<CheckCellElement> =
        items.mapIndexed { index, item ->
            CheckCellElement(
                id = index.toLong(),
                firstText = resourceManager.getString(item.titleRes),
                isChecked = item.isChecked
            )
        }
}
