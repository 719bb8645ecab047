/*
 * Returns the Boolean under key in the fragment's arguments, read anew on every invoke; absence
 * throws NullPointerException naming key and fragment class.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentIsSecondaryVisibleArg(private val fragment: Fragment, private val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Boolean
    }
}
