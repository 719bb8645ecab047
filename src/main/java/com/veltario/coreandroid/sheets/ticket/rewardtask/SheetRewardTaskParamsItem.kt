/*
 * Parcelable data for one reward-task row: task text and substatus are required, and all
 * specialist fields are nullable.
 */
package com.veltario.coreandroid.sheets.ticket.rewardtask

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SheetRewardTaskParamsItem(
    val taskInfo : String,
    val substatus : String,
    val specialistId: Long?,
    val specialistFio: String?,
    val specialistAvatar : String?,
) : Parcelable
