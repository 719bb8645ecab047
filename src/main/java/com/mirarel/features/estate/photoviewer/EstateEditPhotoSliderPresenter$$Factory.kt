/*
 * Builds an EstateEditPhotoSliderPresenter for Toothpick by fetching each of its six constructor
 * dependencies from the given scope. Only the photo-or-plan flag is fetched by name, under the
 * UploadType class name, and it is read as a PrimitiveWrapper of Boolean. The other five are
 * fetched by type alone.
 */
package com.mirarel.features.estate.photoviewer

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.mirarel.di.UploadType
import toothpick.Factory
import toothpick.Scope

class `EstateEditPhotoSliderPresenter$$Factory` : Factory<EstateEditPhotoSliderPresenter> {
    /**
     * Without a scope annotation, each createInstance builds a new presenter in the scope it is
     * given.
     */
    override fun hasScopeAnnotation() = false
    /**
     * Not a singleton either, so nothing ties one presenter to the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): EstateEditPhotoSliderPresenter {
        // The scope is used as is, since getTargetScope returns its argument, and every
        // getInstance below resolves through it.
        val currentScope = getTargetScope(scope)

        return EstateEditPhotoSliderPresenter (
            isPhotosWrapper = currentScope.getInstance(PrimitiveWrapper::class.java, UploadType::class.java.name) as PrimitiveWrapper<Boolean>,
            schedulers = currentScope.getInstance(SchedulersProvider::class.java),
            dialogRouter = currentScope.getInstance(DialogRouter::class.java),
            fragmentRouter = currentScope.getInstance(FragmentRouter::class.java),
            activityCommandExecutor = currentScope.getInstance(ActivityCommandExecutor::class.java),
            snackBarInteractor = currentScope.getInstance(SnackBarV2Interactor::class.java)
        )
    }
}
