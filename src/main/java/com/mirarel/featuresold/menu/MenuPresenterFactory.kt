/*
 * Builds a MenuPresenter for the Toothpick dependency injection library by resolving each of its
 * twelve constructor dependencies by class from the scope. getTargetScope returns the given scope
 * unchanged, so every lookup is made in the caller's scope. Both annotation flags return false, so
 * Toothpick does not bind the presenter to a scope or keep it as a singleton there.
 */
package com.mirarel.featuresold.menu

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.stories.StoriesInteractor

import toothpick.Factory
import toothpick.Scope

class `MenuPresenter$$Factory` : Factory<MenuPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Each call creates a new presenter, which also restarts all the subscriptions and listeners
     * started in its init block.
     */
    override fun createInstance(scope: Scope): MenuPresenter {
        return MenuPresenter(
            schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
            profileInteractor = getTargetScope(scope).getInstance(ProfileInteractorRies::class.java),
            fragmentRouter = getTargetScope(scope).getInstance(FragmentRouter::class.java),
            resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
            snackBarInteractor = getTargetScope(scope).getInstance(SnackBarV2Interactor::class.java),
            dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
            authorizationInteractor = getTargetScope(scope).getInstance(AuthorizationInteractor::class.java),
            ipAddressFacade = getTargetScope(scope).getInstance(IpAddressFacade::class.java),
            appBannerFacade = getTargetScope(scope).getInstance(AppBannerFacade::class.java),
            activityCommandExecutor = getTargetScope(scope).getInstance(ActivityCommandExecutor::class.java),
            omniChatInteractor = getTargetScope(scope).getInstance(OmniChatInteractor::class.java),
            storiesInteractor = getTargetScope(scope).getInstance(StoriesInteractor::class.java)
        )
    }

    /**
     * False: no scope annotation applies, so creation is not tied to a particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * False: instances are not cached, and each injection gets a new presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
