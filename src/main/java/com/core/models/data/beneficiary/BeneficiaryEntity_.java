/*
 * Describes BeneficiaryEntity to ObjectBox with two properties, a long id and a name string. The
 * store uses the EntityInfo getters to learn the entity's id, names and properties. It gets
 * cursors from the factory and entity ids from the nested getter, which BeneficiaryEntityCursor
 * also shares. __INSTANCE must be built first because every Property constructor takes it as its
 * owner.
 */
package com.core.models.data.beneficiary;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BeneficiaryEntity_ implements EntityInfo<BeneficiaryEntity> {

    // Must be initialized before the properties, which reference it
    public static final BeneficiaryEntity_ __INSTANCE = new BeneficiaryEntity_();

    /**
     * Position 0, model id 1, and flagged as the id property by the true argument.
     */
    public static final io.objectbox.Property<BeneficiaryEntity> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The cursor reads this property's model id once into __ID_name and uses it for every write of
     * the name.
     */
    public static final io.objectbox.Property<BeneficiaryEntity> name =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Order must follow the position numbers: id at 0, name at 1.
     */
    public static final io.objectbox.Property<BeneficiaryEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            name
    };

    public static final io.objectbox.Property<BeneficiaryEntity> __ID_PROPERTY = id;

    public static final Class<BeneficiaryEntity> __ENTITY_CLASS = BeneficiaryEntity.class;

    public static final CursorFactory<BeneficiaryEntity> __CURSOR_FACTORY = new BeneficiaryEntityCursor.Factory();
    /**
     * Also read by BeneficiaryEntityCursor into its ID_GETTER constant, so both classes use one
     * getter instance.
     */
    static final BeneficiaryEntityIdGetter __ID_GETTER = new BeneficiaryEntityIdGetter();


    @Override
    public Class<BeneficiaryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Fixed entity id in the store's model. It differs from BankEntity's 57, even though both
        // entities have the same fields.
        return 58;
    }

    @Override
    public String getEntityName() {
        return "BeneficiaryEntity";
    }

    @Override
    public String getDbName() {
        return "BeneficiaryEntity";
    }

    @Override
    public io.objectbox.Property<BeneficiaryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BeneficiaryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.Property<BeneficiaryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BeneficiaryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's id field, the same field BeneficiaryEntityCursor sets after each put.
     */
    static final class BeneficiaryEntityIdGetter implements IdGetter<BeneficiaryEntity> {
        @Override
        public long getId(BeneficiaryEntity object) {
            return object.getId();
        }
    }

}
