/*
 * Picks the area dialog. City navigation, or newhouse navigation when the screen was built for
 * newhouses, opens this package's fragment; anything else opens the selectareaold one.
 */
package com.veltario.selectarea

import androidx.fragment.app.DialogFragment
import com.core.models.data.navigationspace.NavigationType
import com.veltario.client.smartnavigation.DialogScreen

class SearchSelectAreaFilterScreen(private val forNewhouse: Boolean) : DialogScreen() {
    override fun create(): DialogFragment {
        return when {
            // `&&` binds tighter than `||`, so forNewhouse matters only under newhouse navigation.
            NavigationType.isSpaceCity() || forNewhouse && NavigationType.isSpaceNewhouse() -> SearchSelectAreaFilterFragment()
            else -> com.veltario.selectareaold.SearchSelectAreaFilterFragment()
        }
    }
}
