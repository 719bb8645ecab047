/*
 * Builds CreateStickerTaskPresenter for the Toothpick dependency injection library. createInstance
 * looks up every constructor argument in the given scope and passes it by name. The three
 * PrimitiveWrapper arguments are found by class plus the fully qualified name of their qualifier
 * annotation, then cast to their Long or Boolean type, which is why the unchecked-cast warning is
 * suppressed. All the other arguments are looked up by class alone. Lookups use the scope exactly
 * as it is passed in, and the factory reports neither a scope annotation nor a singleton
 * annotation, so the binding is not tied to any scope.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateStickerTaskPresenter$$Factory` : Factory<CreateStickerTaskPresenter> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): CreateStickerTaskPresenter {
        // getTargetScope returns its argument unchanged, so every lookup happens in the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        return CreateStickerTaskPresenter(
            ticketId = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
            ) as PrimitiveWrapper<Long>,
            objectId = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.EstateObjectId"
            ) as PrimitiveWrapper<Long>,
            isFromObject = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.IsFromObject"
            ) as PrimitiveWrapper<Boolean>,
            districtsHolder = targetScope.getInstance(DistrictsHolder::class.java),
            stickersInteractor = targetScope.getInstance(StickersAndBannersInteractor::class.java),
            currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java),
            officeInteractor = targetScope.getInstance(OfficeSpaceInteractor::class.java),
            profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java),
            overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            fileHelper = targetScope.getInstance(FileHelper::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java),
            layoutItemHolder = targetScope.getInstance(StickingLayoutItemHolder::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
