package com.veltario.uikit.snackbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.veltario.uikit.R

/**
 * The icon shown at the start of a snackbar and its tint.
 */
enum class SnackbarIconStyle(@DrawableRes val icon: Int, @ColorRes val tint: Int) {
    Success(R.drawable.ic_check_circle_filled_success, R.color.text_snackbar),
    Error(R.drawable.ic_error_outline, R.color.text_snackbar),
    Info(R.drawable.ic_info, R.color.text_snackbar),
}
