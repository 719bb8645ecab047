/*
 * Loads the specialist's avatar into an image box at the x40 avatar size, requesting the W640H480
 * image variant and passing the fio; with no specialist both are null.
 */
package com.mirarel.featuresold.estate

import com.veltario.glide.VeltarioImage
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.help.AvatarParams
import com.mirarel.data.estate.EstateUi

internal class SpecialistAvatarDecorator(private val ui: EstateUi) : (ImageBoxDecorator) -> Unit {
    override fun invoke(d: ImageBoxDecorator) {
        d.loadAvatar(
            AvatarParams.x40(
                ui.specialist?.avatar?.forSize(VeltarioImage.Size.W640H480),
                fio = ui.specialist?.fio
            )
        )
    }
}
