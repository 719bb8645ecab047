/*
 * Lets Toothpick build a BadgeHelper by taking a KeyValueStorage and a Context from the scope it
 * is given.
 */
package com.veltario.notification.firebase

import android.content.Context

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

/**
 * A factory that lets Toothpick create [BadgeHelper] from [KeyValueStorage] and [Context].
 */
class `BadgeHelper$$Factory` : Factory<BadgeHelper> {
    override fun createInstance(scope: Scope): BadgeHelper {
        val targetScope = getTargetScope(scope)
        return BadgeHelper(targetScope.getInstance(KeyValueStorage::class.java), targetScope.getInstance(Context::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags are false, so Toothpick treats BadgeHelper as unscoped and not a singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
