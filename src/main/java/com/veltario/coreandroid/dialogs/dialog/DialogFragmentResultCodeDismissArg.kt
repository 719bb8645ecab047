/*
 * Returns the Int under key from the fragment's arguments, or defaultValue when arguments, entry
 * or Int type are missing.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentResultCodeDismissArg(private val fragment: Fragment, private val key: String, private val defaultValue: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return (fragment.arguments?.get(key) as? Int) ?: defaultValue
    }

}
