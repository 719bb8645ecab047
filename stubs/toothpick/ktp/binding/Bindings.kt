// Stand-in for Toothpick ktp's binding DSL (toothpick.ktp.binding), written over Toothpick 1.1.3's
// toothpick.config.Module and Binding.
package toothpick.ktp.binding

import toothpick.config.Binding
import toothpick.config.Module

/** Binds the reified type, as Module.bind(T::class.java) does. */
inline fun <reified T : Any> Module.bind(): Binding<T> = bind(T::class.java)

/** A module whose bindings the block declares. */
fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)
