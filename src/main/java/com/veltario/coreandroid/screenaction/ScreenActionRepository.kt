/*
 * Storage contract for per-screen action counts: raise one action's count, read all actions of a
 * screen, and delete all of a screen's actions.
 */
package com.veltario.coreandroid.screenaction

import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenType
import io.reactivex.Completable
import io.reactivex.Single

interface ScreenActionRepository {

    fun trackAction(screenType: ScreenType, actionType: ActionType): Completable
    fun getActionsByScreen(screenType: ScreenType): Single<List<ScreenAction>>
    fun resetActions(screenType: ScreenType): Completable
}
