/*
 * Builds a LawyerEditParticipantsPresenter for Toothpick by taking each constructor argument from
 * the scope it is given. The participant id and member type are looked up under qualifier names,
 * which are the class names of ParticipantId and LawyerMemberType, so bindings for them must exist
 * under exactly those names. The other dependencies are resolved by type alone. Both scope flags
 * are false and the target scope is the caller's own scope, so each call creates a new presenter
 * in whatever scope requests it.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit

import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.quararo.catalogs.country.CountryInteractor
import com.quararo.ticketsries.LawyerMemberType
import com.quararo.ticketsries.ParticipantId
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder
import toothpick.Factory
import toothpick.Scope

class `LawyerEditParticipantsPresenter$$Factory` : Factory<LawyerEditParticipantsPresenter> {
    override fun createInstance(scope: Scope): LawyerEditParticipantsPresenter {
        // Returns the caller's scope unchanged, so every lookup below runs against the scope
        // passed in.
        val targetScope = getTargetScope(scope)
        // Arguments are passed by name, so reordering the presenter's constructor parameters does
        // not break this call, but renaming one does.
        return LawyerEditParticipantsPresenter(
            id = targetScope.getInstance(PrimitiveWrapper::class.java, ParticipantId::class.java.name) as PrimitiveWrapper<Long>,
            type = targetScope.getInstance(MemberType::class.java, LawyerMemberType::class.java.name),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
            countryInteractor = targetScope.getInstance(CountryInteractor::class.java),
            lawyerTicketInteractor = targetScope.getInstance(LawyerTicketInteractor::class.java),
            loaderOverlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java),
            phoneNumberFormatter = targetScope.getInstance(PhoneNumberFormatter::class.java),
            dialogRouter = targetScope.getInstance(DialogRouter::class.java),
            onlineContractHolder = targetScope.getInstance(OnlineContractHolder::class.java),
        )
    }

    /**
     * False means the presenter is not tied to a scope annotation and can be built in any scope.
     */
    override fun hasScopeAnnotation(): Boolean = false

    /**
     * False means the instance is not cached in the scope, so each injection gets a fresh
     * presenter.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
