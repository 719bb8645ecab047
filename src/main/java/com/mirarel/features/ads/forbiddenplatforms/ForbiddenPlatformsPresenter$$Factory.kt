/*
 * Builds a ForbiddenPlatformsPresenter for the Toothpick injector by pulling each constructor
 * argument out of the scope it is given. The two Long identifiers are looked up as
 * PrimitiveWrapper bindings told apart by the qualifier class names TicketId and ObjectId. The
 * other collaborators are looked up by type alone.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.businessspace.ads.AdsInteractor
import com.mirarel.di.ObjectId
import com.mirarel.di.TicketId
import com.mirarel.features.ads.AdsHolder
import toothpick.Factory
import toothpick.Scope

class `ForbiddenPlatformsPresenter$$Factory` : Factory<ForbiddenPlatformsPresenter> {

    /**
     * Both flags are false, so this factory declares no scope or singleton marker, and
     * getTargetScope returns the caller's scope unchanged.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): ForbiddenPlatformsPresenter {
        val targetScope = getTargetScope(scope)
        // Only the wrapper class is checked at run time. The Long type argument is erased, so a
        // binding holding another value type would fail only when the presenter reads value.
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>
        val objectId = targetScope.getInstance(PrimitiveWrapper::class.java, ObjectId::class.java.name) as PrimitiveWrapper<Long>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val adsInteractor = targetScope.getInstance(AdsInteractor::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val adsHolder = targetScope.getInstance(AdsHolder::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        return ForbiddenPlatformsPresenter(ticketId, objectId, schedulers, adsInteractor, loaderOverlayInteractor, adsHolder, dialogRouter, stubFacade)
    }
}
