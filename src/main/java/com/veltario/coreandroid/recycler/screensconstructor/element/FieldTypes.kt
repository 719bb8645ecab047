/*
 * Lists two field kinds, DEFAULT and DATE_OR_TIME, whose ordinals are 0 and 1.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class FieldTypes {
    DEFAULT,
    DATE_OR_TIME
}
