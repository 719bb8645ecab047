/*
 * Toothpick factory that builds a BaseWallsRepositoryImpl from four boxes fetched from the
 * requesting scope. Each box is looked up under the fully qualified name of its qualifier
 * annotation, and the boxes are passed to the constructor in declaration order.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.CityWallCottagesGroupsEntity
import com.core.models.data.wall.CityWallGroupsEntity
import com.core.models.data.wall.WallCottagesEntity
import com.core.models.data.wall.WallEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

/**
 * Factory of [BaseWallsRepositoryImpl].
 */
class `BaseWallsRepositoryImpl$$Factory` : Factory<BaseWallsRepositoryImpl> {

  override fun createInstance(scope: Scope): BaseWallsRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The unchecked casts restore each box's entity type, which the class literal cannot express,
    // so the bound box must hold that entity.
    @Suppress("UNCHECKED_CAST")
    val wallsBox = targetScope.getInstance(Box::class.java, "com.core.models.di.WallsBox") as Box<WallEntity>
    @Suppress("UNCHECKED_CAST")
    val wallGroupsBox = targetScope.getInstance(Box::class.java, "com.core.models.di.WallGroupsBox") as Box<CityWallGroupsEntity>
    @Suppress("UNCHECKED_CAST")
    val wallCottagesGroupsBox = targetScope.getInstance(Box::class.java, "com.core.models.di.WallCottagesGroupsBox") as Box<CityWallCottagesGroupsEntity>
    @Suppress("UNCHECKED_CAST")
    val wallCottagesBox = targetScope.getInstance(Box::class.java, "com.core.models.di.WallCottagesBox") as Box<WallCottagesEntity>
    return BaseWallsRepositoryImpl(
     wallsBox, 
     wallGroupsBox, 
     wallCottagesGroupsBox, 
     wallCottagesBox)
  }

  /**
   * Dependencies are resolved from the scope passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report no scope or singleton annotation on the class.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
