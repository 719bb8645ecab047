package com.veltario.basemvp

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Lazily binds views and view-bound objects of a screen. Everything bound here is computed on first
 * read and dropped by [resetViews] (when the view is destroyed), so the next view gets fresh ones.
 */
class ViewBinder(
    private val findView: (Int) -> View?,
    private val hasView: () -> Boolean
) {
    private val lazies = mutableListOf<Lazy<*>>()

    /**
     * The view with [id] in the current view; it must exist.
     */
    operator fun <V : View> invoke(@IdRes id: Int): Lazy<V> = stuff {
        @Suppress("UNCHECKED_CAST")
        checkNotNull(findView(id)) { "No view with id $id" } as V
    }

    /**
     * Any object tied to the current view, made by [initializer] on first read.
     */
    fun <T> stuff(initializer: () -> T): Lazy<T> = Lazy<T> { initializer() }.also { lazies.add(it) }

    fun <T> stuffOptional(initializer: () -> T?): Lazy<T?> = stuff(initializer)

    fun resetViews() {
        lazies.forEach { it.reset() }
    }

    /**
     * Runs [action] only while the view exists, e.g. for posts that arrive after it was destroyed.
     */
    fun safeAction(action: () -> Unit) {
        if (hasView()) action()
    }
}

fun Fragment.createBinder(): ViewBinder = ViewBinder(
    findView = { id -> view?.findViewById(id) ?: (this as? DialogFragment)?.dialog?.findViewById(id) },
    hasView = { view != null || (this as? DialogFragment)?.dialog != null }
)

fun <V : View> Activity.bindView(@IdRes id: Int): kotlin.Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { checkNotNull(findViewById<V>(id)) { "No view with id $id" } }
