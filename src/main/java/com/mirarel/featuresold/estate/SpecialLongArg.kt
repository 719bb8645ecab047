/*
 * Reads a Long fragment argument under the key on each call; a missing value throws
 * NullPointerException, and an Int fails the cast.
 */
package com.mirarel.featuresold.estate

import androidx.fragment.app.Fragment

class SpecialLongArg(private val fragment: Fragment, private val key: String) : () -> Long {
    override fun invoke(): Long {
        val value = fragment.arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")

        return value as Long
    }
}
