/*
 * Builds AdPublicationDatePresenter for the Toothpick injector by looking up each constructor
 * argument in the given scope, in the constructor's parameter order. It uses the scope passed in
 * and declares neither a scope nor a singleton annotation, so Toothpick ties the presenter to no
 * particular scope.
 */
package com.mirarel.features.ads.addinfo.date

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.AdId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `AdPublicationDatePresenter$$Factory` : Factory<AdPublicationDatePresenter> {
    override fun createInstance(scope: Scope): AdPublicationDatePresenter {
        val targetScope = getTargetScope(scope)
        return AdPublicationDatePresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, AdId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(AdsInteractor::class.java),
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(AdsHolder::class.java),
            targetScope.getInstance(StubFacade::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
