/*
 * Gives the Int under key in the fragment's arguments, else defaultValue; a non-Int value also
 * yields defaultValue.
 */
package com.veltario.coreandroid.dialogs.dialog

import androidx.fragment.app.Fragment

class DialogFragmentResultCodeMainArg(private val fragment: Fragment, private val key: String, private val defaultValue: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return (fragment.arguments?.get(key) as? Int) ?: defaultValue
    }

}
