/*
 * Builds CallDetectionPresenter for the Toothpick injector. It declares no scope or singleton
 * annotation, so each createInstance call creates a new presenter. Every call resolves the six
 * constructor dependencies from the scope it is given.
 */
package com.mirarel.featuresold.profile.calldetection

import android.content.Context
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.profile.ries.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `CallDetectionPresenter$$Factory` : Factory<CallDetectionPresenter> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Returns the caller's scope unchanged, so dependencies resolve from wherever the presenter is
     * requested.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): CallDetectionPresenter {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's parameter order, so reordering the constructor
        // means reordering these lookups.
        return CallDetectionPresenter(
                targetScope.getInstance(DialogRouter::class.java),
                targetScope.getInstance(FragmentRouter::class.java),
                targetScope.getInstance(ProfileInteractorRies::class.java),
                targetScope.getInstance(SnackBarV2Interactor::class.java),
                targetScope.getInstance(Context::class.java),
                targetScope.getInstance(SchedulersProvider::class.java))
    }
}
