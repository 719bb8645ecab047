/*
 * Builds SearchMapImpl for the Toothpick dependency injection library. createInstance resolves
 * each of the six constructor dependencies from the scope it is given and passes them by name.
 * Both annotation checks return false, so Toothpick treats SearchMapImpl as unscoped and not as a
 * singleton.
 */
package com.mirarel.featureshalfold.map

import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name.
class `SearchMapImpl$$Factory` : Factory<SearchMapImpl> {

    /**
     * Returns the caller's scope unchanged, so dependencies come from whichever scope requested
     * the instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SearchMapImpl {
        val targetScope = getTargetScope(scope)
        // Dependencies resolve in argument order, and the constructor runs only after all six have
        // resolved.
        return SearchMapImpl(
                fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
                dialogRouter = targetScope.getInstance(DialogRouter::class.java),
                resourceManager = targetScope.getInstance(ResourceManager::class.java),
                currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java),
                searchFilterInteractor = targetScope.getInstance(SearchFilterInteractor::class.java),
                selectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        )
    }

    /**
     * Returning false means no scope annotation ties instances to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * With false here, Toothpick does not keep one shared instance per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
