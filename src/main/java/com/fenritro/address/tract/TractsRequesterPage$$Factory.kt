/*
 * Builds a TractsRequesterPage for Toothpick, taking its TractInteractor from the given scope;
 * with no scope or singleton annotation, every createInstance call constructs a new page.
 */
package com.fenritro.address.tract

import com.quararo.catalogs.tract.TractInteractor
import toothpick.Factory
import toothpick.Scope

class `TractsRequesterPage$$Factory` : Factory<TractsRequesterPage> {
    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The scope passes through getTargetScope unchanged, so a null scope fails here with a
     * NullPointerException.
     */
    override fun createInstance(scope: Scope?): TractsRequesterPage =
        TractsRequesterPage(getTargetScope(scope)!!.getInstance(TractInteractor::class.java))

}
