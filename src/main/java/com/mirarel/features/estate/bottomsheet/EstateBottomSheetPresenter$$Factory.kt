/*
 * Builds an EstateBottomSheetPresenter by taking each constructor argument from the given scope,
 * in constructor order. The object id is looked up as a PrimitiveWrapper bound under the
 * EstateObjectId name and cast to a Long wrapper, so the scope must bind it under that exact name.
 */
package com.mirarel.features.estate.bottomsheet

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import toothpick.Factory
import toothpick.Scope

class `EstateBottomSheetPresenter$$Factory` : Factory<EstateBottomSheetPresenter> {
    override fun createInstance(scope: Scope): EstateBottomSheetPresenter {
        // The scope passed in is used as is, so every dependency must be reachable from it.
        val scopeT = getTargetScope(scope)
        return EstateBottomSheetPresenter(scopeT.getInstance(SchedulersProvider::class.java),
 scopeT.getInstance(PrimitiveWrapper::class.java, "com.veltario.coreandroid.di.EstateObjectId") as PrimitiveWrapper<kotlin.Long>,
 scopeT.getInstance(EstateInteractor::class.java),
 scopeT.getInstance(ResourceManager::class.java),
 scopeT.getInstance(CurrencyInteractor::class.java),
 scopeT.getInstance(DialogRouter::class.java)) 
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Both flags are false, so the factory reports no scope or singleton annotation for the
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
