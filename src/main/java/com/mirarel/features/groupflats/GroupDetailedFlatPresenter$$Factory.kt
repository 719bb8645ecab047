/*
 * Builds a GroupDetailedFlatPresenter for Toothpick by taking each of its eleven constructor
 * dependencies from the given scope and passing them in constructor order. Two of them, the flat
 * id list and the search-by-filter flag, are looked up by a name qualifier as well as by type,
 * then cast back to their typed forms. Neither a scope annotation nor a singleton-in-scope
 * annotation is reported, so every call yields a new presenter.
 */
package com.mirarel.features.groupflats

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `GroupDetailedFlatPresenter$$Factory` : Factory<GroupDetailedFlatPresenter> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): GroupDetailedFlatPresenter {
    // getTargetScope returns its argument unchanged, so every lookup below runs in the caller's
    // own scope.
    val scope = getTargetScope(scope)
    val schedulers = scope.getInstance(SchedulersProvider::class.java)
    // The qualifier string must match the name the list was bound under; generics are erased, so
    // the lookup uses raw ArrayList and the cast to ArrayList<Long> does not check element types
    // at runtime.
    val flatsIds = scope.getInstance(java.util.ArrayList::class.java, "com.veltario.objectsui.di.FlatsIds") as java.util.ArrayList<Long>
    val isSearchByFilter = scope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>
    val newHouseFlatInteractor = scope.getInstance(NewHouseFlatInteractor::class.java)
    val fragmentRouter = scope.getInstance(FragmentRouter::class.java)
    val dialogRouter = scope.getInstance(DialogRouter::class.java)
    val phoneNumberFormatter = scope.getInstance(PhoneNumberFormatter::class.java)
    val cityInteractor = scope.getInstance(CityInteractor::class.java)
    val resourceManager = scope.getInstance(ResourceManager::class.java)
    val currencyInteractor = scope.getInstance(CurrencyInteractor::class.java)
    val selectObjectsInteractor = scope.getInstance(SelectObjectsInteractor::class.java)

    return GroupDetailedFlatPresenter(
        schedulers,
        flatsIds,
        isSearchByFilter,
        newHouseFlatInteractor,
        fragmentRouter,
        dialogRouter,
        phoneNumberFormatter,
        cityInteractor,
        resourceManager,
        currencyInteractor,
        selectObjectsInteractor
    )
  }

  /**
   * Both flags are false, so Toothpick keeps no cached instance and each injection gets a fresh
   * presenter.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
