/*
 * Full-screen navigation target that creates ApplicationUpdateFragment and passes it its three
 * flags and the description unchanged.
 */
package com.quararo.applicationupdate

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentFullScreen
import com.quararo.applicationupdate.applicationupdate.ApplicationUpdateFragment

/**
 * Only isRequired and description must be given, while isMaintained and isAuthorised default to
 * true.
 */
class ApplicationUpdateScreen(
    private val isMaintained: Boolean = true,
    private val isRequired: Boolean,
    private val description: CharSequence,
    private val isAuthorised: Boolean = true
) : FragmentFullScreen() {
    override fun create(): Fragment {
        return ApplicationUpdateFragment.newInstance(isMaintained, isRequired, description, isAuthorised)
    }
}
