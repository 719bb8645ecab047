/*
 * Describes LawyerTicketDocumentEntity to ObjectBox: four properties, the key property, the entity
 * class and names, the cursor factory and the id getter. LawyerTicketDocumentEntityCursor takes
 * its property ids and id getter from the static fields here. The store can obtain that cursor
 * through getCursorFactory. The whole description is static, so one set of instances serves every
 * caller.
 */
package com.veltario.models.data.ticket.lawyerdocuments;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LawyerTicketDocumentEntity".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class LawyerTicketDocumentEntity_ implements EntityInfo<LawyerTicketDocumentEntity> {

    /**
     * Must stay above the properties: Java runs static initializers in text order and each
     * Property is built with this instance, so moving it lower would pass null.
     */
    public static final LawyerTicketDocumentEntity_ __INSTANCE = new LawyerTicketDocumentEntity_();

    public static final Property<LawyerTicketDocumentEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinals 1 to 3 map to property ids 2 to 4; the cursor writes by property id, not by
     * ordinal.
     */
    public static final Property<LawyerTicketDocumentEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    /**
     * A boolean property; the cursor stores it as 1 or 0 in a numeric slot.
     */
    public static final Property<LawyerTicketDocumentEntity> isMainDoc = new Property<>(__INSTANCE, 2, 3, boolean.class, "isMainDoc");
    public static final Property<LawyerTicketDocumentEntity> isPreliminaryDoc = new Property<>(__INSTANCE, 3, 4, boolean.class, "isPreliminaryDoc");

    /**
     * Kept in ordinal order, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final Property<LawyerTicketDocumentEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            isMainDoc,
            isPreliminaryDoc
    };
    public static final Property<LawyerTicketDocumentEntity> __ID_PROPERTY = id;
    @SuppressWarnings("unchecked")
    public static final Class<LawyerTicketDocumentEntity> __ENTITY_CLASS = LawyerTicketDocumentEntity.class;

    /**
     * Built once; each createCursor call wraps the given transaction and native handle in a new
     * cursor.
     */
    public static final CursorFactory<LawyerTicketDocumentEntity> __CURSOR_FACTORY = new LawyerTicketDocumentEntityCursor.Factory();

    @SuppressWarnings("unchecked")
    static final LawyerTicketDocumentEntityIdGetter __ID_GETTER = new LawyerTicketDocumentEntityIdGetter();

    /**
     * Reads the key straight from the entity; the cursor's getId delegates here.
     */
    static final class LawyerTicketDocumentEntityIdGetter implements IdGetter<LawyerTicketDocumentEntity> {
        @Override
        public long getId(LawyerTicketDocumentEntity entity) {
            return entity.getId();
        }
    }

    @Override
    public Class<LawyerTicketDocumentEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LawyerTicketDocumentEntity";
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    @Override
    public Property<LawyerTicketDocumentEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<LawyerTicketDocumentEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LawyerTicketDocumentEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as getEntityName.
     */
    @Override
   public String getDbName() {
        return "LawyerTicketDocumentEntity";
    }

    @Override
    public io.objectbox.Property<LawyerTicketDocumentEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
