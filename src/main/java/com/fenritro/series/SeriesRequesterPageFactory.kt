/*
 * Toothpick factory for SeriesRequesterPage: it resolves SeriesInteractor from the scope it is
 * given and builds the requester, declaring no scope or singleton annotation, so the requesting
 * scope is used as is.
 */
package com.fenritro.series

import com.quararo.catalogs.series.SeriesInteractor
import toothpick.Factory
import toothpick.Scope

class `SeriesRequesterPage$$Factory` : Factory<SeriesRequesterPage> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope;
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false;
    }

    override fun hasScopeAnnotation(): Boolean {
        return false;
    }

    override fun createInstance(scope: Scope): SeriesRequesterPage {
        val targetScope = getTargetScope(scope);
        val seriesInteractor = targetScope.getInstance(SeriesInteractor::class.java)
        return SeriesRequesterPage(seriesInteractor);
    }
}
