/*
 * Describes CottageVillageQueueEntity to ObjectBox: its entity class, store name and model id, and
 * seven properties. Those properties are the id, four int counters, a types value kept as a string
 * in the store, and newCottageId. The store reads this description through the EntityInfo methods,
 * and queries use the Property fields. CottageVillageQueueEntityCursor reads the property ids, the
 * id getter and the factory from the static fields. Nothing changes after class initialization.
 */
package com.core.models.data.cottagevillage.queue;

import com.core.models.converters.CottageVillageQueueTypeConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * All properties for entity "CottageVillageQueueEntity". Can be used for QueryBuilder to define query conditions.
 */
public final class CottageVillageQueueEntity_ implements EntityInfo<CottageVillageQueueEntity> {
  public static final Class<CottageVillageQueueEntity> __ENTITY_CLASS = CottageVillageQueueEntity.class;

  public static final CursorFactory<CottageVillageQueueEntity> __CURSOR_FACTORY = new CottageVillageQueueEntityCursor.Factory();

  static final CottageVillageQueueEntityIdGetter __ID_GETTER = new CottageVillageQueueEntityIdGetter();

  /**
   * This instance must be created before the Property fields that take it, because static fields
   * initialize in order from the top.
   */
  public static final CottageVillageQueueEntity_ __INSTANCE = new CottageVillageQueueEntity_();

  public static final Property<CottageVillageQueueEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * The four counters are int properties. The cursor passes allCount and activeCount through long
   * slots and the other two through int slots.
   */
  public static final Property<CottageVillageQueueEntity> allCount = new Property<>(__INSTANCE, 1, 2, int.class, "allCount");

  public static final Property<CottageVillageQueueEntity> activeCount = new Property<>(__INSTANCE, 2, 3, int.class, "activeCount");

  public static final Property<CottageVillageQueueEntity> validCount = new Property<>(__INSTANCE, 3, 4, int.class, "validCount");

  public static final Property<CottageVillageQueueEntity> queueNumber = new Property<>(__INSTANCE, 4, 5, int.class, "queueNumber");

  /**
   * The store holds this property as a String while the entity holds a List. The converter class
   * and List.class tell the store how to map between the two, matching the conversion done in the
   * cursor's put.
   */
  public static final Property<CottageVillageQueueEntity> types = new Property<>(__INSTANCE, 5, 6, String.class, "types", false, "types", CottageVillageQueueTypeConverter.class, List.class);

  public static final Property<CottageVillageQueueEntity> newCottageId = new Property<>(__INSTANCE, 6, 7, long.class, "newCottageId");

  /**
   * Elements follow the ordinals 0 to 6 given in the constructors above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<CottageVillageQueueEntity>[] __ALL_PROPERTIES = new Property[]{
      id,
      allCount,
      activeCount,
      validCount,
      queueNumber,
      types,
      newCottageId
  };

  public static final Property<CottageVillageQueueEntity> __ID_PROPERTY = id;

  @Override
  public io.objectbox.Property<CottageVillageQueueEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Class<CottageVillageQueueEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "CottageVillageQueueEntity";
  }

  @Override
  public String getEntityName() {
    return "CottageVillageQueueEntity";
  }

  @Override
  public int getEntityId() {
    // The numeric model id of this entity type, independent of the name strings above.
    return 20;
  }

  @Override
  public Property<CottageVillageQueueEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<CottageVillageQueueEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<CottageVillageQueueEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Supplies the entity's id to the store and to the cursor's getId; 0 means the object has not
   * been stored yet.
   */
  static final class CottageVillageQueueEntityIdGetter implements IdGetter<CottageVillageQueueEntity> {
    @Override
    public long getId(CottageVillageQueueEntity object) {
      return object.getId();
    }
  }
}
