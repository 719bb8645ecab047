/*
 * Returns the ColorDesc stored under key in the fragment's arguments at call time; a missing
 * Bundle or entry throws NullPointerException, another type ClassCastException.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment
import com.core.stuffs.resources.ColorDesc

class DialogFragmentMainColorArg(private val fragment: Fragment, private val key: String) : () -> ColorDesc {
    override fun invoke(): ColorDesc {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as ColorDesc
    }
}
