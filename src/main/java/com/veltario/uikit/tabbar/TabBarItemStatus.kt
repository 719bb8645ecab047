/*
 * Display states of a tab item: plain, highlighted, or showing a loader.
 */
package com.veltario.uikit.tabbar

enum class TabBarItemStatus {
  NONE, SELECTED, LOADING
}
