/*
 * Each call looks up the key in the fragment's arguments and casts it to Boolean; a missing entry
 * throws NullPointerException naming key and fragment.
 */
package com.mirarel.featuresold.estate

import androidx.fragment.app.Fragment

class SpecialFromSharingArg(private val fragment: Fragment, private val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        val value = fragment.arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")

        return value as Boolean
    }
}
