/*
 * Exposes the wall repository behaviour of BaseWallsRepositoryImpl as an injectable type. It
 * passes four ObjectBox boxes, for walls, city wall groups, city wall cottage groups and wall
 * cottages, straight to the base class.
 */
package com.quararo.catalogs.wall

import com.core.models.data.wall.CityWallCottagesGroupsEntity
import com.core.models.data.wall.CityWallGroupsEntity
import com.core.models.data.wall.WallCottagesEntity
import com.core.models.data.wall.WallEntity
import com.core.models.di.WallCottagesBox
import com.core.models.di.WallCottagesGroupsBox
import com.core.models.di.WallGroupsBox
import com.core.models.di.WallsBox

import io.objectbox.Box

import javax.inject.Inject

/**
 * Adds no members of its own; each qualifier picks which Box binding fills the matching
 * constructor slot.
 */
class WallsRepositoryImpl @Inject constructor(
    @WallsBox
    wallsBox: Box<WallEntity>,
    @WallGroupsBox
    wallGroupsBox: Box<CityWallGroupsEntity>,
    @WallCottagesGroupsBox
    wallCottagesGroupsBox: Box<CityWallCottagesGroupsEntity>,
    @WallCottagesBox
    wallCottagesBox: Box<WallCottagesEntity>
) : BaseWallsRepositoryImpl(wallsBox, wallGroupsBox, wallCottagesGroupsBox, wallCottagesBox)
