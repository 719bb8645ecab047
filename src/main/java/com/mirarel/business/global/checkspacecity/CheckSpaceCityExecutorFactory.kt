/*
 * Toothpick factory that creates a CheckSpaceCityExecutor from four dependencies taken from the
 * given scope, with no scope or singleton annotation.
 */
package com.mirarel.business.global.checkspacecity

import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

class `CheckSpaceCityExecutor$$Factory` : Factory<CheckSpaceCityExecutor> {
    override fun createInstance(scope: Scope): CheckSpaceCityExecutor {
        // ProfileInteractor is fetched by its raw class and cast without a generic check to
        // ProfileInteractor<CommonProfile>, so the scope's binding must produce a CommonProfile
        // interactor or a ClassCastException appears later, when the profile is read.
        return CheckSpaceCityExecutor(
            getTargetScope(scope).getInstance(GlobalActionInteractor::class.java),
            getTargetScope(scope).getInstance(
                ProfileInteractor::class.java
            ) as ProfileInteractor<CommonProfile>,
            getTargetScope(scope).getInstance(CitiesWithEnabledSpaceInteractor::class.java),
            getTargetScope(scope).getInstance(SchedulersProvider::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
