/*
 * Parcelable wrapper that carries the business card item into the sheet's arguments bundle.
 */
package com.veltario.coreandroid.sheets.businesscard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SheetBusinessCardParams(
        val item: SheetBusinessCardParamsItem
) : Parcelable
