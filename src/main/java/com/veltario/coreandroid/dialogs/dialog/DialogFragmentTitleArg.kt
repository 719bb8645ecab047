/*
 * Reads the CharSequence under key from the fragment's arguments on each call; a null Bundle or
 * missing entry throws NullPointerException.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentTitleArg(private val fragment: Fragment, private val key: String) : () -> CharSequence {
    override fun invoke(): CharSequence {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as CharSequence
    }
}
