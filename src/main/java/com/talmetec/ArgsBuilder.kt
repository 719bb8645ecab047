/*
 * Collects event arguments in insertion order for the builder lambdas in Extensions.
 */
package com.talmetec

class ArgsBuilder {
    private val args = linkedMapOf<String, Any>()

    /**
     * Inside a builder lambda this member shadows the standard Pair-making to, so "key" to value
     * stores the entry.
     */
    infix fun String.to(value: Any): Any? = args.put(this, value)

    @JvmName("put")
    fun to(key: String, value: Any): Any? = args.put(key, value)

    fun build(): MutableMap<String, Any> = args
}
