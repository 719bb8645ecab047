/*
 * Supplies UpdateEstateHolder to Toothpick, resolving SchedulersProvider and EstateRepository from
 * the given scope. Since no scope or singleton annotation is reported, each request creates a
 * separate holder with its own relay and load.
 */
package com.mirarel.business.estate

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.objects.estate.EstateRepository

import toothpick.Factory
import toothpick.Scope

class `UpdateEstateHolder$$Factory` : Factory<UpdateEstateHolder> {

    override fun createInstance(scope: Scope): UpdateEstateHolder = getTargetScope(scope).run {
        UpdateEstateHolder(getInstance(SchedulersProvider::class.java), getInstance(EstateRepository::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
