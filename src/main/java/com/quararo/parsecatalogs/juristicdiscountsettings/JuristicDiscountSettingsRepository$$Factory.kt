/*
 * Builds a JuristicDiscountSettingsRepository for the Toothpick injector by taking its Gson,
 * AssetManager and entity Box from the given scope. The Box is looked up by the
 * JuristicDiscountSettingBox qualifier name. No scope or singleton annotation is declared, so the
 * scope passed in is used as is.
 */
package com.quararo.parsecatalogs.juristicdiscountsettings

import android.content.res.AssetManager
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSettingEntity
import com.veltario.models.di.JuristicDiscountSettingBox
import com.google.gson.Gson
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `JuristicDiscountSettingsRepository$$Factory` : Factory<JuristicDiscountSettingsRepository> {
    override fun createInstance(scope: Scope): JuristicDiscountSettingsRepository {
        val targetScope = getTargetScope(scope)
        return JuristicDiscountSettingsRepository(
                targetScope.getInstance(Gson::class.java),
                targetScope.getInstance(AssetManager::class.java),
                targetScope.getInstance(Box::class.java, JuristicDiscountSettingBox::class.java.name) as Box<JuristicDiscountSettingEntity>
        )
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
    override fun getTargetScope(scope: Scope): Scope = scope
    override fun hasScopeAnnotation(): Boolean = false
}
