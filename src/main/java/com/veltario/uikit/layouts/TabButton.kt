/*
 * Tab button content: either an Int icon or a text title.
 */
package com.veltario.uikit.layouts

sealed class TabButton {
    class ButtonIcon(val icon: Int) : TabButton()
    class ButtonText(val title: String) : TabButton()
}
