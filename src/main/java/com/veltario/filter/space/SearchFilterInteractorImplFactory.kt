/*
 * Builds SearchFilterInteractorImpl for Toothpick. createInstance pulls each of twelve
 * dependencies from the scope and passes them to the constructor in its parameter order. The scope
 * passed in is used unchanged, and both annotation checks answer false, so Toothpick treats the
 * class as unscoped.
 */
package com.veltario.filter.space

import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.objects.`object`.ObjectsRepository
import com.quararo.objects.space.cottagevillage.CottageVillageRepository
import com.quararo.objects.space.flat.NewHouseFlatRepository
import com.quararo.objects.space.newcomplex.NewComplexRepository
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix
internal class `SearchFilterInteractorImpl$$Factory` : Factory<SearchFilterInteractorImpl> {
  /**
   * Returning the given scope means dependencies resolve from whichever scope the instance is
   * requested in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): SearchFilterInteractorImpl {
    val targetScope = getTargetScope(scope)
    val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
    val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
    val objectsRepository = targetScope.getInstance(ObjectsRepository::class.java)
    val cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java)
    val newComplexRepository = targetScope.getInstance(NewComplexRepository::class.java)
    // getInstance returns the raw ProfileInteractor type. The cast adds the CommonProfile type
    // argument the constructor needs, and it is unchecked because generic type arguments are
    // erased at runtime.
    @Suppress("UNCHECKED_CAST")
    val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>
    val filterInitializerInteractor = targetScope.getInstance(FilterInitializerInteractor::class.java)
    // Two FilterInitializerInteractor types share a simple name, and the fully qualified name
    // picks the one in com.veltario.filter.
    val oldFilterInitializerInteractor = targetScope.getInstance(com.veltario.filter.FilterInitializerInteractor::class.java)
    val newHouseFlatRepository = targetScope.getInstance(NewHouseFlatRepository::class.java)
    val generalSearchInteractor = targetScope.getInstance(GeneralSearchInteractor::class.java)
    val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
    val officeSpaceInteractor = targetScope.getInstance(OfficeSpaceInteractor::class.java)
    // Each argument has its own type, so the compiler rejects this call if two arguments are
    // swapped. That includes the two FilterInitializerInteractor values, which are distinct types.
    return SearchFilterInteractorImpl(keyValueStorage, applicationCityInteractor, objectsRepository,
        cottageVillageRepository, newComplexRepository, profileInteractor, filterInitializerInteractor,
        oldFilterInitializerInteractor, newHouseFlatRepository, generalSearchInteractor, currenciesInteractor,
        officeSpaceInteractor)
  }
}
