/*
 * Builds OfficeConfiguration for Toothpick from the OfficeSpaceInteractor and OfficeParams in the
 * given scope. It has no scope or singleton annotations, so every createInstance call returns a
 * new instance.
 */
package com.fenritro.screens.address.office

import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import toothpick.Factory
import toothpick.Scope

/**
 * Тупоумная фабрика.
 *
 */
class `OfficeConfiguration$$Factory`: Factory<OfficeConfiguration> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = getTargetScope(scope)
        .run {
            OfficeConfiguration(
                getInstance(OfficeSpaceInteractor::class.java),
                getInstance(OfficeParams::class.java)
            )
        }

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
