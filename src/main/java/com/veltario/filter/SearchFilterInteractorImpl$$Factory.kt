/*
 * Builds a new SearchFilterInteractorImpl on each createInstance call. It pulls eleven
 * dependencies out of the requesting scope and passes them straight to the constructor.
 */
package com.veltario.filter

import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.EstateRepository
import com.quararo.objects.flat.NewHouseFlatRepository
import com.quararo.objects.newcomplex.NewComplexRepository
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix; FilterModule binds the old filter's interactor to this class.
class `SearchFilterInteractorImpl$$Factory` : Factory<SearchFilterInteractorImpl> {

  /**
   * Returning the scope unchanged makes every dependency resolve from the scope the request came
   * from.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This and hasScopeAnnotation both return false, so the factory asks Toothpick neither to tie
   * the instance to a scope nor to keep it as a singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SearchFilterInteractorImpl {
    // Resolved once, then used for every lookup below.
    val targetScope = getTargetScope(scope)
    // getInstance yields a ProfileInteractor with no type argument. Generics are erased at
    // runtime, so the cast to ProfileInteractor<CommonProfile> is not checked. A provider of
    // another profile type would only fail later, with a ClassCastException where a profile is
    // read.
    @Suppress("UNCHECKED_CAST")
    val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
    // Arguments are positional and keep the constructor's parameter order.
    return SearchFilterInteractorImpl(
        targetScope.getInstance(KeyValueStorage::class.java),
        targetScope.getInstance(ApplicationCityInteractor::class.java),
        targetScope.getInstance(CityInteractor::class.java),
        targetScope.getInstance(EstateRepository::class.java),
        targetScope.getInstance(NewComplexRepository::class.java),
        targetScope.getInstance(CottageVillageRepository::class.java),
        targetScope.getInstance(CurrencyInteractor::class.java),
        profileInteractor,
        targetScope.getInstance(FilterInitializerInteractor::class.java),
        targetScope.getInstance(NewHouseFlatRepository::class.java),
        targetScope.getInstance(GeneralSearchInteractor::class.java)
    )
  }
}
