/*
 * Creates a DeviceServiceDetector for Toothpick by resolving a Context from the scope passed in; a
 * new detector is built on every createInstance call, and both annotation flags report false.
 */
package com.veltario.notification.mobileservices.location

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class `DeviceServiceDetector$$Factory` : Factory<DeviceServiceDetector> {
    override fun createInstance(scope: Scope): DeviceServiceDetector {
        val scopeTarget = getTargetScope(scope)
        val context = scopeTarget.getInstance(Context::class.java)
        return DeviceServiceDetector(context)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
