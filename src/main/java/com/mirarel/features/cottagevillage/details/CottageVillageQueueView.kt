/*
 * Declares the cottage village queue view, adding nothing to BaseCottageVillageQueueView.
 */
package com.mirarel.features.cottagevillage.details

import com.veltario.objectsui.cottagevillage.queue.detail.BaseCottageVillageQueueView

interface CottageVillageQueueView : BaseCottageVillageQueueView {
}
