/*
 * Builds the element list the fragment displays from the contract fields: a spacer, one clickable
 * row per smartdoc section, a second spacer and then a preview row. A section row gets an error
 * icon when its key appears in fieldsWithErrors.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.core.models.data.onlinecontract.OnlineContractFields
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.SingleLineElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.quararo.ticketsries.R

internal class OnlineContractScreenFactory(
    private val fieldsWithErrors: List<String>
) {

    /**
     * Example: two sections with keys "a" and "b" and fieldsWithErrors ["b"] give five elements.
     * These are a spacer, row a with only the chevron, row b with the chevron and the error icon,
     * a spacer and the preview row. An empty smartdoc gives three elements.
     */
    fun create(item: OnlineContractFields): List<Any> {

        return mutableListOf<Any>(SpacingElement()).apply {
            item.smartdoc.forEach { smartDocSection ->
                add(
                    SingleLineElement(
                        key = StringScreenElementKey(smartDocSection.key),
                        text = smartDocSection.title,
                        rightFirstDrawable = R.drawable.ic_chevron_right,
                        rightSecondDrawable = smartDocSection.takeIf { fieldsWithErrors.contains(it.key) }
                            ?.let { R.drawable.ic_error_outline },
                        rightSecondDrawableTint = ColorDesc.systemError,
                        rightFirstDrawableDesc = ColorDesc.iconNormal,
                        isRequired = smartDocSection.fields.any { it.isRequired },
                        isClickable = true
                    )
                )
            }
            add(SpacingElement())
            add(
                SingleLineElement(
                    key = OnlineContractKeys.PreviewKey,
                    textStyleRes = R.style.Headline_Accent,
                    textRes = R.string.tickets_online_contract_description,
                    beforeTextDrawable = R.drawable.ic_assignment,
                    beforeTextDrawableTint = ColorDesc.accentNormal,
                    isClickable = true,
                )
            )
        }

    }

}
