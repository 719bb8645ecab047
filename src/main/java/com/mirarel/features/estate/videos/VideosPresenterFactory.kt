/*
 * Builds VideosPresenter for Toothpick by resolving each constructor dependency from the given
 * scope and passing them in constructor order. The ticket id is looked up as a PrimitiveWrapper
 * named by the EstateTicketId annotation and cast to PrimitiveWrapper<Long>, so the scope must
 * bind that name to a wrapper holding a Long.
 */
package com.mirarel.features.estate.videos

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateTicketId
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import toothpick.Factory
import toothpick.Scope

class `VideosPresenter$$Factory`: Factory<VideosPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): VideosPresenter {
        val targetScope = getTargetScope(scope)
        // The cast is unchecked, so a wrapper of another type passes here and fails only when its
        // value is read as a Long.
        val id = targetScope.getInstance(PrimitiveWrapper::class.java, EstateTicketId::class.java.name) as PrimitiveWrapper<Long>
        val estateVideosInteractor = targetScope.getInstance(EstateVideosInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        return VideosPresenter(id, estateVideosInteractor, dialogRouter, stubFacade, schedulers)
    }

    /**
     * Dependencies are resolved from the scope the caller passes, not from a parent or named
     * scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With neither flag set, no scope or singleton annotation is reported for the presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
