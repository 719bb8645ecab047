/*
 * Marker type for element keys; rows match when keys are equal.
 */
package com.veltario.coreandroid.recycler.screensconstructor

interface ScreenElementKey
