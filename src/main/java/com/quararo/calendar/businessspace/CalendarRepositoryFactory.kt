/*
 * Builds CalendarRepository for Toothpick. createInstance resolves the target scope, looks up the
 * Http bound under the SpaceHttp qualifier and the ProfileRepository, then passes both to the
 * constructor. Both annotation checks return false.
 */
package com.quararo.calendar.businessspace

import com.dorroro.profile.core.space.ProfileRepository
import network.Http
import toothpick.Factory
import toothpick.Scope

                      
                      
                      
                      
                      
@Suppress("RemoveExplicitTypeArguments", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
class `CalendarRepository$$Factory`: Factory<CalendarRepository> {
override fun createInstance(scope: Scope): CalendarRepository {
    @Suppress("NAME_SHADOWING")
    val scope = getTargetScope(scope)
    // The qualifier string must equal the fully qualified name of the SpaceHttp annotation used on
    // the constructor parameter.
    val spaceHttp = scope.getInstance(Http::class.java,"com.core.models.data.common.SpaceHttp")
    // The lookup by class loses the type argument, so the cast to ProfileRepository<CommonProfile>
    // is unchecked at runtime.
    val profileRepository = scope.getInstance(ProfileRepository::class.java) as com.dorroro.profile.core.space.ProfileRepository<com.dorroro.profile.core.data.CommonProfile>
    return CalendarRepository(spaceHttp,profileRepository )
}

override fun hasScopeAnnotation(): Boolean = false
                      
override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
                      
/**
 * Returns the given scope unchanged.
 */
override fun getTargetScope(scope: Scope): Scope {
  return scope
}
                      }
