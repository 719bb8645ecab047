/*
 * Flattens a Screen's fields into name-to-string pairs by reflection: constructorParams picks the
 * leading declared fields, and getMapFields renders each one, recursing into nested objects until
 * isSimple or the depth limit stops it.
 */
package com.veltario.client.smartnavigation.analytics

import android.util.Log
import com.veltario.client.smartnavigation.Screen
import java.lang.reflect.Field
import kotlin.jvm.javaPrimitiveType

/**
 * Collects the screen's declared field values (as many as the largest constructor has parameters)
 * as name-to-value pairs; returns null if reflection fails.
 */
fun Screen.constructorParams(): Map<String, String>? {
    return try {
        val cls = this::class.java
        val c = cls.constructors
        val list = c.takeIf { it.isNotEmpty() }?.maxOfOrNull { it.parameterCount } ?: 0
        // Indices past the number of declared fields yield null, which later adds only an empty
        // map.
        val params = List(list) { cls.declaredFields.getOrNull(it) }

        // Per-field maps are merged into the first one; an empty list gives emptyMap rather than
        // null.
        params
            .map { f -> (f?.let { getMapFields(this, it) } ?: emptyMap()).toMutableMap() }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, map -> acc.apply { putAll(map) } }
            ?: emptyMap()
    } catch (e: Throwable) {
        Log.e("Navigation", "Cannot get screen params for ${this::class.java.simpleName}", e)
        null
    }
}

private fun getMapFields(
    parent: Any,
    field: Field,
    deep: Int = 0,
): Map<String, String> {
    field.isAccessible = true
    val obj = field.get(parent)
    // At depth 2 every value is stringified, with null as an empty string; a null non-simple value
    // above that depth is dropped.
    return if ((obj != null && obj.isSimple) || deep >= 2) {
        mapOf(field.name to (obj?.toString() ?: ""))
    } else {
        // For example, a field addr holding a non-data Addr(city=X) yields addr to "Addr(city=X)".
        obj?.javaClass?.let { c ->
            c
                .declaredFields
                .map { getMapFields(obj, it, deep + 1) }
                .joinToString(", ", prefix = "${obj.getName()}(", postfix = ")") { deepParams ->
                    deepParams.map { "${it.key}=${it.value}" }.joinToString(", ")
                }
                .let { mapOf(field.name to it) }
        } ?: emptyMap()
    }
}

private val Any.isSimple: Boolean
    get() = try {
        // Boxed numbers such as Int report a primitive type, so they count as simple.
        !this.javaClass.isAnonymousClass && (this::class.javaPrimitiveType?.isPrimitive == true
                || this is String
                || this is Function<*>
                || this::class.isData)
    } catch (ex: Exception) {
        false
    }

private fun Any.getName(): String =
    this::class.simpleName ?: "Anonym"
