/*
 * Builds the single-choice BanksConfiguration for Toothpick from a BanksInteractor and the
 * BanksParams of the requesting scope. SimpleSelectorFragment binds its params under their runtime
 * class, which is how BanksParams is found.
 */
package com.fenritro.spacescreens.dadata.banks

import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.models.data.dadata.banks.Bank
import com.quararo.catalogs.space.banks.BanksInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.simpleconfiguration.SimpleConfiguration
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `BanksConfiguration$$Factory` : Factory<BanksConfiguration> {

    override fun createInstance(scope: Scope): BanksConfiguration {
        val targetScope = getTargetScope(scope)
        // Arguments follow constructor order; a scope without BanksParams fails here.
        return BanksConfiguration(
            targetScope.getInstance(BanksInteractor::class.java),
            targetScope.getInstance(BanksParams::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick calls createInstance for every request.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
