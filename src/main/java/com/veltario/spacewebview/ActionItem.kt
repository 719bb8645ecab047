/*
 * Describes a parcelable top-bar action that converts into a TopBarItem whose click reports the
 * action's key back to a single listener.
 */
package com.veltario.spacewebview

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

import com.veltario.uikit.topbar.TopBarItem

sealed class ActionItem(private val actionKey: String) : Parcelable {

    abstract fun toTopBarItem(onClickListener: (String) -> Unit): TopBarItem

    @Parcelize
    data class TextButton(
        val actionKey: String,
        @StringRes val textRes: Int,
        @StyleRes val textAppearance: Int = R.style.BodyBold_SpacePrimary,
    ) : ActionItem(actionKey) {

        /**
         * Wraps the caller's listener so a click on the button passes this item's actionKey,
         * letting one listener tell several actions apart.
         */
        override fun toTopBarItem(onClickListener: (String) -> Unit): TopBarItem.TextButtonRes {
            return TopBarItem.TextButtonRes(
                textRes = textRes,
                textAppearance = textAppearance,
                onClickListener = { onClickListener(actionKey) }
            )
        }
    }
}
