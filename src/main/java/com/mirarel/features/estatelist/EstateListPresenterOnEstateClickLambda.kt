/*
 * Acts as the estate-click callback. It reads the clicked object's class, and every branch,
 * including the fallback, evaluates to Unit, so a click produces no side effect.
 */
package com.mirarel.features.estatelist

import com.core.models.space.data.objects.TicketObject
import com.core.models.space.mnemonics.objects.ObjectClass

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object EstateListPresenterOnEstateClickLambda :
    Lambda<Unit>(1), (TicketObject) -> Unit {
    override fun invoke(estate: TicketObject) {
        // No action is taken for any object class.
        when (estate.type.objectClass) {
            ObjectClass.FLATS -> Unit
            ObjectClass.COTTAGES -> Unit
            ObjectClass.GARAGES -> Unit
            ObjectClass.OFFICES -> Unit
            else -> Unit
        }
    }
}
