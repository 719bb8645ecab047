/*
 * Returns the Int stored under key in the fragment's current arguments; a missing entry throws
 * NullPointerException, a non-Int value ClassCastException.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentSecondaryTextResArg(private val fragment: Fragment, private val key: String) : () -> Int {
    override fun invoke(): Int {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Int
    }
}
