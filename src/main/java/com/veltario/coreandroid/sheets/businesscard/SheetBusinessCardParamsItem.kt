/*
 * Holds the optional link; a null or empty value makes the sheet offer to create a card.
 */
package com.veltario.coreandroid.sheets.businesscard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SheetBusinessCardParamsItem(
        val link: String?
) : Parcelable
