/*
 * Lists land plot items, rendering every one through a single LandDelegate.
 */
package com.veltario.objectsui.cottagevillage.queue.detail.adapter

import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi
import com.core.stuffs.android.recycler.EasyAdapter

class LandAdapter : EasyAdapter<SchemasCoordsCottageVillageUi>(LandDelegate())
