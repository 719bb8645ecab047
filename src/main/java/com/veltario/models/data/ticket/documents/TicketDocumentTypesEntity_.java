/*
 * Describes TicketDocumentTypesEntity to ObjectBox: its two properties, which of them is the key,
 * the entity class and names, the cursor factory and the id getter.
 * TicketDocumentTypesEntityCursor reads its property ids and id getter from the static fields
 * here. The store can reach that cursor class through getCursorFactory. Every member is static or
 * stateless, so all callers share the same instances.
 */
package com.veltario.models.data.ticket.documents;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "TicketDocumentTypesEntity".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class TicketDocumentTypesEntity_ implements EntityInfo<TicketDocumentTypesEntity> {

    /**
     * Declared before the properties because Java runs static initializers in text order and every
     * Property is built with this instance; moved below them, the properties would receive null.
     */
    public static final TicketDocumentTypesEntity_ __INSTANCE = new TicketDocumentTypesEntity_();

    public static final Property<TicketDocumentTypesEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1, property id 2; held in the database as a String and mapped to and from a List by
     * DocumentTypeListConverter.
     */
    public static final Property<TicketDocumentTypesEntity> types = new Property<>(__INSTANCE, 1, 2, String.class, "types", false, "types", DocumentTypeListConverter.class, List.class);

    /**
     * Kept in ordinal order: id (0), then types (1).
     */
    @SuppressWarnings("unchecked")
    public static final Property<TicketDocumentTypesEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            types
    };
    public static final Property<TicketDocumentTypesEntity> __ID_PROPERTY = id;
    @SuppressWarnings("unchecked")
    public static final Class<TicketDocumentTypesEntity> __ENTITY_CLASS = TicketDocumentTypesEntity.class;

    /**
     * Built once; each createCursor call wraps the given transaction and native handle in a new
     * cursor.
     */
    public static final CursorFactory<TicketDocumentTypesEntity> __CURSOR_FACTORY = new TicketDocumentTypesEntityCursor.Factory();

    @SuppressWarnings("unchecked")
    static final TicketDocumentTypesEntityIdGetter __ID_GETTER = new TicketDocumentTypesEntityIdGetter();

    /**
     * Reads the key straight from the entity; the cursor's getId delegates here through its static
     * ID_GETTER.
     */
    static final class TicketDocumentTypesEntityIdGetter implements IdGetter<TicketDocumentTypesEntity> {
        @Override
        public long getId(TicketDocumentTypesEntity entity) {
            return entity.getId();
        }
    }

    @Override
    public Class<TicketDocumentTypesEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TicketDocumentTypesEntity";
    }

    @Override
    public int getEntityId() {
        // The three entity descriptions in this package group return distinct values: 20, 18 and
        // 23.
        return 20;
    }

    @Override
    public Property<TicketDocumentTypesEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<TicketDocumentTypesEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TicketDocumentTypesEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as getEntityName.
     */
    @Override
   public String getDbName() {
        return "TicketDocumentTypesEntity";
    }

    @Override
    public io.objectbox.Property<TicketDocumentTypesEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
