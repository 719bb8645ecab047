/*
 * Base for builders of Yandex Metrica user profiles. Subclasses implement build and use the
 * protected extensions to set boolean or custom attributes on a UserProfile.Builder. A null value
 * resets the attribute instead of setting it.
 */
package com.dorroro.profile.core.analytic

import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.BooleanAttribute
import com.yandex.metrica.profile.StringAttribute
import com.yandex.metrica.profile.UserProfile
import com.yandex.metrica.profile.UserProfileUpdate

abstract class AnalyticProfileBuilder {

    /**
     * The user profile built from the current values, ready to be reported.
     */
    abstract fun build(): UserProfile

    /**
     * Unlike the other two overloads, this one takes a predefined attribute and does not create a
     * custom one by name.
     */
    protected fun UserProfile.Builder.applyAttribute(
        attribute: BooleanAttribute,
        value: Boolean?
    ) =
        apply(value?.let(attribute::withValue) ?: attribute.withValueReset())

    protected fun UserProfile.Builder.applyAttribute(
        customAttributeName: String,
        value: Boolean?
    ): UserProfile.Builder {
        val attribute = Attribute.customBoolean(customAttributeName)
        return apply(value?.let(attribute::withValue) ?: attribute.withValueReset())
    }

    protected fun UserProfile.Builder.applyAttribute(
        customAttributeName: String,
        value: String?
    ): UserProfile.Builder {
        val attribute = Attribute.customString(customAttributeName)
        return apply(value?.let(attribute::withValue) ?: attribute.withValueReset())
    }
}
