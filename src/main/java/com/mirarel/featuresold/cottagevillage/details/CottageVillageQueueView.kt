/*
 * Screen contract for the queue detail; it adds nothing to BaseCottageVillageQueueView.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.veltario.objectsui.cottagevillageold.queue.detail.BaseCottageVillageQueueView

interface CottageVillageQueueView : BaseCottageVillageQueueView
