/*
 * Builds AdSettingsPresenter for Toothpick by resolving each constructor dependency from the given
 * scope. It declares no scope annotation and returns the scope it is given, so each createInstance
 * call builds a new presenter from that scope's bindings.
 */
package com.mirarel.features.ads.adsettings

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dorroro.ads.business.AdsInteractor
import com.mirarel.di.ObjectId
import com.mirarel.features.ads.generalads.AdsSelectHolder
import com.mirarel.features.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `AdSettingsPresenter$$Factory`: Factory<AdSettingsPresenter> {

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Arguments are resolved in constructor order; a missing binding fails here, before the
     * presenter's init starts loading.
     */
    override fun createInstance(scope: Scope): AdSettingsPresenter {
        val targetScope = getTargetScope(scope)
        return AdSettingsPresenter (
            targetScope.getInstance(PrimitiveWrapper::class.java, ObjectId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(AdsInteractor::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(CityInteractor::class.java),
            targetScope.getInstance(AdsSelectHolder::class.java),
            targetScope.getInstance(AdsHolder::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }
}
