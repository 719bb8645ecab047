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
public final class CityWallGroupsEntity_ implements EntityInfo<CityWallGroupsEntity> {

    public static final Class<CityWallGroupsEntity> __ENTITY_CLASS = CityWallGroupsEntity.class;

    public static final CursorFactory<CityWallGroupsEntity> __CURSOR_FACTORY = new CityWallGroupsEntityCursor.Factory();

    static final CityWallGroupsEntityIdGetter __ID_GETTER = new CityWallGroupsEntityIdGetter();

    public static final CityWallGroupsEntity_ __INSTANCE = new CityWallGroupsEntity_();

    public final static Property<CityWallGroupsEntity> cityId = new Property<>(__INSTANCE, 0, 1, long.class, "cityId", true, "cityId");

    public final static Property<CityWallGroupsEntity> wallsGroups = new Property<>(__INSTANCE, 1, 2, String.class, "wallsGroups", false, "wallsGroups", WallGroupsConverter.class, List.class);

    @SuppressWarnings("unchecked")
    public final static Property<CityWallGroupsEntity>[] __ALL_PROPERTIES = new Property[]{
            cityId,
            wallsGroups
    };
    public final static Property<CityWallGroupsEntity> __ID_PROPERTY = cityId;

    @Override
    public Class<CityWallGroupsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CityWallGroupsEntity";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public Property<CityWallGroupsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CityWallGroupsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CityWallGroupsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CityWallGroupsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "CityWallGroupsEntity";
    }

    /**
     * @generated
     */
    static final class CityWallGroupsEntityIdGetter implements IdGetter<CityWallGroupsEntity> {
        @Override
        public long getId(CityWallGroupsEntity object) {
            return object.getCityId();
        }
    }

}
