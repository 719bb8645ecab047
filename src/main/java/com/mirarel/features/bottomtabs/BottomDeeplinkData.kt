package com.mirarel.features.bottomtabs

/**
 * A request to select the tab with this index (0 objects ... 4 menu; -1 none) and then open
 * nextScreen inside it.
 */
data class BottomDeeplinkData(
    val tabIndex: Int,
    val nextScreen: ForwardScreen?
)
