/*
 * Describes SmartRecommendationsEntity to ObjectBox. The EntityInfo methods return static
 * singletons: the class, the names, the entity id, the property list, the id getter and the cursor
 * factory. Each Property records its ordinal, the model property id the cursor writes under, the
 * stored type and, for converted fields, the converter and the Java type it maps to. Queries and
 * SmartRecommendationsEntityCursor read property ids from these fields.
 */
package com.core.models.data.smartrecommendations;

import com.core.models.converters.DateConverter;
import com.core.models.converters.LongListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "SmartRecommendationsEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SmartRecommendationsEntity_ implements EntityInfo<SmartRecommendationsEntity> {
    public static final Class<SmartRecommendationsEntity> __ENTITY_CLASS = SmartRecommendationsEntity.class;
    public static final CursorFactory<SmartRecommendationsEntity> __CURSOR_FACTORY = new SmartRecommendationsEntityCursor.Factory();
    static final SmartRecommendationsEntityIdGetter __ID_GETTER = new SmartRecommendationsEntityIdGetter();
    /**
     * This field must stay above the Property fields. Static fields initialise in textual order
     * and each Property receives __INSTANCE, so moving it lower would give them null.
     */
    public static final SmartRecommendationsEntity_ __INSTANCE = new SmartRecommendationsEntity_();
    /**
     * Arguments are ordinal 0, property id 1, type long, the name, true to mark the id property,
     * and the database name.
     */
    public static final Property<SmartRecommendationsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SmartRecommendationsEntity> uuid = new Property<>(__INSTANCE, 1, 2, String.class, "uuid");
    /**
     * The value is stored as String while the entity field is a List, and LongListConverter maps
     * between the two. offiecesIds and cottagesIds follow the same pattern under property ids 4
     * and 5.
     */
    public static final Property<SmartRecommendationsEntity> flatsIds = new Property<>(__INSTANCE, 2, 3, String.class, "flatsIds", false, "flatsIds", LongListConverter.class, List.class);
    public static final Property<SmartRecommendationsEntity> offiecesIds = new Property<>(__INSTANCE, 3, 4, String.class, "offiecesIds", false, "offiecesIds", LongListConverter.class, List.class);
    public static final Property<SmartRecommendationsEntity> cottagesIds = new Property<>(__INSTANCE, 4, 5, String.class, "cottagesIds", false, "cottagesIds", LongListConverter.class, List.class);
    /**
     * The stored type is long, and DateConverter maps it to and from the entity's Date field.
     */
    public static final Property<SmartRecommendationsEntity> dateUpdate = new Property<>(__INSTANCE, 5, 6, long.class, "dateUpdate", false, "dateUpdate", DateConverter.class, Date.class);
    /**
     * Entries follow ordinals 0 to 5, so a new property must be appended here with the next
     * ordinal.
     */
    public static final Property<SmartRecommendationsEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            uuid,
            flatsIds,
            offiecesIds,
            cottagesIds,
            dateUpdate
    };
    public static final Property<SmartRecommendationsEntity> __ID_PROPERTY = id;

    @Override
    public Class<SmartRecommendationsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SmartRecommendationsEntity";
    }

    @Override
    public String getDbName() {
        return "SmartRecommendationsEntity";
    }

    @Override
    public Property<SmartRecommendationsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SmartRecommendationsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SmartRecommendationsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SmartRecommendationsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Fixed entity type id that this metadata reports to the store model; every call returns
        // the same value.
        return 64;
    }

    /**
     * Reads the id straight from the entity's getter; SmartRecommendationsEntityCursor.getId
     * delegates here.
     */
    static final class SmartRecommendationsEntityIdGetter implements IdGetter<SmartRecommendationsEntity> {
        @Override
        public long getId(SmartRecommendationsEntity object) {
            return object.getId();
        }
    }
}
