/*
 * Describes the DefinitionObjectEntity type to the ObjectBox store: its entity ID and name, its
 * seven properties, and four to-one relations (gp, series, wall, district). Each relation pairs a
 * stored target-ID property with a getter that reads the matching ToOne field from an entity. The
 * getter methods hand these static values to the store, which uses them to build queries and to
 * create cursors through DefinitionObjectEntityCursor.Factory. Static fields set up in the order
 * written, so the single __INSTANCE exists before the properties and relations that point back to
 * it.
 */
package com.core.models.data.createobject.flat;

import com.core.models.data.district.DistrictEntity;
import com.core.models.data.district.DistrictEntity_;
import com.core.models.data.gpselector.GpSelectorEntity;
import com.core.models.data.gpselector.GpSelectorEntity_;
import com.core.models.data.objectseries.SeriesSelectorEntity;
import com.core.models.data.objectseries.SeriesSelectorEntity_;
import com.core.models.data.wall.WallEntity;
import com.core.models.data.wall.WallEntity_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DefinitionObjectEntity_ implements EntityInfo<DefinitionObjectEntity> {

    /**
     * Numeric entity ID the store matches against its model; __DB_NAME, the stored entity name, is
     * returned by both getEntityName and getDbName.
     */
    public static final int __ENTITY_ID = 53;
    public static final Class<DefinitionObjectEntity> __ENTITY_CLASS = DefinitionObjectEntity.class;
    public static final String __DB_NAME = "DefinitionObjectEntity";
    public static final CursorFactory<DefinitionObjectEntity> __CURSOR_FACTORY = new DefinitionObjectEntityCursor.Factory();
    static final DefinitionObjectEntityIdGetter __ID_GETTER = new DefinitionObjectEntityIdGetter();
    /**
     * Must stay ahead of the Property and RelationInfo fields: statics set up top to bottom, so
     * moving it lower would hand them a null owner.
     */
    public static final DefinitionObjectEntity_ __INSTANCE = new DefinitionObjectEntity_();
    /**
     * Arguments are owner, ordinal (position in __ALL_PROPERTIES), property ID, value type and
     * name. The true flag with the "id" column name marks the ID property, which __ID_PROPERTY
     * also points to.
     */
    public static final Property<DefinitionObjectEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<DefinitionObjectEntity> floorsCount = new Property<>(__INSTANCE, 1, 2, Integer.class, "floorsCount");
    public static final Property<DefinitionObjectEntity> infoClose = new Property<>(__INSTANCE, 2, 3, Boolean.class, "infoClose");
    /**
     * Together with seriesId, wallId and districtId, this long holds the stored ID of a related
     * target object. The relations below point at these properties.
     */
    public static final Property<DefinitionObjectEntity> gpId = new Property<>(__INSTANCE, 3, 4, long.class, "gpId", true);
    public static final Property<DefinitionObjectEntity> seriesId = new Property<>(__INSTANCE, 4, 5, long.class, "seriesId", true);
    public static final Property<DefinitionObjectEntity> wallId = new Property<>(__INSTANCE, 5, 6, long.class, "wallId", true);
    public static final Property<DefinitionObjectEntity> districtId = new Property<>(__INSTANCE, 6, 7, long.class, "districtId", true);
    @SuppressWarnings("unchecked")
    public final static Property<DefinitionObjectEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            floorsCount,
            infoClose,
            gpId,
            seriesId,
            wallId,
            districtId
    };
    public final static Property<DefinitionObjectEntity> __ID_PROPERTY = id;
    /**
     * Links this entity to GpSelectorEntity through gpId. The anonymous getter gives the store the
     * entity's gp ToOne, so it can read and set the target. The other three relations follow the
     * same pattern.
     */
    public static final RelationInfo<DefinitionObjectEntity, GpSelectorEntity> gp = new RelationInfo<DefinitionObjectEntity, GpSelectorEntity>(__INSTANCE,
            GpSelectorEntity_.__INSTANCE, gpId, new ToOneGetter<DefinitionObjectEntity, GpSelectorEntity>() {
        @Override
        public ToOne<GpSelectorEntity> getToOne(DefinitionObjectEntity entity) {
            return entity.gp;
        }
    });
    public static final RelationInfo<DefinitionObjectEntity, SeriesSelectorEntity> series = new RelationInfo<DefinitionObjectEntity, SeriesSelectorEntity>(__INSTANCE,
            SeriesSelectorEntity_.__INSTANCE, seriesId, new ToOneGetter<DefinitionObjectEntity, SeriesSelectorEntity>() {
        @Override
        public ToOne<SeriesSelectorEntity> getToOne(DefinitionObjectEntity entity) {
            return entity.series;
        }
    });
    public static final RelationInfo<DefinitionObjectEntity, WallEntity> wall = new RelationInfo<DefinitionObjectEntity, WallEntity>(__INSTANCE,
            WallEntity_.__INSTANCE, wallId, new ToOneGetter<DefinitionObjectEntity, WallEntity>() {
        @Override
        public ToOne<WallEntity> getToOne(DefinitionObjectEntity entity) {
            return entity.wall;
        }
    });
    public static final RelationInfo<DefinitionObjectEntity, DistrictEntity> district = new RelationInfo<DefinitionObjectEntity, DistrictEntity>(__INSTANCE,
            DistrictEntity_.__INSTANCE, districtId, new ToOneGetter<DefinitionObjectEntity, DistrictEntity>() {
        @Override
        public ToOne<DistrictEntity> getToOne(DefinitionObjectEntity entity) {
            return entity.district;
        }
    });

    @Override
    public Class<DefinitionObjectEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<DefinitionObjectEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<DefinitionObjectEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DefinitionObjectEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DefinitionObjectEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class DefinitionObjectEntityIdGetter implements IdGetter<DefinitionObjectEntity> {
        @Override
        public long getId(DefinitionObjectEntity object) {
            Long id = object.getId();
            // The ID is a boxed Long, so an object with no ID yet reports 0, the value ObjectBox
            // reads as not yet stored, in place of throwing on unboxing.
            return id != null ? id : 0;
        }
    }
}
