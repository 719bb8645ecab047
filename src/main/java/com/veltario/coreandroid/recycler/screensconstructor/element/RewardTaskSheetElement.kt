/*
 * Plain data holder, not a ScreenElement and without a key, grouping nullable task and specialist
 * fields.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

data class RewardTaskSheetElement (val taskInfo : String?,
                              val substatus : String?,
                              val specialistId : Long?,
                              val specialistFio : String?,
                              val specialistAvatar : String?
)
