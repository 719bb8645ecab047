/*
 * Toothpick factory for OkHttpClientProvider that resolves each constructor argument from the
 * scope it is given and passes them in the constructor's parameter order.
 */
package com.mirarel.di.network

import android.content.Context
import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.localization.LanguageInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import toothpick.Factory
import toothpick.Scope

class `OkHttpClientProvider$$Factory` : Factory<OkHttpClientProvider> {
    /**
     * Returns the requesting scope unchanged, so dependencies come from whichever scope asks for
     * the provider.
     */
    override fun getTargetScope(scope: Scope): Scope {
		return scope
    }

    override fun createInstance(scope: Scope): OkHttpClientProvider {
        val targetScope = getTargetScope(scope)

        // The spaceUrl string is looked up by the name "com.core.models.di.SpaceUrl". Without that
        // named binding in the scope, resolution fails.
        return OkHttpClientProvider(targetScope.getInstance(Context::class.java),
									targetScope.getInstance(KeyValueStorage::class.java),
									targetScope.getInstance(KeyValueCipherStorage::class.java),
									targetScope.getInstance(NetworkStatusReceiver::class.java),
									targetScope.getInstance(LanguageInteractor::class.java),
									targetScope.getInstance(GlobalActionInteractor::class.java),
									targetScope.getInstance(Gson::class.java),
									targetScope.getInstance(String::class.java, "com.core.models.di.SpaceUrl"))
    }

    /**
     * False because the class has no scope annotation, so Toothpick doesn't tie its instances to a
     * particular scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
