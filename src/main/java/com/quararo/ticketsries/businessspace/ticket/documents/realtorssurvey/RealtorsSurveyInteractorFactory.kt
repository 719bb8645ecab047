/*
 * Builds a RealtorsSurveyInteractor for Toothpick. RealtorsSurveyRepository comes from the scope
 * that getTargetScope returns, which is always the scope passed in.
 */
package com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey

import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.RealtorsSurveyRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories reflectively by the "$$Factory" suffix
class `RealtorsSurveyInteractor$$Factory`: Factory<RealtorsSurveyInteractor> {

    override fun createInstance(scope: Scope): RealtorsSurveyInteractor {
        return RealtorsSurveyInteractor(getTargetScope(scope).getInstance(RealtorsSurveyRepository::class.java))
    }

    /**
     * With both flags false, Toothpick treats the interactor as unscoped and creates a new one on
     * each injection.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
