/*
 * Returns the Int stored under key in the fragment's arguments; unlike the result-code readers,
 * absence throws instead of falling back.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentMainTextResArg(private val fragment: Fragment, private val key: String) : () -> Int {
    override fun invoke(): Int {
        val args = fragment.arguments
        return (args?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Int
    }
}
