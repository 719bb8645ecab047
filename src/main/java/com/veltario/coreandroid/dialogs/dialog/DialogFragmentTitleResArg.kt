/*
 * Returns the Int under key in the fragment's arguments at call time, throwing
 * NullPointerException with key and class name if absent.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentTitleResArg(private val fragment: Fragment, private val key: String) : () -> Int {
    override fun invoke(): Int {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Int
    }
}
