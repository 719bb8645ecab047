/*
 * Creates a NewComplexRepositoryImpl for Toothpick by resolving its four dependencies from the
 * given scope, three of them by name. It declares no scope annotation and uses the passed scope as
 * the target.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.core.models.di.HousingComplexesBox
import com.core.models.space.data.newcomplex.HousingComplexesEntity
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity
import com.veltario.models.di.GeneralPlanBox
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository

import io.objectbox.Box

import network.Http

import toothpick.Factory
import toothpick.Scope

class `NewComplexRepositoryImpl$$Factory` : Factory<NewComplexRepositoryImpl> {
    override fun createInstance(scope: Scope): NewComplexRepositoryImpl {
        val targetScope = getTargetScope(scope)

        // Named bindings are looked up by the fully qualified name of each qualifier annotation,
        // which matches the annotations on the constructor parameters.
        val http = targetScope.getInstance(Http::class.java, SpaceHttp::class.java.name)
        // Because of erasure, the raw Box is cast to its element type without a runtime check, so
        // the entity type depends on what was bound under this name.
        val newComplexBox = targetScope.getInstance(Box::class.java, HousingComplexesBox::class.java.name)
                as Box<HousingComplexesEntity>
        val generalPlanBox = targetScope.getInstance(Box::class.java, GeneralPlanBox::class.java.name)
                as Box<GeneralPlanEntity>
        val currenciesCatalogRepository = targetScope.getInstance(ParseCurrenciesCatalogRepository::class.java)

        return NewComplexRepositoryImpl(http, newComplexBox, generalPlanBox, currenciesCatalogRepository)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
