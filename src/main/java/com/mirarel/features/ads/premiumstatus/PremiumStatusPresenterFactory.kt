/*
 * Builds PremiumStatusPresenter for Toothpick from the scope it is given, resolving each
 * dependency in constructor order. Each PrimitiveWrapper argument is looked up under the name of
 * its qualifier annotation class, then cast to the element type the constructor expects; the cast
 * is unchecked. Since getTargetScope returns the passed scope unchanged, and the factory reports
 * neither a scope annotation nor a singleton-in-scope annotation, the presenter is created in
 * whatever scope requests it.
 */
package com.mirarel.features.ads.premiumstatus

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.IsFromSubmitting
import com.mirarel.di.PlatformId
import com.mirarel.di.PremiumId
import com.mirarel.di.PremiumTitle
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.adslist.PlatformsHolder
import toothpick.Factory
import toothpick.Scope

class `PremiumStatusPresenter$$Factory` : Factory<PremiumStatusPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): PremiumStatusPresenter {
        val targetScope = getTargetScope(scope)
        return PremiumStatusPresenter(
                targetScope.getInstance(PrimitiveWrapper::class.java, AdId::class.java.name) as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, PlatformId::class.java.name) as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, PremiumId::class.java.name) as PrimitiveWrapper<Long>,
                targetScope.getInstance(PrimitiveWrapper::class.java, PremiumTitle::class.java.name) as PrimitiveWrapper<String>,
                targetScope.getInstance(PrimitiveWrapper::class.java, IsFromSubmitting::class.java.name) as PrimitiveWrapper<Boolean>,
                targetScope.getInstance(SchedulersProvider::class.java),
                targetScope.getInstance(AdsInteractor::class.java),
                targetScope.getInstance(PlatformsHolder::class.java),
                targetScope.getInstance(ResourceManager::class.java),
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(LoaderOverlayInteractor::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(AdsHolder::class.java),
                targetScope.getInstance(StubFacade::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
