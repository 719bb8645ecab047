package com.core.models.data.wall;

import com.core.models.converters.WallGroupsConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * @generated
 */
public final class CityWallCottagesGroupsEntity_ implements EntityInfo<CityWallCottagesGroupsEntity> {

    public static final Class<CityWallCottagesGroupsEntity> __ENTITY_CLASS = CityWallCottagesGroupsEntity.class;

    public static final CursorFactory<CityWallCottagesGroupsEntity> __CURSOR_FACTORY = new CityWallCottagesGroupsEntityCursor.Factory();

    static final CityWallCottagesGroupsEntityIdGetter __ID_GETTER = new CityWallCottagesGroupsEntityIdGetter();

    public static final CityWallCottagesGroupsEntity_ __INSTANCE = new CityWallCottagesGroupsEntity_();

    public final static Property<CityWallCottagesGroupsEntity> cityId = new Property<>(__INSTANCE, 0, 1, long.class, "cityId", true, "cityId");

    public final static Property<CityWallCottagesGroupsEntity> wallsGroups = new Property<>(__INSTANCE, 1, 2, String.class, "wallsGroups", false, "wallsGroups", WallGroupsConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public final static Property<CityWallCottagesGroupsEntity>[] __ALL_PROPERTIES = new Property[]{
            cityId,
            wallsGroups
    };
    public final static Property<CityWallCottagesGroupsEntity> __ID_PROPERTY = cityId;

    @Override
    public Class<CityWallCottagesGroupsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CityWallCottagesGroupsEntity";
    }

    @Override
    public int getEntityId() {
        return 61;
    }

    @Override
    public Property<CityWallCottagesGroupsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CityWallCottagesGroupsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CityWallCottagesGroupsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CityWallCottagesGroupsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CityWallCottagesGroupsEntity";
    }

    /**
     * @generated
     */
    static final class CityWallCottagesGroupsEntityIdGetter implements IdGetter<CityWallCottagesGroupsEntity> {
        @Override
        public long getId(CityWallCottagesGroupsEntity object) {
            return object.getCityId();
        }
    }

}
