/*
 * Handles the CheckSpaceCity global action by first checking whether space is available in the
 * current city. When it is not, and not all ways are enabled, it looks up the type of the cached
 * profile's city. If that city is a space city, it sends an analytics event and queues an
 * AccessTokenError action, which the executors provider maps to sign-out.
 */
package com.mirarel.business.global.checkspacecity

import com.talmetec.AnalyticsInteractor
import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.global.GlobalActionsExecutor
import com.core.models.data.navigationspace.CityType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.business.analytics.authorization.AuthorizationAnalyticsEvent
import io.reactivex.Completable
import io.reactivex.Single

class CheckSpaceCityExecutor(
    private val globalActionInteractor: GlobalActionInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
    private val schedulers: SchedulersProvider
) : GlobalActionsExecutor {
    /**
     * isSpaceInCurrentCity runs on the subscribing thread; observeOn moves only the later steps,
     * isAllWaysEnabled, getFromCache and getCityType, onto the io scheduler.
     */
    override fun execute(action: GlobalAction) =
        Single.fromCallable { citiesWithEnabledSpaceInteractor.isSpaceInCurrentCity() }
            .observeOn(schedulers.io())
            .flatMapCompletable { spaceInCurrent ->
                val allWaysEnabled = citiesWithEnabledSpaceInteractor.isAllWaysEnabled()
                // Example: space in the current city false and all ways disabled continues the
                // check; if either flag is true, the action completes at once with no profile
                // lookup.
                if (!spaceInCurrent && !allWaysEnabled) {
                    // A null cityId, or a null result from getCityType, reaches the elvis fallback
                    // and completes immediately; otherwise ignoreElement drops the city type, so
                    // only the lookup's completion or error flows on.
                    val profile = profileInteractor.getFromCache()
                    // Signs the user out when the cached profile's city is a space city
                    profile.cityId?.let { cityId ->
                        citiesWithEnabledSpaceInteractor
                            .getCityType(cityId.toLong())
                            ?.doOnSuccess { type: CityType ->
                                if (type.isSpace) {
                                    // userId and the city id as a string go with the event,
                                    // recording which profile was reset.
                                    AnalyticsInteractor.sendEvent(
                                        AuthorizationAnalyticsEvent.CHECK_SPACE_CITY_RESET_LOGIN,
                                        mapOf(
                                            "userId" to profile.id,
                                            "cityId" to profile.cityId.toString(),
                                            "isSpace" to type.isSpace
                                        )
                                    )
                                    // Sign-out goes through the global action queue rather than a
                                    // direct call, so the AccessTokenError executor performs it.
                                    globalActionInteractor.addUnique(GlobalAction.AccessTokenError)
                                }
                            }
                    }?.ignoreElement()
                        ?: Completable.complete()
                } else {
                    Completable.complete()
                }
            }
}
