/*
 * Builds MenuPresenter for Toothpick. createInstance resolves all sixteen constructor dependencies
 * from the scope it receives, in the constructor's parameter order, and returns a new presenter.
 * Both annotation flags return false, so Toothpick treats the presenter as unscoped and not as a
 * singleton kept for reuse.
 */
package com.mirarel.features.menu

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.ipaddress.facade.IpAddressFacade
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.stories.StoriesInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `MenuPresenter$$Factory` : Factory<MenuPresenter> {

    /**
     * Returns the passed scope unchanged, so dependencies come from whichever scope asks for the
     * presenter rather than from a specific named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Arguments are positional and must follow MenuPresenter's parameter order. All sixteen types
     * differ, so a reordered or added constructor parameter shows up here as a type mismatch until
     * this list is updated.
     */
    override fun createInstance(scope: Scope): MenuPresenter {
        val targetScope = getTargetScope(scope)
        return MenuPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(FragmentRouter::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(SnackBarV2Interactor::class.java),
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(AuthorizationInteractor::class.java),
            targetScope.getInstance(IpAddressFacade::class.java),
            targetScope.getInstance(AppBannerFacade::class.java),
            targetScope.getInstance(ActivityCommandExecutor::class.java),
            targetScope.getInstance(OmniChatInteractor::class.java),
            targetScope.getInstance(StoriesInteractor::class.java),
            targetScope.getInstance(FeedbackInteractor::class.java),
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            targetScope.getInstance(ScreenActionInteractor::class.java),
            targetScope.getInstance(RelatedCitiesInteractor::class.java)
        )
    }

    /**
     * False means Toothpick does not cache the created presenter as a singleton inside the scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * False because the presenter class carries no scope annotation, which matches getTargetScope
     * returning the incoming scope.
     */
    override fun hasScopeAnnotation(): Boolean = false
}
