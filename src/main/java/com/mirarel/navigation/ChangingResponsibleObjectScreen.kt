/*
 * Dialog screen that opens ChangingResponsibleObjectFragment for the given FullDoubleObject.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.mirarel.features.changeobjectduplicate.changeresponsibleobject.ChangingResponsibleObjectFragment

class ChangingResponsibleObjectScreen(

    private val fullDoubleObject: FullDoubleObject

) : DialogScreen() {

    /**
     * Unlike the switching screens, this has no NavigationType check, so it always builds the same
     * fragment class.
     */
    override fun create(): DialogFragment =
        ChangingResponsibleObjectFragment.newInstance(fullDoubleObject)
}
