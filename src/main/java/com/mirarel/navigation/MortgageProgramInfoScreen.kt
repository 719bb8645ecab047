/*
 * Opens one mortgage program's info fragment, accepting a nullable header colour and logo url but
 * always handing the fragment non-null strings.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.mortgage.program.MortgageProgramFragment

class MortgageProgramInfoScreen(
    private val id: Long,
    private val headerColor: String?,
    private val headerLogoUrl: String?,
    private val filterId: Long
) : FragmentScreen() {

    /**
     * A null headerColor or headerLogoUrl becomes ""; id and filterId pass through unchanged.
     */
    override fun create(): Fragment =
        MortgageProgramFragment.newInstance(
            id = id,
            headerColor = headerColor ?: "",
            headerLogoUrl = headerLogoUrl ?: "",
            filterId = filterId
        )
}
