/*
 * Wraps one reward-task item so it can pass through a Bundle.
 */
package com.veltario.coreandroid.sheets.ticket.rewardtask

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SheetRewardTaskParams(
    val item: SheetRewardTaskParamsItem,
) : Parcelable
