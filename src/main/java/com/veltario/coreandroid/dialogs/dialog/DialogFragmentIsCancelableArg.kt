/*
 * Each call reads the key from the fragment's current arguments; missing arguments or entry throw
 * NullPointerException, a non-Boolean value ClassCastException.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentIsCancelableArg(private val fragment: Fragment, private val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Boolean
    }
}
