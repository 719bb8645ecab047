/*
 * Builds TwoFactorAuthorizationPresenter for Toothpick by resolving each constructor argument from
 * the scope it is given, since getTargetScope returns that scope unchanged. Arguments are fetched
 * in constructor order, so any change to the constructor's parameters needs the same change here.
 * Both flag methods return false, so no scope annotation or singleton-in-scope binding is
 * declared.
 */
package com.mirarel.features.twofactorauthorization

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.TimeFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.objectsui.di.BasicToken
import com.veltario.objectsui.di.ExtendedPassword
import com.quararo.authorizationries.AuthorizationInteractor
import com.mirarel.navigation.RootFragmentRouter

import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `TwoFactorAuthorizationPresenter$$Factory` : Factory<TwoFactorAuthorizationPresenter> {
    override fun createInstance(scope: Scope): TwoFactorAuthorizationPresenter =
        getTargetScope(scope).run {
            TwoFactorAuthorizationPresenter(
                getInstance(PrimitiveWrapper::class.java, ExtendedPassword::class.java.name) as PrimitiveWrapper<String>,
                getInstance(PrimitiveWrapper::class.java, BasicToken::class.java.name) as PrimitiveWrapper<String>,
                getInstance(SchedulersProvider::class.java),
                getInstance(RootFragmentRouter::class.java),
                getInstance(ResourceManager::class.java),
                getInstance(TimeFormatter::class.java),
                getInstance(AuthorizationInteractor::class.java),
                getInstance(DialogRouter::class.java)
            )
        }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
