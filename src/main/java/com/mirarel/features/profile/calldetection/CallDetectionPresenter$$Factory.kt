/*
 * Builds a CallDetectionPresenter for Toothpick by pulling each of its six constructor
 * dependencies from the given scope, in constructor parameter order. Because getTargetScope
 * returns the scope unchanged and both annotation checks return false, every request creates a new
 * presenter from whichever scope asks, with no scope binding and no singleton caching.
 */
package com.mirarel.features.profile.calldetection

import android.content.Context
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.profile.ries.space.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `CallDetectionPresenter$$Factory`: Factory<CallDetectionPresenter> {
    override fun createInstance(scope: Scope): CallDetectionPresenter {
        val targetScope = getTargetScope(scope)
        return CallDetectionPresenter(
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
