/*
 * Declares an abstract list adapter for mini estate previews, leaving subclasses to supply the
 * delegates manager that renders each item.
 */
package com.veltario.objectsui.miniestate.adapter

import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.stuffs.android.recycler.AdapterDelegatesManager
import com.core.stuffs.android.recycler.EasyAdapter

abstract class MiniEstatesAdapter(
    delegatesManager: AdapterDelegatesManager<List<EstateObjectMiniPreview>>
) : EasyAdapter<EstateObjectMiniPreview>(delegatesManager)
