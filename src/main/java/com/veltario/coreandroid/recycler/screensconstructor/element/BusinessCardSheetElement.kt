/*
 * Holds a possibly null Bitmap for a business card sheet.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.graphics.Bitmap

data class BusinessCardSheetElement(
    val bitmap: Bitmap?
)
