/*
 * Reads the Int under key from the fragment's arguments; a null Bundle, missing entry or non-Int
 * value returns defaultValue.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentResultCodeSecondaryArg(private val fragment: Fragment, private val key: String, private val defaultValue: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return (fragment.arguments?.get(key) as? Int) ?: defaultValue
    }

}
