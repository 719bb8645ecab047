/*
 * Reports, as a Single, whether a tip of the given type should be shown; actionType may be
 * omitted.
 */
package com.veltario.coreandroid.tips

import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.tips.TipType
import io.reactivex.Single

interface TipsInteractor {
    fun needShowTip(tipType: TipType, actionType: ActionType? = null): Single<Boolean>
}
