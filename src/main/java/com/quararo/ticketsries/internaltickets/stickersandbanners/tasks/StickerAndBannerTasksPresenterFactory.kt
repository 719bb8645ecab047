/*
 * Builds StickerAndBannerTasksPresenter for Toothpick by resolving every constructor argument from
 * the given scope. The two PrimitiveWrapper<Long> arguments are looked up by qualifier name
 * strings that match the fully qualified names of the TicketId and EstateObjectId annotations. If
 * those annotations are renamed or moved, the strings have to change too.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassNaming")
class `StickerAndBannerTasksPresenter$$Factory` : Factory<StickerAndBannerTasksPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): StickerAndBannerTasksPresenter {
        val targetScope = getTargetScope(scope)
        // The casts are unchecked because getInstance takes the raw PrimitiveWrapper class, so the
        // Long type argument is only assumed.
        return StickerAndBannerTasksPresenter(
            ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
            objectId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
            internalTicketsInteractor = targetScope.getInstance(InternalTicketsInteractor::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    /**
     * Dependencies are taken from the scope that is passed in, with no search for a parent scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false here and in hasScopeAnnotation marks the presenter as unscoped and not a
     * singleton, so each createInstance call builds a new one.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
