/*
 * Returns a fragment's Boolean argument, read again on every call.
 */
package com.mirarel.features.estate

import androidx.fragment.app.Fragment

class EstateFragmentFromSharingArg(private val fragment: Fragment, private val key: String) : Function0<Boolean> {
    /**
     * A non-Boolean value stored under the key throws ClassCastException.
     */
    override fun invoke() = (fragment.arguments?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Boolean
}
