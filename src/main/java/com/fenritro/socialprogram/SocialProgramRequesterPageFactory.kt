/*
 * Lets Toothpick build SocialProgramRequesterPage by resolving a SpecialProgramsInteractor from
 * the requesting scope. Because both annotation flags are false, each createInstance call yields a
 * new page object.
 */
package com.fenritro.socialprogram

import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor

import toothpick.Factory
import toothpick.Scope

class `SocialProgramRequesterPage$$Factory` : Factory<SocialProgramRequesterPage> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SocialProgramRequesterPage {
        return SocialProgramRequesterPage(getTargetScope(scope).getInstance(SpecialProgramsInteractor::class.java))
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
