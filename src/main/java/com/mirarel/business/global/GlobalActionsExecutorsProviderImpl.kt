/*
 * Pairs each global action emitted by the interactor with the executor that handles it, so a
 * consumer can run that executor on that action. switchMap moves to the newest action, but each
 * inner stream here is a single immediate emission. AccessTokenError leads to sign-out,
 * ClearSmallCache to cache clearing and CheckSpaceCity to the space-city check.
 */
package com.mirarel.business.global

import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionException
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.global.GlobalActionsExecutor
import com.core.models.data.global.GlobalActionsExecutorsProvider
import com.veltario.echat.http.EChatReconnectionExecutor
import com.mirarel.business.global.checkspacecity.CheckSpaceCityExecutor
import com.mirarel.business.global.clearsmallcache.ClearSmallCacheExecutor
import com.mirarel.business.global.signout.SignOutExecutor
import io.reactivex.Observable

class GlobalActionsExecutorsProviderImpl(
    private val globalActionInteractor: GlobalActionInteractor,
    private val eChatReconnectionExecutor: EChatReconnectionExecutor,
    private val clearSmallCacheExecutor: ClearSmallCacheExecutor,
    private val checkSpaceCityExecutor: CheckSpaceCityExecutor,
    private val signOutExecutor: SignOutExecutor
) : GlobalActionsExecutorsProvider {
    override fun observe(): Observable<Pair<GlobalAction, GlobalActionsExecutor>> =
        globalActionInteractor.observe()
            .switchMap {
                // Only three action types are mapped; any other action becomes a
                // GlobalActionException, whose error ends the whole observed stream, so a new
                // GlobalAction type needs its own branch here.
                when (it) {
                    is GlobalAction.AccessTokenError -> Observable.just(it to signOutExecutor)
                    is GlobalAction.ClearSmallCache -> Observable.just(it to clearSmallCacheExecutor)
                    is GlobalAction.CheckSpaceCity -> Observable.just(it to checkSpaceCityExecutor)
                    else -> Observable.error(GlobalActionException())
                }
            }
}
