/*
 * Toothpick factory that builds an AddSubmitPresenter from a Scope. createInstance looks up two
 * named wrapped values, an estate object id and a recommendations flag, then takes every other
 * constructor argument from the same scope by type and passes them in the order the constructor
 * expects. The flags below declare no scope annotation and no singleton-in-scope annotation, and
 * the target scope is the one given. A dependency the scope cannot provide fails the lookup.
 */
package com.mirarel.features.ads.addsubmiting

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder

import toothpick.Factory
import toothpick.Scope

/**
 * The unchecked casts below are needed because PrimitiveWrapper is looked up by its raw class, so
 * its type argument is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class `AddSubmitPresenter$$Factory` : Factory<AddSubmitPresenter> {
    override fun createInstance(scope: Scope): AddSubmitPresenter {
        val targetScope = getTargetScope(scope)
        // The string is a qualifier name: the scope must have a PrimitiveWrapper bound under
        // exactly this name.
        val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>
        val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>
        return AddSubmitPresenter(param1, param2, targetScope.getInstance(SchedulersProvider::class.java), targetScope.getInstance(LoaderOverlayInteractor::class.java), targetScope.getInstance(DialogRouter::class.java), targetScope.getInstance(ResourceManager::class.java), targetScope.getInstance(AdsInteractor::class.java), targetScope.getInstance(ObjectInteractor::class.java), targetScope.getInstance(EstatePhotosInteractor::class.java), targetScope.getInstance(SnackBarV2Interactor::class.java), targetScope.getInstance(StubFacade::class.java), targetScope.getInstance(ProfileInteractorRies::class.java), targetScope.getInstance(PlatformsHolder::class.java), targetScope.getInstance(CurrenciesInteractor::class.java), targetScope.getInstance(AdsHolder::class.java))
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
