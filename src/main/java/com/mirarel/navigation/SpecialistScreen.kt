/*
 * Opens a specialist's screen, using the features fragment in city space and the featuresold one
 * otherwise.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.speciallist.SpecialistFragment

/**
 * specialistFio is optional and defaults to null.
 */
class SpecialistScreen(private val specialistId: Long, private val specialistFio: String? = null) : FragmentScreen() {

    override fun create(): Fragment {
        return when {
            NavigationType.isSpaceCity() -> {
                // Both fragments need a non-null name, so a missing specialistFio becomes an empty
                // string on either path.
                SpecialistFragment.newInstance(specialistId = specialistId, specialistFio = specialistFio ?: "")
            }
            else -> {
                com.mirarel.featuresold.speciallist.SpecialistFragment.newInstance(
                    specialistId = specialistId,
                    specialistFio = specialistFio ?: ""
                )
            }
        }
    }
}
