/*
 * Describes OnlineContractTemplateEntity to ObjectBox: an id and a title property, which of them
 * is the key, the entity class and names, the cursor factory and the id getter.
 * OnlineContractTemplateEntityCursor reads its title property id and id getter from the static
 * fields here. The store reaches that cursor through getCursorFactory. Since every member is
 * static, all callers share the same objects.
 */
package com.veltario.models.data.ticket.onlinecontract;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OnlineContractTemplateEntity".
 * Can be used for QueryBuilder and for referencing DB names.
 */
public final class OnlineContractTemplateEntity_ implements EntityInfo<OnlineContractTemplateEntity> {

    /**
     * Must precede the properties: Java runs static initializers in text order and both Property
     * objects are built with this instance, so declaring it later would pass null.
     */
    public static final OnlineContractTemplateEntity_ __INSTANCE = new OnlineContractTemplateEntity_();

    public static final Property<OnlineContractTemplateEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Ordinal 1, property id 2; the cursor uses the id 2 when it writes the title.
     */
    public static final Property<OnlineContractTemplateEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * Kept in ordinal order: id (0), then title (1).
     */
    @SuppressWarnings("unchecked")
    public static final Property<OnlineContractTemplateEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };
    public static final Property<OnlineContractTemplateEntity> __ID_PROPERTY = id;
    @SuppressWarnings("unchecked")
    public static final Class<OnlineContractTemplateEntity> __ENTITY_CLASS = OnlineContractTemplateEntity.class;

    /**
     * Built once; each createCursor call wraps the given transaction and native handle in a new
     * cursor.
     */
    public static final CursorFactory<OnlineContractTemplateEntity> __CURSOR_FACTORY = new OnlineContractTemplateEntityCursor.Factory();

    @SuppressWarnings("unchecked")
    static final OnlineContractTemplateEntityIdGetter __ID_GETTER = new OnlineContractTemplateEntityIdGetter();

    /**
     * Reads the key straight from the entity; the cursor's getId delegates here.
     */
    static final class OnlineContractTemplateEntityIdGetter implements IdGetter<OnlineContractTemplateEntity> {
        @Override
        public long getId(OnlineContractTemplateEntity entity) {
            return entity.getId();
        }
    }

    @Override
    public Class<OnlineContractTemplateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "OnlineContractTemplateEntity";
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public Property<OnlineContractTemplateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<OnlineContractTemplateEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OnlineContractTemplateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as getEntityName.
     */
    @Override
   public String getDbName() {
        return "OnlineContractTemplateEntity";
    }

    @Override
    public io.objectbox.Property<OnlineContractTemplateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
