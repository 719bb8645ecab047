/*
 * Wraps the object-doubles dialog as a navigation screen, passing the list of object ids straight
 * to ObjectDoublesFragment with no navigation type check.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.similarobjects.createobject.ObjectDoublesFragment

class CreatingObjectDoublesScreen(
    private val objectIds: List<Long>
) : DialogScreen() {
    override fun create(): DialogFragment {
        return ObjectDoublesFragment.newInstance(objectIds)
    }
}
