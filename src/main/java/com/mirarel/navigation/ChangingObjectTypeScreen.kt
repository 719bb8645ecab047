/*
 * Dialog screen that opens ChangingObjectTypeFragment for a duplicate object and the object type
 * id it is given.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.models.data.`object`.create.FullDoubleObject
import com.mirarel.features.changeobjectduplicate.changeobjecttype.ChangingObjectTypeFragment

class ChangingObjectTypeScreen(

    private val objectTypeId: Long,
    private val fullDoubleObject: FullDoubleObject

) : DialogScreen() {

    /**
     * The constructor takes the id first, but newInstance takes the object first, so keep this
     * order when editing.
     */
    override fun create(): DialogFragment =
        ChangingObjectTypeFragment.newInstance(fullDoubleObject, objectTypeId)
}
