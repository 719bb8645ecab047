/*
 * Toothpick factory that builds FilterOptionsVisibilityRepository from a Box found in the given
 * scope under a qualifier name. It uses that scope as is and claims no scope or singleton, so each
 * createInstance call constructs a new repository.
 */
package com.quararo.catalogs.estatefilter

import com.core.models.data.estate.FilterOptionsVisibilityEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

public class `FilterOptionsVisibilityRepository$$Factory`(
    ) : Factory<FilterOptionsVisibilityRepository> {
  private val filterOptionsVisibilityBoxName:
      String = "com.core.models.di.FilterOptionsVisibilityBox"

  /**
   * The cast is unchecked, because the scope hands back a raw Box and generics are erased at
   * runtime.
   */
  public override fun createInstance(scope: Scope): FilterOptionsVisibilityRepository =
      FilterOptionsVisibilityRepository(getTargetScope(scope).getInstance(Box::class.java,
      filterOptionsVisibilityBoxName)  as
      Box<FilterOptionsVisibilityEntity>)

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
