/*
 * Describes CottageVillageParamEntity to ObjectBox: its class, store name, numeric entity id, its
 * four properties, an id getter and the cursor factory. The store reads this description through
 * the EntityInfo methods, and query code uses the Property fields to build conditions.
 * CottageVillageParamEntityCursor reads the property ids and the id getter directly from the
 * static fields. No state changes after class initialization.
 */
package com.core.models.data.cottagevillage.param;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for entity "CottageVillageParamEntity". Can be used for QueryBuilder to define query conditions.
 */
public final class CottageVillageParamEntity_ implements EntityInfo<CottageVillageParamEntity> {
  public static final Class<CottageVillageParamEntity> __ENTITY_CLASS = CottageVillageParamEntity.class;

  public static final CursorFactory<CottageVillageParamEntity> __CURSOR_FACTORY = new CottageVillageParamEntityCursor.Factory();

  static final CottageVillageParamEntityIdGetter __ID_GETTER = new CottageVillageParamEntityIdGetter();

  /**
   * Static fields initialize in textual order, so this instance must exist before the Property
   * fields below receive it. If those fields were moved above this line, they would be built with
   * null.
   */
  public static final CottageVillageParamEntity_ __INSTANCE = new CottageVillageParamEntity_();

  /**
   * The arguments are the owning info, ordinal, property id, Java type and name. The true together
   * with "id" marks this as the id property, which is also exposed as __ID_PROPERTY.
   */
  public static final Property<CottageVillageParamEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<CottageVillageParamEntity> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

  public static final Property<CottageVillageParamEntity> groupId = new Property<>(__INSTANCE, 2, 3, long.class, "groupId");

  public static final Property<CottageVillageParamEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, "name");

  /**
   * Elements follow the ordinals 0 to 3 given in the Property constructors above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CottageVillageParamEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      key,
      groupId,
      name
  };

  public static final Property<CottageVillageParamEntity> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<CottageVillageParamEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<CottageVillageParamEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CottageVillageParamEntity";
  }

  @Override
  public String getEntityName() {
    return "CottageVillageParamEntity";
  }

  @Override
  public int getEntityId() {
    // The numeric model id under which the store knows this entity type. It is separate from the
    // name strings returned above.
    return 18;
  }

  @Override
  public Property<CottageVillageParamEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<CottageVillageParamEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CottageVillageParamEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id straight from the entity. An id of 0 marks an object that has not been stored
   * yet; the cursor's put then receives a new id.
   */
  static final class CottageVillageParamEntityIdGetter implements IdGetter<CottageVillageParamEntity> {
    @Override
    public long getId(CottageVillageParamEntity object) {
      return object.getId();
    }
  }
}
