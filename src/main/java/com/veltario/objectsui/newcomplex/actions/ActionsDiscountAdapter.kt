/*
 * Binds discount preview items through a single ActionsDiscountDelegate, which passes long presses
 * to the given listener.
 */
package com.veltario.objectsui.newcomplex.actions

import com.core.models.data.newcomplex.actions.NewComplexActionsDiscountPreviewUi
import com.core.stuffs.android.recycler.EasyAdapter

class ActionsDiscountAdapter(
    listener: ActionsDiscountDelegate.Listener
) : EasyAdapter<NewComplexActionsDiscountPreviewUi>(ActionsDiscountDelegate(listener))
