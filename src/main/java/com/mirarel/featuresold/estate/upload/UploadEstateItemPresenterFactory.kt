/*
 * Builds UploadEstateItemPresenter for the toothpick DI library. createInstance resolves each
 * constructor argument from the given scope and passes the arguments in constructor order. With no
 * singleton or scope annotation, each call creates a new presenter. Four arguments are looked up
 * by a qualifier name string, which must match the name under which each value is bound.
 */
package com.mirarel.featuresold.estate.upload

import android.content.ContentResolver
import android.net.Uri

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor
import com.quararo.objects.estate.photos.EstatePhotosInteractor
import com.quararo.objects.estate.photos.ItemUploadType

import toothpick.Factory
import toothpick.Scope

class `UploadEstateItemPresenter$$Factory`: Factory<UploadEstateItemPresenter> {
    override fun getTargetScope(scope: Scope?): Scope? {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope?): UploadEstateItemPresenter {
        // The !! throws when a null scope is passed.
        val targetScope = getTargetScope(scope)!!
        val param1 = targetScope.getInstance(SchedulersProvider::class.java)
        val param2 = targetScope.getInstance(DialogRouter::class.java)
        val param3 = targetScope.getInstance(EstatePhotosInteractor::class.java)
        val param4 = targetScope.getInstance(EstateLayoutsInteractor::class.java)
        val param5 = targetScope.getInstance(ActivityCommandExecutor::class.java)
        val param6 = targetScope.getInstance(ContentResolver::class.java)
        val param7 = targetScope.getInstance(TipsInteractor::class.java)
        val param8 = targetScope.getInstance(ScreenActionInteractor::class.java)
        @Suppress("UNCHECKED_CAST")
        val param9 = targetScope.getInstance(
            ItemUploadType::class.java, "com.mirarel.di.UploadType"
        ) as ItemUploadType
        @Suppress("UNCHECKED_CAST")
        val param10 = targetScope.getInstance(List::class.java, "com.mirarel.di.PhotosToUpload") as List<Uri>
        @Suppress("UNCHECKED_CAST")
        val param11 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.veltario.objectsui.di.EstateObjectId"
        ) as PrimitiveWrapper<Long>
        @Suppress("UNCHECKED_CAST")
        val param12 = targetScope.getInstance(
            PrimitiveWrapper::class.java,
            "com.mirarel.di.IsFromRecommendations"
        ) as PrimitiveWrapper<Boolean>

        return UploadEstateItemPresenter(
            param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12
        )
    }
}
