/*
 * Concrete cottage village repository that takes the Http client, the village box, the params box
 * and SpecialistRepository, each with the qualifier shown. It hands all four to
 * BaseCottageVillageRepositoryImpl in that order and declares nothing else, so all its behaviour
 * is inherited.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.cottagevillage.CottageVillageEntity
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.core.models.di.CottageVillageBox
import com.core.models.di.CottageVillageParamsBox
import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import network.Http

class CottageVillageRepositoryImpl(http: Http,
                                   @CottageVillageBox cottageVillageBox: Box<CottageVillageEntity>,
                                   @CottageVillageParamsBox cottageVillageParamsBox: Box<CottageVillageParamEntity>,
                                   specialistRepository: SpecialistRepository)
    : BaseCottageVillageRepositoryImpl(http, cottageVillageBox, cottageVillageParamsBox, specialistRepository)
