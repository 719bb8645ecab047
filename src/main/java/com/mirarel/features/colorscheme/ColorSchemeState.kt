/*
 * An immutable snapshot of the draft color scheme, from which the screen's colors are derived.
 * Night mode picks one of two color resources for each surface. The accent identifier marks the
 * selected entry in the fixed seven-color list and resolves to a color. When the identifier
 * matches no entry, it falls back to the light blue default.
 */
package com.mirarel.features.colorscheme

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.toResourceColorDesc
import com.mirarel.R

data class ColorSchemeState(
    val isNight: Boolean = false,
    val accentColorIdentifier: String = "color:lightBlue"
) {
    companion object {
        //TODO: make this away from here... Probably each attribute should have has its own state...
        // or it should be refactored to instantly send event to the state machine
        private val defaultColor = AccentColorDesc(
            "color:lightBlue",
            ColorDesc.Resource(R.color.accent_normal_light_blue)
        )

        val allColors = listOf(
            defaultColor,
            AccentColorDesc("color:orange", ColorDesc.Resource(R.color.accent_normal_orange)),
            AccentColorDesc("color:yellow", ColorDesc.Resource(R.color.accent_normal_yellow)),
            AccentColorDesc("color:green", ColorDesc.Resource(R.color.accent_normal_green)),
            AccentColorDesc("color:blue", ColorDesc.Resource(R.color.accent_normal_blue)),
            AccentColorDesc("color:violet", ColorDesc.Resource(R.color.accent_normal_violet)),
            AccentColorDesc("color:pink", ColorDesc.Resource(R.color.accent_normal_pink))
        )
    }

    val backgroundColor get() = (if (isNight) R.color.grey_200 else R.color.grey_105).toResourceColorDesc()
    val surfaceColor get() = (if (isNight) R.color.grey_190 else R.color.white_1_100).toResourceColorDesc()
    val textColorPrimary get() = (if (isNight) R.color.white_1_100 else R.color.black_1_87).toResourceColorDesc()
    val topBarIconTint get() = (if (isNight) R.color.white_1_100 else R.color.black_1_87).toResourceColorDesc()
    val dividerColor get() = (if (isNight) R.color.white_1_12 else R.color.black_1_12).toResourceColorDesc()

    /**
     * Rebuilt on every read. Identifiers in allColors are distinct, so exactly one entry is
     * selected when the identifier matches and none otherwise.
     */
    val colors get() = allColors.map { it.copy(isSelected = it.identifier == accentColorIdentifier) }

    /**
     * Example: "color:red" is not in the list, so find returns null and accentColor gives the
     * light blue resource.
     */
    val accentColor: ColorDesc get() = colors.find { it.identifier == accentColorIdentifier }
        ?.color ?: defaultColor.color
}
