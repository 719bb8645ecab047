/*
 * Builds UploadEstateItemPresenter for the Toothpick injector by looking up each constructor
 * argument in the given scope. Plain types are resolved by class alone. Qualified arguments are
 * resolved by class plus the full name of the qualifier annotation as a string, so those names
 * must match the bindings. Each createInstance call constructs a new presenter.
 */
package com.mirarel.features.estate.upload

import android.content.ContentResolver
import android.net.Uri

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.quararo.objects.estate.photos.ItemUploadType
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.space.estate.photos.EstatePhotosInteractor
import com.quararo.objects.space.estate.upload.PhotoInteractor
import com.quararo.profile.ries.ProfileInteractorRies

import toothpick.Factory
import toothpick.Scope

class `UploadEstateItemPresenter$$Factory` : Factory<UploadEstateItemPresenter> {

    /**
     * With no scope or singleton annotation, the presenter is built in whatever scope is passed in
     * and is not kept there as a singleton.
     */
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Class literals lose generic types, so List and PrimitiveWrapper come back raw and are cast
     * unchecked to the element types the constructor expects.
     */
    override fun createInstance(scope: Scope): UploadEstateItemPresenter = UploadEstateItemPresenter(
        schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
        dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
        estatePhotosInteractor = getTargetScope(scope).getInstance(EstatePhotosInteractor::class.java),
        photoInteractor = getTargetScope(scope).getInstance(PhotoInteractor::class.java),
        profileInteractor = getTargetScope(scope).getInstance(ProfileInteractorRies::class.java),
        activityCommandExecutor = getTargetScope(scope).getInstance(ActivityCommandExecutor::class.java),
        contentResolver = getTargetScope(scope).getInstance(ContentResolver::class.java),
        resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
        objectInteractor = getTargetScope(scope).getInstance(ObjectInteractor::class.java),
        tipsInteractor = getTargetScope(scope).getInstance(TipsInteractor::class.java),
        screenActionInteractor = getTargetScope(scope).getInstance(ScreenActionInteractor::class.java),
        uploadType = getTargetScope(scope).getInstance(ItemUploadType::class.java, "com.mirarel.di.UploadType"),
        uriList = getTargetScope(scope).getInstance(List::class.java, "com.mirarel.di.PhotosToUpload") as List<Uri>,
        id = getTargetScope(scope).getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.EstateObjectId") as PrimitiveWrapper<Long>,
        maxOrder = getTargetScope(scope).getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.Order") as PrimitiveWrapper<Int>,
        isFromRecommendations = getTargetScope(scope).getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.IsFromRecommendations") as PrimitiveWrapper<Boolean>,
    )
}
