/*
 * Describes TicketAgencyEntity to ObjectBox: its class, its name in the store, its id and name
 * properties, and the factory and id getter the store uses to write and key objects. Every value
 * is a static constant, and TicketAgencyEntityCursor reads __ID_GETTER and name.id from here, so
 * both classes must describe the same properties.
 */
package com.core.models.data.ticket.ries.agency;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TicketAgencyEntity_ implements EntityInfo<TicketAgencyEntity> {

    public static final Class<TicketAgencyEntity> __ENTITY_CLASS = TicketAgencyEntity.class;
    public static final CursorFactory<TicketAgencyEntity> __CURSOR_FACTORY = new TicketAgencyEntityCursor.Factory();
    static final TicketAgencyEntityIdGetter __ID_GETTER = new TicketAgencyEntityIdGetter();
    /**
     * Static fields initialize top to bottom, so this must stay above the Property fields that
     * pass it in; moved below them, they would receive null.
     */
    public static final TicketAgencyEntity_ __INSTANCE = new TicketAgencyEntity_();

    /**
     * Ordinal 0 and property id 1; the true flag marks it as the id property.
     */
    public static final Property<TicketAgencyEntity> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public static final Property<TicketAgencyEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<TicketAgencyEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<TicketAgencyEntity> __ID_PROPERTY = id;

    @Override
    public Class<TicketAgencyEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TicketAgencyEntity";
    }

    @Override
    public Property<TicketAgencyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TicketAgencyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TicketAgencyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TicketAgencyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TicketAgencyEntity";
    }

    @Override
    public int getEntityId() {
        // Fixed type id that must stay in step with the store's model.
        return 41;
    }

    static final class TicketAgencyEntityIdGetter implements IdGetter<TicketAgencyEntity> {
        public long getId(TicketAgencyEntity entity) {
            return entity.getId();
        }
    }

}
