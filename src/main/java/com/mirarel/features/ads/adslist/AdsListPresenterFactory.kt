/*
 * Builds an AdsListPresenter for the Toothpick injector. createInstance resolves each of the
 * presenter's twenty constructor arguments from the scope it is given and passes them in
 * constructor order. getTargetScope returns that scope unchanged, so every lookup happens in the
 * caller's scope. Both annotation checks report false, so the injector is not told to tie the
 * presenter to a scope or keep it as a singleton.
 */
package com.mirarel.features.ads.adslist

import android.content.Context

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.AdsHolder
import com.mirarel.features.ads.generalads.AdsSelectHolder

import toothpick.Factory
import toothpick.Scope

/**
 * The two qualified PrimitiveWrapper lookups return a raw type and are cast to
 * PrimitiveWrapper<Int> and PrimitiveWrapper<Long>. These casts are unchecked, so a binding with
 * the wrong element type would only fail where the wrapped value is used.
 */
@Suppress("UNCHECKED_CAST")
class `AdsListPresenter$$Factory` : Factory<AdsListPresenter> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
    override fun createInstance(scope: Scope): AdsListPresenter {
        val target = getTargetScope(scope)
        // The argument order must match the AdsListPresenter constructor. The two PrimitiveWrapper
        // arguments are told apart only by their qualifier strings, so swapping those strings
        // would hand the presenter the wrong bindings without any error at creation.
        return AdsListPresenter(
                target.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.AdsType") as PrimitiveWrapper<Int>,
                target.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>,
                target.getInstance(SchedulersProvider::class.java),
                target.getInstance(ResourceManager::class.java),
                target.getInstance(Context::class.java),
                target.getInstance(AdsInteractor::class.java),
                target.getInstance(ObjectInteractor::class.java),
                target.getInstance(EstatePhotosInteractor::class.java),
                target.getInstance(CurrenciesInteractor::class.java),
                target.getInstance(NetworkStatusService::class.java),
                target.getInstance(FragmentRouter::class.java),
                target.getInstance(DialogRouter::class.java),
                target.getInstance(ScreenActionInteractor::class.java),
                target.getInstance(SnackBarV2Interactor::class.java),
                target.getInstance(TipsInteractor::class.java),
                target.getInstance(AdsSelectHolder::class.java),
                target.getInstance(PlatformsHolder::class.java),
                target.getInstance(AdsHolder::class.java),
                target.getInstance(LoaderOverlayInteractor::class.java),
                target.getInstance(StubFacade::class.java)
        )
    }
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun hasScopeAnnotation(): Boolean = false

}
