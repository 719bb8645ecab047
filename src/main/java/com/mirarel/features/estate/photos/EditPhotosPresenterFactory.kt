/*
 * Builds EditPhotosPresenter for Toothpick. createInstance resolves each constructor dependency
 * from the scope and passes them in the constructor's order. The two PrimitiveWrapper values are
 * looked up by the fully qualified names of their qualifier annotations. The scope is used as
 * given, and no singleton or scope annotation is reported, so every call creates a new presenter.
 */
package com.mirarel.features.estate.photos

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.features.estate.dragandddrop.PhotoUploadsItemHolder
import toothpick.Factory
import toothpick.Scope

class `EditPhotosPresenter$$Factory` : Factory<EditPhotosPresenter> {
    override fun createInstance(scope: Scope): EditPhotosPresenter {
        // All lookups below go through this scope, which is the caller's scope unchanged.
        val targetScope = getTargetScope(scope)
        val schedulersProvider: SchedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        val updateHolder = targetScope.getInstance(UpdateEstateHolder::class.java)
        val holder = targetScope.getInstance(PhotoUploadsItemHolder::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val estatePhotosInteractor = targetScope.getInstance(EstatePhotosInteractor::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val objectInteractor = targetScope.getInstance(ObjectInteractor::class.java)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val stubFacade = targetScope.getInstance(StubFacade::class.java)
        val activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java)
        val loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
        val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
        // The qualifier string must equal the annotation's fully qualified class name or the
        // lookup fails. Because of type erasure the cast cannot check the wrapped type, so a
        // wrapper holding a non-Long value would fail only when the value is used.
        val ticketId = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateTicketId") as PrimitiveWrapper<Long>
        val isFromRecommendations = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>
        // Arguments must follow the constructor's parameter order; the two wrappers come last.
        return EditPhotosPresenter(
            schedulersProvider, updateHolder, holder, resourceManager, estatePhotosInteractor, fragmentRouter, objectInteractor, dialogRouter, stubFacade,
            activityCommandExecutor, loaderOverlayInteractor, snackBarInteractor, ticketId, isFromRecommendations
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Returning false keeps Toothpick from caching the presenter as a scope singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
