/*
 * Declares the domain-facing operations for counting per-screen user actions, reading them back
 * and clearing them, each returned as a deferred Rx result.
 */
package com.veltario.coreandroid.screenaction

import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenType
import io.reactivex.Completable
import io.reactivex.Single

interface ScreenActionInteractor {

    fun trackAction(screenType: ScreenType, actionType: ActionType): Completable
    fun resetActions(): Completable

    fun getActionsByScreen(screenType: ScreenType): Single<List<ScreenAction>>
}
