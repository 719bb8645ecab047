/*
 * Holds the fixation form's data and selections as an immutable value and converts the selected
 * keys into the ids and phone strings of a FixationRequest.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.trimSpaces
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.ticket.fixation.FixationBuilderType
import com.veltario.models.data.ticket.fixation.FixationRequest
import com.veltario.models.data.ticket.fixation.developerprojects.DeveloperProject

/**
 * Selections are stored as element keys, not ids; toRequest and getMaxPhoneSizeByKey resolve them
 * against builders and phones by key.
 */
data class FixationBuilderState(
    val builders: List<Builder> = emptyList(),
    val phones: List<Phone> = emptyList(),
    val pointers: Pair<ScreenElementKey, List<FixationBuilderType>>? = null,
    val totalMaxPhoneSize: Int = 0,
    val selectedBuilders: Set<ScreenElementKey> = mutableSetOf(),
    val selectedPhones: Set<ScreenElementKey> = mutableSetOf(),
    val a101Project: DeveloperProject? = null
) {
    /**
     * Takes the first builder with this key and falls back through orZero when none matches.
     */
    fun getMaxPhoneSizeByKey(key: ScreenElementKey): Int {
        val maxPhones = builders.firstOrNull { it.key == key }?.maxPhoneNumbersCount
        return maxPhones.orZero()
    }

    /**
     * Selected keys with no matching builder or phone are dropped by mapNotNull, phone values pass
     * through trimSpaces before sending, and project stays null when no A101 project is chosen.
     */
    fun toRequest(ticketId: Long): FixationRequest {
        return FixationRequest(
            ticketId = ticketId,
            builderIds = selectedBuilders.mapNotNull { builders.firstOrNull { builder -> builder.key == it }?.id },
            clientPhones = selectedPhones.mapNotNull { key -> phones.firstOrNull { phone -> phone.key == key }?.value?.trimSpaces() },
            project = a101Project?.projectId
        )
    }

    class Builder(
        val id: Long,
        val key: ScreenElementKey,
        val name: String,
        val maxPhoneNumbersCount: Int,
        val isAlreadyFixed: Boolean,
        val fixedDate: String?
    )

    class Phone(
        val id: Long,
        val key: ScreenElementKey,
        val value: String,
    )
}
