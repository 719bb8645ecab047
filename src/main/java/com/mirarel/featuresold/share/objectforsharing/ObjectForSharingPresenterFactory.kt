/*
 * Builds ObjectForSharingPresenter for Toothpick by resolving each constructor argument from the
 * given scope in constructor order. The uri argument is looked up as a named PrimitiveWrapper
 * binding keyed by the VideoUri annotation's full name and cast to PrimitiveWrapper<String>, hence
 * the suppressed unchecked-cast warning. Both annotation checks return false and the target scope
 * is the passed scope itself, so each createInstance call constructs a fresh presenter.
 */
package com.mirarel.featuresold.share.objectforsharing

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.objects.estate.EstateRepository
import com.quararo.profile.ries.ProfileInteractorRies
import toothpick.Factory
import toothpick.Scope

class `ObjectForSharingPresenter$$Factory` : Factory<ObjectForSharingPresenter> {

    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): ObjectForSharingPresenter {
        val targetScope = getTargetScope(scope)
        return ObjectForSharingPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.VideoUri") as PrimitiveWrapper<String>,
            targetScope.getInstance(DialogRouter::class.java),
            targetScope.getInstance(SearchFilterInteractor::class.java),
            targetScope.getInstance(EstateRepository::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(CurrencyInteractor::class.java),
            targetScope.getInstance(DeniedActionCheckerInteractor::class.java),
            targetScope.getInstance(ProfileInteractorRies::class.java),
            targetScope.getInstance(StubFacade::class.java)
        )
    }

    /**
     * Without a scope or singleton annotation, Toothpick does not cache the presenter in any
     * scope.
     */
    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

}
