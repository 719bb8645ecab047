/*
 * Builds an AdInfoPresenter from a Toothpick scope: each constructor dependency is fetched from
 * the given scope, the three PrimitiveWrapper values by qualifier name and the rest by class, and
 * all are passed in constructor order.
 */
package com.mirarel.features.ads.addinfo

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.features.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `AdInfoPresenter$$Factory` : Factory<AdInfoPresenter> {
        override fun createInstance(scope: Scope): AdInfoPresenter {
                // Looks up everything in the scope passed in, because getTargetScope returns it
                // unchanged.
                val targetScope = getTargetScope(scope)
                // The name string must equal the qualifier annotation's full name, or a different
                // binding is found; the cast is unchecked, since the class literal carries no type
                // argument.
                val adId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.AdId") as PrimitiveWrapper<Long>
                val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.TicketId") as PrimitiveWrapper<Long>
                val type = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.TypeAd") as PrimitiveWrapper<Int>
                val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
                val stubFacade = targetScope.getInstance(StubFacade::class.java)
                val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
                val resourceManager = targetScope.getInstance(ResourceManager::class.java)
                val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
                val objectInteractor = targetScope.getInstance(ObjectInteractor::class.java)
                val estatePhotosInteractor = targetScope.getInstance(EstatePhotosInteractor::class.java)
                val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
                val snackBarV2Interactor = targetScope.getInstance(SnackBarV2Interactor::class.java)
                val adsHolder = targetScope.getInstance(AdsHolder::class.java)
                // Argument order must match the AdInfoPresenter constructor, because the three
                // PrimitiveWrapper values share one erased type and a swap would still compile.
                return AdInfoPresenter(
                        adId,
                        ticketId,
                        type,
                        schedulersProvider,
                        stubFacade,
                        dialogRouter,
                        resourceManager,
                        adsInteractor,
                        objectInteractor,
                        estatePhotosInteractor,
                        loaderOverlayInteractor,
                        snackBarV2Interactor,
                        adsHolder
                )
        }

        override fun getTargetScope(scope: Scope): Scope {
                return scope
        }

        /**
         * Returning false means the presenter is not kept as a singleton, so each request builds a
         * new one.
         */
        override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
                return false
        }

        /**
         * No scope annotation, so Toothpick does not tie the presenter to any particular scope.
         */
        override fun hasScopeAnnotation(): Boolean {
                return false
        }
}
