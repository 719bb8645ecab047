/*
 * Turns a FixationBuilderState into the ordered screen elements of the fixation form: a headed
 * list of checkable builders, a headed list of checkable client phones, and an optional info
 * banner at the end. create drives the build and calls private helpers that all read the same
 * state, so the output depends only on that state and the error keys given at construction. The
 * state's pointers pair, a first-selected phone key plus a list of builder types, feeds both the
 * banner text and the meta label beside that one phone.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.BannerAdditionalElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.quararo.ticketsries.R

/**
 * fieldsWithError is consulted only for the A101 project row, where it sets that cell's error
 * flag.
 */
internal class FixationBuilderScreenFactory(private val resourceManager: ResourceManager, private val fieldsWithError: Set<ScreenElementKey>) {
    fun create(item: FixationBuilderState): List<ScreenElement> = buildList {
        add(SpacingElement())

        add(
            TextElement(
                textRes = R.string.shared_select_builder,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
        )

        addAll(configureBuilderElements(builders = item.builders, item = item))

        add(SpacingElement())

        add(
            TextElement(
                textRes = R.string.shared_select_client_number,
                textStyleRes = R.style.Headline,
                bgColor = ColorDesc.bgContainer
            )
        )

        addAll(configurePhoneElements(phones = item.phones, item = item))

        // The banner and the spacing before it are added together, and only when getBannerText
        // returns a string.
        getBannerText(item)?.run {
            add(
                SpacingElement(
                    backgroundColorRes = ColorDesc.bgContainer
                )
            )
            add(
                BannerAdditionalElement.Info(
                    text = TextValue.Text(this)
                )
            )
        }
    }

    /**
     * Returns null when pointers is null or its builder-type list is empty; otherwise each type's
     * string resource is resolved, exactly two names go through the two-item combining template,
     * and any other count is joined with the default ", " separator, e.g. three types give "A, B,
     * C", before being placed in the banner sentence.
     */
    private fun getBannerText(item: FixationBuilderState): String? {
        val pointers = item.pointers ?: return null
        val needSend = pointers.second.takeIf { it.isNotEmpty() } ?: return null
        val numsString = needSend.map { resourceManager.getString(it.res) }.run {
            if (size == 2) {
                resourceManager.getString(R.string.shared_combined_two_items, *toTypedArray())
            } else {
                joinToString()
            }
        }
        return resourceManager.getString(R.string.shared_first_selected_number_will_be_sent_for_fixation, numsString)
    }

    private fun configureBuilderElements(
        builders: List<FixationBuilderState.Builder>,
        item: FixationBuilderState
    ): List<ScreenElement> = builders.flatMap { builder ->
        val isChecked = if (!builder.isAlreadyFixed) {
            item.selectedBuilders.contains(builder.key)
        } else null
        val checked = isChecked ?: true

        return@flatMap listOfNotNull(
            CheckCellElement(
                key = builder.key,
                id = builder.id,
                firstText = builder.name,
                isCheckboxDisabled = builder.isAlreadyFixed,
                isChecked = checked,
                secondText = when (builder.isAlreadyFixed) {
                    // For a fixed builder the subtitle is fixedDate, and when that date is null
                    // the let below yields null so no subtitle is set; an unfixed builder always
                    // gets its max phone count.
                    true -> R.string.shared_fix_with_date to builder.fixedDate
                    false -> R.string.shared_maximum_phone_numbers to builder.maxPhoneNumbersCount
                }.let { (res, arg) -> arg?.let { resourceManager.getString(res, it) } }
            ),
            // The project picker is shown only for a selected A101 builder that is not fixed yet
            CellElement.TinySubhead(
                key = A101ProjectsScreenKey,
                firstText = TextValue.TextRes(R.string.shared_project_for_fixation_in_A101),
                isError = fieldsWithError.contains(A101ProjectsScreenKey),
                secondText = TextValue.Text(item.a101Project?.projectName)
            )
                .takeIf {
                    // listOfNotNull drops the subhead when this check fails, so each builder
                    // contributes one or two elements to the flattened list.
                    builder.id == FixationBuilderType.A101.id && checked && !builder.isAlreadyFixed
                }
        )
    }

    private fun configurePhoneElements(
        phones: List<FixationBuilderState.Phone>,
        item: FixationBuilderState
    ) = phones.map { phone ->
        CheckCellElement(
            key = phone.key,
            id = phone.id,
            firstText = phone.value,
            isChecked = item.selectedPhones.contains(phone.key),
            isCheckboxDisabled = isChoiceForbidden(phone.key, item),
            rightFirstItem = configureMetaText(phone, item)
        )
    }

    /**
     * Only the phone whose key equals the first-selected key gets a MetaText label of the joined
     * builder-type names; a null pointers or any other phone falls through to ItemType.None.
     */
    private fun configureMetaText(
        phone: FixationBuilderState.Phone,
        item: FixationBuilderState
    ): ItemType = item.pointers?.let { (firstSelected, others) ->
        others
            .takeIf { phone.key == firstSelected }
            ?.map { it.res }
            ?.joinToString(transform = resourceManager::getString)
            ?.run(ItemType::MetaText)
    }
        ?: ItemType.None

    /**
     * With a limit of 2 and phones p1 and p2 selected, p3 is disabled while p1 and p2 stay enabled
     * so they can still be unchecked; every phone is disabled while no builder is selected.
     */
    private fun isChoiceForbidden(key: ScreenElementKey, item: FixationBuilderState): Boolean {
        return item.selectedBuilders.isEmpty()
                || (item.selectedPhones.size >= item.totalMaxPhoneSize && !item.selectedPhones.contains(key))
    }
}
