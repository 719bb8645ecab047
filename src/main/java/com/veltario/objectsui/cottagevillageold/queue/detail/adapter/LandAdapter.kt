/*
 * A list adapter for SchemasCoordsCottageVillageUi items, built with LandDelegate as its row
 * delegate.
 */
package com.veltario.objectsui.cottagevillageold.queue.detail.adapter

import com.core.models.data.cottagevillage.SchemasCoordsCottageVillageUi
import com.core.stuffs.android.recycler.EasyAdapter

class LandAdapter : EasyAdapter<SchemasCoordsCottageVillageUi>(LandDelegate())
