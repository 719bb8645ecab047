/*
 * Holds an injected Gson instance and exposes no operations of its own.
 */
package com.quararo.profile.ries

import com.google.gson.Gson
import javax.inject.Inject

class PersonalSpecialistRepositoryImpl @Inject constructor(
    private val gson: Gson
) {}
