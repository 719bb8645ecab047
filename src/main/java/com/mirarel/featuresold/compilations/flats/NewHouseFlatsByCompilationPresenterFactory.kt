/*
 * Builds NewHouseFlatsByCompilationPresenter for Toothpick by pulling each constructor argument
 * out of the scope it is given. getTargetScope returns that scope unchanged, and both annotation
 * flags are false. createInstance constructs a new presenter on every call. The ids come from the
 * named binding that the fragment's injector installs, so that binding must be in the scope before
 * the fragment's providePresenter asks for the presenter.
 */
package com.mirarel.featuresold.compilations.flats

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `NewHouseFlatsByCompilationPresenter$$Factory` : Factory<NewHouseFlatsByCompilationPresenter> {
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): NewHouseFlatsByCompilationPresenter {
        val targetScope = getTargetScope(scope)
        // The name string must equal the qualified name of ObjectsIds that the fragment's withName
        // binding uses; the cast is unchecked because the generic type is erased.
        val objectsIds = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ObjectsIds") as PrimitiveWrapper<LongArray>
        val newHouseFlatInteractor: NewHouseFlatInteractor = targetScope.getInstance(NewHouseFlatInteractor::class.java)
        val currencyInteractor: CurrencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
        val resourceManager: ResourceManager = targetScope.getInstance(ResourceManager::class.java)
        val schedulers: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter: FragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val selectObjectsInteractor: SelectObjectsInteractor = targetScope.getInstance(SelectObjectsInteractor::class.java)
        val dialogRouter: DialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val networkStatusReceiver: NetworkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java)
        val stubFacade: StubFacade = targetScope.getInstance(StubFacade::class.java)
        // The arguments follow the constructor's parameter order, so any change to that
        // constructor must be repeated here.
        return NewHouseFlatsByCompilationPresenter(objectsIds, newHouseFlatInteractor, currencyInteractor, resourceManager, schedulers, fragmentRouter, selectObjectsInteractor, dialogRouter, networkStatusReceiver, stubFacade)
    }
}
