/*
 * A closed set of banner variants, each carrying one Android style resource id.
 */
package com.veltario.uikit.banner

import androidx.annotation.StyleRes
import com.veltario.uikit.R

sealed class BannerStyle(
    @StyleRes val styleRes: Int
) {
    object Info : BannerStyle(R.style.Banner)
    object Alert : BannerStyle(R.style.Banner_Alert)
    object Action : BannerStyle(R.style.Banner_Action)
}
