/*
 * Helpers that accept a KClass instead of a Java Class for Toothpick module bindings, and inject
 * an object from a given scope.
 */
package client.veltario.com.android.toothpick.injector

import kotlin.reflect.KClass

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

fun <T : Any> Module.bindToInstance(kc: KClass<T>, instance: T) {
    bind(kc.java).toInstance(instance)
}

fun Module.bindSingletonInScope(kc: KClass<out Any>) {
    bind(kc.java).singletonInScope()
}

fun Scope.inject(obj: Any) = Toothpick.inject(obj, this)
