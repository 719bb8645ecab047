/*
 * Wraps the held Context to fetch strings and plural strings by resource id, formatting them with
 * any arguments passed.
 */
package com.core.stuffs.resources

import android.content.Context

class ResourceManager(private val context: Context) {
    fun getString(id: Int, vararg formatArgs: Any): String {
        return context.getString(id, *formatArgs)
    }

    @Suppress("unused")
    fun getString(id: Int): String {
        return context.getString(id)
    }

    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(id, quantity, *formatArgs)
    }
}
