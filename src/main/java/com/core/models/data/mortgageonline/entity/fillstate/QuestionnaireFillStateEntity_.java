/*
 * Describes QuestionnaireFillStateEntity to ObjectBox: an id plus six boolean properties, each
 * with a position and a property id. They are listed in __ALL_PROPERTIES and returned, along with
 * the names, id property, id getter and cursor factory, through the EntityInfo methods. The cursor
 * reads the six property ids from here to tag each flag it writes. All values are static and
 * shared through __INSTANCE.
 */
package com.core.models.data.mortgageonline.entity.fillstate;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "QuestionnaireFillStateEntity".
 */
public final class QuestionnaireFillStateEntity_ implements EntityInfo<QuestionnaireFillStateEntity> {

    public static final Class<QuestionnaireFillStateEntity> __ENTITY_CLASS = QuestionnaireFillStateEntity.class;

    /**
     * Creates QuestionnaireFillStateEntityCursor, whose static fields in turn read property ids
     * from this class.
     */
    public static final CursorFactory<QuestionnaireFillStateEntity> __CURSOR_FACTORY = new QuestionnaireFillStateEntityCursor.Factory();

    static final QuestionnaireFillStateEntityIdGetter __ID_GETTER = new QuestionnaireFillStateEntityIdGetter();

    /**
     * Must be initialized before the Property fields, because static initializers run top to
     * bottom and each Property takes this instance as its owner. If it were declared later, they
     * would get null.
     */
    public final static QuestionnaireFillStateEntity_ __INSTANCE = new QuestionnaireFillStateEntity_();

    /**
     * Position 0, property id 1; the true flag marks the id property.
     */
    public final static Property<QuestionnaireFillStateEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * For every boolean property the property id is one more than its position, giving ids 2 to 7
     * for positions 1 to 6.
     */
    public final static Property<QuestionnaireFillStateEntity> isMortgageParamsStartFilling = new Property<>(__INSTANCE, 1, 2, boolean.class, "isMortgageParamsStartFilling");

    public final static Property<QuestionnaireFillStateEntity> isPersonalDataStartFilling = new Property<>(__INSTANCE, 2, 3, boolean.class, "isPersonalDataStartFilling");

    public final static Property<QuestionnaireFillStateEntity> isJobInfoStartFilling = new Property<>(__INSTANCE, 3, 4, boolean.class, "isJobInfoStartFilling");

    public final static Property<QuestionnaireFillStateEntity> isPropertyStartFilling = new Property<>(__INSTANCE, 4, 5, boolean.class, "isPropertyStartFilling");

    public final static Property<QuestionnaireFillStateEntity> isFamilyStatusStartFilling = new Property<>(__INSTANCE, 5, 6, boolean.class, "isFamilyStatusStartFilling");

    public final static Property<QuestionnaireFillStateEntity> isDocumentStartFilling = new Property<>(__INSTANCE, 6, 7, boolean.class, "isDocumentStartFilling");

    /**
     * Ordered by position, with the id first.
     */
    @SuppressWarnings("unchecked")
    public final static Property<QuestionnaireFillStateEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            isMortgageParamsStartFilling,
            isPersonalDataStartFilling,
            isJobInfoStartFilling,
            isPropertyStartFilling,
            isFamilyStatusStartFilling,
            isDocumentStartFilling
    };

    public final static Property<QuestionnaireFillStateEntity> __ID_PROPERTY = id;

    @Override
    public Class<QuestionnaireFillStateEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "QuestionnaireFillStateEntity";
    }

    @Override
    public String getDbName() {
        return "QuestionnaireFillStateEntity";
    }

    @Override
    public Property<QuestionnaireFillStateEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<QuestionnaireFillStateEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<QuestionnaireFillStateEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<QuestionnaireFillStateEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // The entity's type id within the store model; the other two entities use 73 and 74.
        return 75;
    }

    /**
     * Supplies the entity's id to the cursor's getId.
     */
    static final class QuestionnaireFillStateEntityIdGetter implements IdGetter<QuestionnaireFillStateEntity> {
        @Override
        public long getId(QuestionnaireFillStateEntity object) {
            return object.getId();
        }
    }

}
