/*
 * The two kinds an ObjectImage can carry: PHOTO or LAYOUT.
 */
package com.core.models.data.estate

enum class ObjectImageType {PHOTO, LAYOUT}
