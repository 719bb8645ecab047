/*
 * Builds CountryPhoneConfiguration for Toothpick from three dependencies taken from the requesting
 * scope. The CountryPhoneParams are the instance a selector scope binds under that class, while
 * the interactor and ResourceManager can come from parent scopes.
 */
package com.fenritro.spacescreens.countryphone

import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.quararo.parsecatalogs.country.CountriesInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import javax.inject.Inject
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick finds this factory by the "$$Factory" class name suffix; the dependencies come from the
 * given scope in constructor order.
 */
class `CountryPhoneConfiguration$$Factory` : Factory<CountryPhoneConfiguration> {

    override fun createInstance(scope: Scope): CountryPhoneConfiguration {
        val targetScope = getTargetScope(scope)
        // The order is interactor, params, resource manager, matching the constructor.
        return CountryPhoneConfiguration(
            targetScope.getInstance(CountriesInteractor::class.java),
            targetScope.getInstance(CountryPhoneParams::class.java),
            targetScope.getInstance(ResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so each request gets a new configuration from createInstance.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
