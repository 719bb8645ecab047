/*
 * Validates sending parameters, then sends the ids of the currently selected objects of one type
 * as a compilation through CompilationRepository; it also reads those ids, deletes a compilation
 * and fetches templates. It keeps no state of its own: every call reads the selection again from
 * SelectObjectsInteractor, so each result follows whatever is selected at that moment.
 */
package com.quararo.ticketsries.business.compilation

import com.core.models.data.common.RequireFieldException
import com.core.models.data.estate.ObjectType
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.ticketsries.compilationold.enums.SendingWay
import com.quararo.ticketsries.data.compilation.CompilationRepository
import com.quararo.ticketsries.data.compilation.CompilationSendingResponse
import com.quararo.ticketsries.data.compilation.send.CompilationObjectsRequest
import com.quararo.ticketsries.data.compilation.send.CompilationParams
import com.quararo.ticketsries.data.compilation.template.Template
import com.dorroro.profile.core.data.email.InvalidEmailException

import io.reactivex.Completable
import io.reactivex.Single

class CompilationInteractor(
    private val compilationRepository: CompilationRepository,
    private val selectedObjectsInteractor: SelectObjectsInteractor
) {

    fun send(
        compilationParams: CompilationParams,
        objectType: ObjectType
    ): Single<CompilationSendingResponse> {
        // Email checks run only for the EMAIL sending way, and other ways go straight to building
        // the request; failures come back as Single.error rather than as thrown exceptions.
        if (compilationParams.sendingWay == SendingWay.EMAIL) {
            // A null email or an empty value fails here as a missing required field before
            // validity is checked, so blank input never reports an invalid address.
            if (compilationParams.email?.value.isNullOrEmpty()) {
                return Single.error(RequireFieldException())
            }
            if (compilationParams.email == null || compilationParams.email?.isValid()?.not() == true) {
                return Single.error(InvalidEmailException("${compilationParams.email} is not valid"))
            }
        }

        val estateIds = selectedObjectsInteractor.get(objectType)
        // The same id list goes into the one field matching the type, e.g. NewComplexFlat fills
        // newHousesIds; any other type sends a request with no ids set here.
        val objects = when (objectType) {
            is ObjectType.Estate -> CompilationObjectsRequest(
                estatesIds = estateIds
            )
            is ObjectType.NewComplexes -> CompilationObjectsRequest(
                newComplexesIds = estateIds
            )
            is ObjectType.NewComplexFlat -> CompilationObjectsRequest(
                newHousesIds = estateIds
            )
            is ObjectType.CottageVillage -> CompilationObjectsRequest(
                cottageVillageIds = estateIds
            )
            else -> CompilationObjectsRequest()
        }

        return compilationRepository.send(
            compilationParams.toRequest(objects)
        )
    }

    fun getSelectedObjectsIds(objectType: ObjectType): List<Long> {
        return selectedObjectsInteractor.get(objectType)
    }

    fun delete(id: Long): Completable = compilationRepository.delete(id)

    fun getTemplates(objectType: ObjectType): Single<List<Template>> {
        val objects = selectedObjectsInteractor.get(objectType)
        return compilationRepository.getTemplates(objects, objectType)
    }

}
