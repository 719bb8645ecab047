/*
 * Builds RootPresenter for Toothpick. Each constructor dependency is looked up by its class in the
 * scope that Toothpick passes in, because getTargetScope returns that scope unchanged. The two
 * flag methods report that the presenter class has neither a scope annotation nor a singleton
 * annotation. Because of that, Toothpick does not tie the instance to a particular scope or keep
 * it as a singleton.
 */
package com.mirarel.features.root

import com.core.models.data.global.GlobalActionInteractor
import com.core.models.data.global.GlobalActionsExecutorsProvider
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.coreandroid.intent.IntentInteractor
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.echat.EChatInteractor
import com.veltario.localization.LanguageInteractor
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.dratatix.KeyValueStorage
import com.mirarel.navigation.RootFragmentRouter
import toothpick.Factory
import toothpick.Scope

class `RootPresenter$$Factory` : Factory<RootPresenter> {

    override fun createInstance(scope: Scope): RootPresenter {
        val targetScope = getTargetScope(scope)
        // fragmentRouter and rootFragmentRouter are resolved with the same RootFragmentRouter key.
        // Whether they get the same instance therefore depends on how the scope binds that class.
        return RootPresenter(
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            fragmentRouter = targetScope.getInstance(RootFragmentRouter::class.java),
            rootFragmentRouter = targetScope.getInstance(RootFragmentRouter::class.java),
            languageInteractor = targetScope.getInstance(LanguageInteractor::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            updateCatalogsInteractor = targetScope.getInstance(UpdateCatalogsInteractor::class.java),
            profileInteractorRies = targetScope.getInstance(ProfileInteractorRies::class.java),
            eChatInteractor = targetScope.getInstance(EChatInteractor::class.java),
            authorizationInteractor = targetScope.getInstance(AuthorizationInteractor::class.java),
            intentInteractor = targetScope.getInstance(IntentInteractor::class.java),
            keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java),
            omniChatInteractor = targetScope.getInstance(OmniChatInteractor::class.java),
            globalActionInteractor = targetScope.getInstance(GlobalActionInteractor::class.java),
            globalActionsExecutorProvider = targetScope.getInstance(GlobalActionsExecutorsProvider::class.java),
            screenActionInteractor = targetScope.getInstance(ScreenActionInteractor::class.java)
        )
    }

    /**
     * Lookups use the caller's scope as is, with no walk to a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
