/*
 * Fetches a Long fragment argument on each call, throwing NullPointerException when it is absent.
 */
package com.mirarel.features.estate

import androidx.fragment.app.Fragment

class EstateFragmentLongArg(private val fragment: Fragment, private val key: String) : Function0<Long> {
    /**
     * A value stored as Int, such as 5, fails this cast.
     */
    override fun invoke() = (fragment.arguments?.get(key) ?: throw NullPointerException("No argument for key [$key] in ${fragment.javaClass.simpleName}")) as Long
}
