/*
 * Creates an UploadVideoPresenter for a Toothpick scope by resolving each constructor argument
 * from that scope in parameter order. The ticket id is looked up as a PrimitiveWrapper bound under
 * the TicketId annotation's class name.
 */
package com.mirarel.features.estate.uploadvideo

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.objects.space.estate.videos.EstateVideosInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.di.TicketId
import toothpick.Factory
import toothpick.Scope

/**
 * Factory of [UploadVideoPresenter]
 */
class `UploadVideoPresenter$$Factory` : Factory<UploadVideoPresenter> {

    /**
     * Returns the given scope unchanged, so all lookups below resolve in the caller's scope and
     * its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): UploadVideoPresenter {
        val targetScope = getTargetScope(scope)
        return UploadVideoPresenter(
            targetScope.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(LoaderOverlayInteractor::class.java),
            targetScope.getInstance(EstateVideosInteractor::class.java),
            targetScope.getInstance(UpdateEstateHolder::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Both flags are false, so Toothpick treats the presenter as unscoped and each injection gets
     * a new instance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
