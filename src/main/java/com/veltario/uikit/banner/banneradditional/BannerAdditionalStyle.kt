/*
 * Maps each of the four banner variants to the style resource that BannerAdditionalView.make
 * passes as the view's default style.
 */
package com.veltario.uikit.banner.banneradditional

import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class BannerAdditionalStyle(
    @StyleRes val styleRes: Int
) {
    object Warning : BannerAdditionalStyle(R.style.BannerAdditional_Warning)
    object Error : BannerAdditionalStyle(R.style.BannerAdditional_Error)
    object Success : BannerAdditionalStyle(R.style.BannerAdditional_Success)
    object Info : BannerAdditionalStyle(R.style.BannerAdditional_Info)
}
