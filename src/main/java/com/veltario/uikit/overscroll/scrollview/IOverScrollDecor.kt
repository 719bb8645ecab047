/*
 * Marker type with no members, passed to listeners to identify the decor.
 */
package com.veltario.uikit.overscroll.scrollview

interface IOverScrollDecor
