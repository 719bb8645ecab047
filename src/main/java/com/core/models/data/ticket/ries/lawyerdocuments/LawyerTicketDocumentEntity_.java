/*
 * Describes LawyerTicketDocumentEntity to ObjectBox: its class, its name in the store, its id and
 * name properties, and the factory and id getter the store uses to write and key objects.
 * LawyerTicketDocumentEntityCursor reads __ID_GETTER and name.id from here, so the two classes
 * must describe the same properties.
 */
package com.core.models.data.ticket.ries.lawyerdocuments;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LawyerTicketDocumentEntity_ implements EntityInfo<LawyerTicketDocumentEntity> {

    public static final Class<LawyerTicketDocumentEntity> __ENTITY_CLASS = LawyerTicketDocumentEntity.class;
    public static final CursorFactory<LawyerTicketDocumentEntity> __CURSOR_FACTORY = new LawyerTicketDocumentEntityCursor.Factory();
    static final LawyerTicketDocumentEntityIdGetter __ID_GETTER = new LawyerTicketDocumentEntityIdGetter();
    /**
     * Static fields initialize in order, so this must precede the Property fields that pass it in;
     * placed after them, they would receive null.
     */
    public static final LawyerTicketDocumentEntity_ __INSTANCE = new LawyerTicketDocumentEntity_();

    public static final Property<LawyerTicketDocumentEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<LawyerTicketDocumentEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Order follows the ordinals, id at 0 and name at 1.
     */
    public static final Property<LawyerTicketDocumentEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };

    public static final Property<LawyerTicketDocumentEntity> __ID_PROPERTY = id;

    @Override
    public Class<LawyerTicketDocumentEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LawyerTicketDocumentEntity";
    }

    @Override
    public Property<LawyerTicketDocumentEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<LawyerTicketDocumentEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LawyerTicketDocumentEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LawyerTicketDocumentEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "LawyerTicketDocumentEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed type id that must stay in step with the store's model.
        return 40;
    }

    static final class LawyerTicketDocumentEntityIdGetter implements IdGetter<LawyerTicketDocumentEntity> {
        /**
         * Reads the same field that the cursor's put assigns after saving.
         */
        public long getId(LawyerTicketDocumentEntity entity) {
            return entity.getId();
        }
    }

}
