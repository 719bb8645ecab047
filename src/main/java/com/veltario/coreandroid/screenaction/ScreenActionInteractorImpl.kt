/*
 * Forwards tracking and reading straight to the repository. Its one piece of its own logic
 * decides, for each screen type, whether that type's stored actions should be cleared.
 */
package com.veltario.coreandroid.screenaction

import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenAction
import com.veltario.models.data.screenaction.ScreenType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ScreenActionInteractorImpl(
    private val screenActionRepository: ScreenActionRepository
) : ScreenActionInteractor {

    override fun trackAction(screenType: ScreenType, actionType: ActionType): Completable {
        return screenActionRepository.trackAction(screenType, actionType)
    }

    // Clears the stored actions of every screen type that reports it needs a reset
    override fun resetActions(): Completable {
        // Each screen type's actions are loaded and paired with its needResetActions verdict.
        // flatMapSingle subscribes to all these reads at once, so one failed read fails the whole
        // reset, and an empty type list completes at once.
        return Observable.fromIterable(ScreenType.allScreenTypes)
            .flatMapSingle { screenType ->
                getActionsByScreen(screenType)
                    .map { bookmark -> screenType to screenType.needResetActions(bookmark) }
            }
            .flatMapCompletable { (screenType, needReset) ->
                if (needReset) {
                    screenActionRepository.resetActions(screenType)
                } else Completable.complete()
            }
    }

    override fun getActionsByScreen(screenType: ScreenType): Single<List<ScreenAction>> {
        return screenActionRepository.getActionsByScreen(screenType)
    }
}
