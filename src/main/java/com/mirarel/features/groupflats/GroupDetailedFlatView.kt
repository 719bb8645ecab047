/*
 * Declares no methods of its own; both show calls come from BaseGroupDetailedFlatView.
 */
package com.mirarel.features.groupflats

import com.veltario.objectsui.groupflat.BaseGroupDetailedFlatView

interface GroupDetailedFlatView : BaseGroupDetailedFlatView
