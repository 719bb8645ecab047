/*
 * Toothpick builds MortgageOnlineCatalogsRepository from the box bound under the
 * MortgageOnlineCatalogBox name, and each request gets a new instance.
 */
package com.quararo.catalogs.mortgageonline

import com.core.models.data.mortgageonline.entity.catalogs.MortgageOnlineCatalogEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

class `MortgageOnlineCatalogsRepository$$Factory` : Factory<MortgageOnlineCatalogsRepository> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The name string must equal the qualifier's full name. The cast is unchecked because
   * Box::class.java carries no type argument.
   */
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): MortgageOnlineCatalogsRepository =
      MortgageOnlineCatalogsRepository(
          getTargetScope(scope).getInstance(Box::class.java, "com.core.models.di.MortgageOnlineCatalogBox")
              as Box<MortgageOnlineCatalogEntity>
      )
}
