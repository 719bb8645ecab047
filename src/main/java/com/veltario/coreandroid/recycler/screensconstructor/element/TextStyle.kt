/*
 * Names two text styles: Subhead and Headline.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class TextStyle {
    Subhead, Headline
}
