/*
 * Builds the presenter for Toothpick. It reads two Long wrappers, told apart by the ticket and
 * object qualifier names, and takes the router, resource manager and schedulers from the same
 * given scope.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.EstateObjectId
import com.quararo.ticketsries.TicketId
import toothpick.Factory
import toothpick.Scope

class `StickerAndBannerTypesPresenter$$Factory` : Factory<StickerAndBannerTypesPresenter> {
    /**
     * Returns the given scope unchanged; a null scope throws at the !!.
     */
    override fun getTargetScope(scope: Scope?): Scope = scope!!

    override fun createInstance(scope: Scope?): StickerAndBannerTypesPresenter {
        val targetScope = getTargetScope(scope)
        return StickerAndBannerTypesPresenter(
            scope!!.getInstance(PrimitiveWrapper::class.java, TicketId::class.java.name) as PrimitiveWrapper<Long>,
            scope.getInstance(PrimitiveWrapper::class.java, EstateObjectId::class.java.name) as PrimitiveWrapper<Long>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Both return false, so each request creates a new presenter rather than reusing one held by a
     * scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
