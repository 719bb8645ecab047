/*
 * Loads the responsible specialist's avatar into an image box using the x40 avatar preset.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.help.AvatarParams

class SpecialistAvatarDecorator(private val responsible: FullObjectResponsible) : Function1<ImageBoxDecorator, Unit> {
    override fun invoke(decorator: ImageBoxDecorator) {
        // The photo is requested at the W640H480 size, and the full name goes in as fio next to
        // the image.
        decorator.loadAvatar(AvatarParams.x40(
                VeltarioImage.createFrom(responsible.photo).forSize(VeltarioImage.Size.W640H480),
                fio = responsible.fullName))
    }
}
