/*
 * Domain reward task built from RewardTaskResponse. toUi() turns it into a RewardTaskUi for
 * display, using a ResourceManager for date formatting and the text template.
 */
package com.veltario.models.data.ticket.rewardtask

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.R
import java.util.Date

data class RewardTask(
    private val id: Long?,
    private val status: String?,
    private val substatus: String?,
    private val dateCreate: Date?,
    private val responsible: RewardTaskResponsible?
) {
    fun toUi(resourceManager: ResourceManager): RewardTaskUi {
        // A missing creation date becomes an empty string inside the preview text.
        val dateCreateStr = dateCreate?.let {
            FastDateConverter(resourceManager)
                .convert(it, DateFormatVariables.SIMPLE_DAY)
        } ?: String.empty()

        // Fills the tickets_preview template with id, date and status in that order. Null status
        // and substatus become empty strings.
        return RewardTaskUi(
            id = id,
            taskInfo = resourceManager.getString(R.string.tickets_preview, id.toString(), dateCreateStr, status ?: String.empty()),
            status = status ?: String.empty(),
            substatus = substatus ?: String.empty(),
            responsible = responsible
        )
    }
}
