/*
 * Describes CreateObjectRequiredFieldsEntity to ObjectBox: its class, stored name, entity id, five
 * properties and how to read an entity's key. The store reaches these through the EntityInfo
 * methods, while the cursor class reads the static Property fields directly for their ids, so both
 * rely on the same numbers. Every getter returns a static constant, so the instance holds no state
 * of its own.
 */
package com.core.models.data.ticket.ries.requiredfields.createObject;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata store for {@link CreateObjectRequiredFieldsEntity}.
 *
 * Uses {@link CreateObjectRequiredFieldsEntity_.CreateObjectRequiredFieldsEntityIdGetter} to access the primary key from an entity.
 */
public final class CreateObjectRequiredFieldsEntity_ implements EntityInfo<CreateObjectRequiredFieldsEntity> {

    public static final Class<CreateObjectRequiredFieldsEntity> __ENTITY_CLASS = CreateObjectRequiredFieldsEntity.class;

    public static final CursorFactory<CreateObjectRequiredFieldsEntity> __CURSOR_FACTORY = new CreateObjectRequiredFieldsEntityCursor.Factory();

    /**
     * Single stateless instance, also reused by the cursor's getId.
     */
    @Internal
    static final CreateObjectRequiredFieldsEntityIdGetter __ID_GETTER = new CreateObjectRequiredFieldsEntityIdGetter();

    /**
     * Must be created before the Property fields below, which take it as their owner; by Java's
     * static initialization order, declaring it after them would hand each Property a null entity.
     */
    public final static CreateObjectRequiredFieldsEntity_ __INSTANCE = new CreateObjectRequiredFieldsEntity_();

    /**
     * Arguments are owner, ordinal position, property id, Java type and name; the trailing true
     * and "id" mark this as the primary key column. For example, cityId sits at ordinal 1 with
     * property id 2, and 2 is the number the cursor sends with the cityId value.
     */
    public final static Property<CreateObjectRequiredFieldsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<CreateObjectRequiredFieldsEntity> cityId = new Property<>(__INSTANCE, 1, 2, long.class, "cityId");
    public final static Property<CreateObjectRequiredFieldsEntity> objectType = new Property<>(__INSTANCE, 2, 3, String.class, "objectType");
    public final static Property<CreateObjectRequiredFieldsEntity> objectField = new Property<>(__INSTANCE, 3, 4, String.class, "objectField");
    public final static Property<CreateObjectRequiredFieldsEntity> isRequired = new Property<>(__INSTANCE, 4, 5, String.class, "isRequired");

    /**
     * Listed in ordinal order 0 to 4, so each property's array index equals its ordinal.
     */
    public final static Property<CreateObjectRequiredFieldsEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        cityId,
        objectType,
        objectField,
        isRequired
    };

    public final static Property<CreateObjectRequiredFieldsEntity> __ID_PROPERTY = id;

    @Override
    public Class<CreateObjectRequiredFieldsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CreateObjectRequiredFieldsEntity";
    }

    @Override
    public int getEntityId() {
        // Constant entity id reported to the store; nothing in this class computes or checks it.
        return 93;
    }

    @Override
    public Property<CreateObjectRequiredFieldsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CreateObjectRequiredFieldsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CreateObjectRequiredFieldsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CreateObjectRequiredFieldsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Returns the same text as getEntityName, so the stored name and the entity name match.
        return "CreateObjectRequiredFieldsEntity";
    }

    @Internal
    static final class CreateObjectRequiredFieldsEntityIdGetter implements IdGetter<CreateObjectRequiredFieldsEntity> {
        @Override
        public long getId(CreateObjectRequiredFieldsEntity object) {
            // Reads the key straight from the entity; an object still holding id 0 is treated as
            // new when put.
            return object.getId();
        }
    }

}
