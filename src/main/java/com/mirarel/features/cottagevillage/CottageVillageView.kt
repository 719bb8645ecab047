/*
 * Cottage village view contract, taken over unchanged from the base interface.
 */
package com.mirarel.features.cottagevillage

import com.veltario.objectsui.cottagevillage.BaseCottageVillageView

interface CottageVillageView: BaseCottageVillageView
