/*
 * Builds EditPhotosPresenter for Toothpick by resolving each constructor dependency from the scope
 * it is given. The two PrimitiveWrapper values are looked up by the class name of their qualifier
 * annotation and then cast to their element types. Because the factory reports neither a singleton
 * nor a scope annotation, Toothpick creates a new presenter on each request instead of caching one
 * in a scope.
 */
package com.mirarel.featuresold.estate.photos

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.di.IsFromRecommendations
import com.mirarel.featuresold.estate.dragandddrop.PhotoUploadsItemHolder

import toothpick.Factory
import toothpick.Scope

class `EditPhotosPresenter$$Factory` : Factory<EditPhotosPresenter> {

    /**
     * Resolves from the requesting scope itself rather than a parent.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EditPhotosPresenter {
        val targetScope = getTargetScope(scope)
        return EditPhotosPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            updateEstateHolder = targetScope.getInstance(UpdateEstateHolder::class.java),
            holder = targetScope.getInstance(PhotoUploadsItemHolder::class.java),
            estatePhotosInteractor = targetScope.getInstance(EstatePhotosInteractor::class.java),
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            stubFacade = targetScope.getInstance(StubFacade::class.java),
            activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            resourceManager = targetScope.getInstance(ResourceManager::class.java),
            objectId = targetScope.getInstance(PrimitiveWrapper::class.java, EstateObjectId::class.java.name) as PrimitiveWrapper<Long>,
            isFromRecommendations = targetScope.getInstance(PrimitiveWrapper::class.java, IsFromRecommendations::class.java.name) as PrimitiveWrapper<Boolean>
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false
}
