/*
 * Names the two sides of a text field where an item can sit.
 */
package com.veltario.uikit.text.field

enum class TextFieldItemPlace {
    LEFT,
    RIGHT
}
