/*
 * Builds DetailedFlatPresenter for the Toothpick injector by resolving each constructor argument
 * from the given scope, in constructor order. The three PrimitiveWrapper values share one class,
 * so they are told apart by name qualifiers that match the presenter's FlatId, IsSearchByFilter
 * and ShouldDisplayNewComplex annotations. No scope or singleton annotation is reported, and
 * createInstance constructs a new presenter on every call.
 */
package com.mirarel.featuresold.detailedflat

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `DetailedFlatPresenter$$Factory` : Factory<DetailedFlatPresenter> {

    /**
     * Returns the scope unchanged, so each dependency is looked up in the caller's scope and
     * whatever it resolves through its parents.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * false means the created presenter is not kept as a singleton of any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The casts are unchecked because getInstance with a raw PrimitiveWrapper class loses the type
     * argument. A binding holding the wrong value type would only fail when the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): DetailedFlatPresenter {
        val injector = getTargetScope(scope)
        // Arguments are positional, so reordering the presenter's constructor parameters requires
        // the same reordering here.
        return DetailedFlatPresenter(
            injector.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.FlatId") as PrimitiveWrapper<Long>,
            injector.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>,
            injector.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.ShouldDisplayNewComplex") as PrimitiveWrapper<Boolean>,
            injector.getInstance(SchedulersProvider::class.java),
            injector.getInstance(NewHouseFlatInteractor::class.java),
            injector.getInstance(ResourceManager::class.java),
            injector.getInstance(PhoneNumberFormatter::class.java),
            injector.getInstance(CityInteractor::class.java),
            injector.getInstance(CurrencyInteractor::class.java),
            injector.getInstance(FragmentRouter::class.java),
            injector.getInstance(NewComplexInteractor::class.java),
            injector.getInstance(DialogRouter::class.java),
            injector.getInstance(StubFacade::class.java),
            injector.getInstance(SelectObjectsInteractor::class.java),
            injector.getInstance(NewHouseInNewComplexInteractor::class.java),
            injector.getInstance(SnackBarV2Interactor::class.java)
        )
    }
}
