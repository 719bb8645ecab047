package com.mirarel.features.bottomtabs

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.bottomtabvisibility.BottomTabVisibilityController
import com.veltario.coreandroid.intent.IntentInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.navigation.RootFragmentRouter
import com.scottyab.rootbeer.RootBeer
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that builds the presenter from the scope it is asked for, so every dependency
 * must be bound in that scope or a parent of it.
 */
class `BottomTabsPresenter$$Factory` : Factory<BottomTabsPresenter> {
    override fun createInstance(scope: Scope): BottomTabsPresenter {
        val targetScope = getTargetScope(scope)
        // The ProfileInteractor class literal carries no type argument, so the instance is cast to
        // the CommonProfile form the constructor expects.
        return BottomTabsPresenter(
            fragmentRouter = targetScope.getInstance(FragmentRouter::class.java),
            rootFragmentRouter = targetScope.getInstance(RootFragmentRouter::class.java),
            omniChatInteractor = targetScope.getInstance(OmniChatInteractor::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            rootChecker = targetScope.getInstance(RootBeer::class.java),
            bottomTabVisibilityController = targetScope.getInstance(BottomTabVisibilityController::class.java),
            snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java),
            intentInteractor = targetScope.getInstance(IntentInteractor::class.java),
            oldProfileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            profileInteractor = targetScope.getInstance(ProfileInteractorRies::class.java),
            citiesWithEnabledSpaceInteractor = targetScope.getInstance(CitiesWithEnabledSpaceInteractor::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With false here there is no singleton, and each request gets a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * The presenter is not tied to a named scope, so any scope can create it.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
