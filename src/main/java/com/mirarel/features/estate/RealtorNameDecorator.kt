/*
 * Passes the realtor's full name to setText as is, without the empty-string fallback that
 * RealtorKeyClickListener applies.
 */
package com.mirarel.features.estate

import com.core.models.space.data.objects.`object`.RealtorWithKey
import com.veltario.uikit.decorators.TextDecorator

class RealtorNameDecorator(private val specialist: RealtorWithKey) : Function1<TextDecorator, Unit> {
    override fun invoke(decorator: TextDecorator) {
        decorator.setText(specialist.fullName)
    }
}
