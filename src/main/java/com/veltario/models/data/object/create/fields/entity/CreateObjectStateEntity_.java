/*
 * Describes CreateObjectStateEntity to ObjectBox through one shared instance. It supplies the
 * class, database name, entity id 16, the id and selectedValues properties, the id getter and the
 * cursor factory. selectedValues is a String in the store but a List on the entity, with
 * CreateObjectValuesConverter named as the link between them; CreateObjectStateEntityCursor uses
 * the same converter when writing. Static fields initialise top to bottom, so __INSTANCE precedes
 * the properties built from it.
 */
package com.veltario.models.data.object.create.fields.entity;

import com.veltario.models.converters.CreateObjectValuesConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "CreateObjectStateEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CreateObjectStateEntity_ implements EntityInfo<CreateObjectStateEntity> {

    public static final Class<CreateObjectStateEntity> __ENTITY_CLASS = CreateObjectStateEntity.class;

    /**
     * Direct reference to the {@link CursorFactory} for cursors on this entity.
     */
    public static final CursorFactory<CreateObjectStateEntity> __CURSOR_FACTORY = new CreateObjectStateEntityCursor.Factory();

    /**
     * Static reference to the {@link IdGetter} for this entity.
     */
    static final CreateObjectStateEntityIdGetter __ID_GETTER = new CreateObjectStateEntityIdGetter();

    /**
     * Must stay above the Property declarations, which capture it as their owner when constructed.
     */
    public final static CreateObjectStateEntity_ __INSTANCE = new CreateObjectStateEntity_();

    public final static Property<CreateObjectStateEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but property id 59, so ids need not follow ordinals; the cursor takes 59 from .id
     * rather than assuming it. The last two arguments name the converter class and the List type
     * it maps to the stored String.
     */
    public final static Property<CreateObjectStateEntity> selectedValues =
            new Property<>(__INSTANCE, 1, 59, String.class, "selectedValues", false, "selectedValues", CreateObjectValuesConverter.class, List.class);

    /**
     * Array order follows the ordinals 0 and 1.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CreateObjectStateEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            selectedValues
    };

    /**
     * getIdProperty returns this field, which is the same object as id.
     */
    public static final Property<CreateObjectStateEntity> __ID_PROPERTY = id;

    @Override
    public Property<CreateObjectStateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CreateObjectStateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectStateEntity> getIdGetter() {
        return __ID_GETTER;
    }


    @Override
    public CursorFactory<CreateObjectStateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CreateObjectStateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "CreateObjectStateEntity";
    }

    @Override
    public int getEntityId() {
        // Entity id 16, distinct from the 1 and 15 used by NewsTagSpaceEntity_ and
        // OfficeSpaceEntity_.
        return 16;
    }

    @Override
    public String getEntityName() {
        return "CreateObjectStateEntity";
    }

    /**
     * Reads the id from the entity; CreateObjectStateEntityCursor.getId delegates here.
     */
    static final class CreateObjectStateEntityIdGetter implements IdGetter<CreateObjectStateEntity> {
        @Override
        public long getId(CreateObjectStateEntity object) {
            return object.getId();
        }
    }

}
