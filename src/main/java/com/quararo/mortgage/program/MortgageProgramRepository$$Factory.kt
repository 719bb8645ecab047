/*
 * Tells Toothpick how to build a MortgageProgramRepository by pulling its four dependencies from
 * the scope it is given. The Http and Box are looked up by named qualifier strings, which must
 * match the names they were bound under in that scope.
 */
package com.quararo.mortgage.program

import com.core.models.data.mortgage.bankprograms.ProgramEntity
import com.core.models.data.network.space.SpaceService
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `MortgageProgramRepository$$Factory` : Factory<MortgageProgramRepository> {

  @Suppress("UNCHECKED_CAST")
  public override fun createInstance(scope: Scope): MortgageProgramRepository {
    // getTargetScope returns its argument unchanged, so every dependency comes from the caller's
    // scope.
    val targetScope = getTargetScope(scope)
    return MortgageProgramRepository(
        spaceHttp = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp"),
        mortgageProgramsBox = targetScope.getInstance(Box::class.java, "com.core.models.di.MortgageProgramsBox") as Box<ProgramEntity>,
        mobileSpaceService = targetScope.getInstance(SpaceService.MobileService::class.java),
        relatedCitiesRepository = targetScope.getInstance(RelatedCitiesRepository::class.java)
    )
  }

  /**
   * With no scope annotation reported, the factory does not tie the repository to any particular
   * scope.
   */
  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
