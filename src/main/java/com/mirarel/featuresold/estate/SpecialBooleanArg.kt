/*
 * Reads a Boolean fragment argument under the key on each call, throwing NullPointerException when
 * arguments or value are absent; other types fail the cast.
 */
package com.mirarel.featuresold.estate

import androidx.fragment.app.Fragment

class SpecialBooleanArg(private val fragment: Fragment, private val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        val value = fragment.arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")

        return value as Boolean
    }
}
