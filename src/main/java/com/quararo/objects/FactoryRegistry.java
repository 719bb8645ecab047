/*
 * Resolves toothpick factories for this module's classes by their fully qualified class name. The
 * constructor fills a name-to-index map once. getFactory looks the requested class up in that map,
 * keeps only indices in group 0 (below 200), and passes the index to a switch that builds a new
 * $$Factory instance. A class with no entry here, or with an index outside group 0, goes to
 * getFactoryInChildrenRegistries, which is inherited from AbstractFactoryRegistry. Map values and
 * switch cases must agree one to one, because the switch result is cast unchecked to the caller's
 * type.
 */
package com.quararo.objects;

import com.quararo.objects.analytics.AnalyticsRepositoryImpl$$Factory;
import com.quararo.objects.analytics.BaseAnalyticsRepositoryImpl$$Factory;
import com.quararo.objects.cottagevillage.BaseCottageVillageQueuesRepositoryImpl$$Factory;
import com.quararo.objects.cottagevillage.BaseCottageVillageRepositoryImpl$$Factory;
import com.quararo.objects.cottagevillage.CottageVillageQueuesRepositoryImpl$$Factory;
import com.quararo.objects.cottagevillage.CottageVillageRepositoryImpl$$Factory;
import com.quararo.objects.create.CreateObjectsInteractor$$Factory;
import com.quararo.objects.create.CreateObjectsRepository$$Factory;
import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor$$Factory;
import com.quararo.objects.create.definitionobject.DefinitionObjectRepository$$Factory;
import com.quararo.objects.estate.EstateInteractorImpl$$Factory;
import com.quararo.objects.estate.EstateRepositoryImpl$$Factory;
import com.quararo.objects.estate.layouts.EstateLayoutsInteractor$$Factory;
import com.quararo.objects.estate.layouts.EstateLayoutsRepository$$Factory;
import com.quararo.objects.estate.objectstories.ObjectStoriesInteractor$$Factory;
import com.quararo.objects.estate.objectstories.ObjectStoriesRepository$$Factory;
import com.quararo.objects.estate.photos.EstatePhotosInteractor$$Factory;
import com.quararo.objects.estate.photos.EstatePhotosRepository$$Factory;
import com.quararo.objects.flat.NewHouseFlatInteractorImpl$$Factory;
import com.quararo.objects.flat.NewHouseFlatRepositoryImpl$$Factory;
import com.quararo.objects.mediacontent.MediaPhotoInteractor$$Factory;
import com.quararo.objects.mediacontent.MediaPhotoRepository$$Factory;
import com.quararo.objects.newcomplex.BaseNewComplexCatalogRepositoryImpl$$Factory;
import com.quararo.objects.newcomplex.BaseNewComplexRepositoryImpl$$Factory;
import com.quararo.objects.newcomplex.NewComplexCatalogRepositoryImpl$$Factory;
import com.quararo.objects.newcomplex.NewComplexInBuilderInteractorImpl$$Factory;
import com.quararo.objects.newcomplex.NewComplexInteractorImpl$$Factory;
import com.quararo.objects.newcomplex.NewComplexRepositoryImpl$$Factory;
import com.quararo.objects.newhouseinnewcomplex.BaseNewHouseInNewComplexRepository$$Factory;
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl$$Factory;
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexRepositoryImpl$$Factory;
import com.quararo.objects.object.ObjectInteractorImpl$$Factory;
import com.quararo.objects.object.ObjectsRepositoryImpl$$Factory;
import com.quararo.objects.opa.viewscount.ObjectViewsCountInteractor$$Factory;
import com.quararo.objects.opa.viewscount.ObjectViewsCountRepository$$Factory;
import com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor$$Factory;
import com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutRepository$$Factory;
import com.quararo.objects.space.estate.upload.PhotoInteractor$$Factory;
import com.quararo.objects.space.estate.upload.PhotoRepository$$Factory;
import com.quararo.objects.space.estate.videos.EstateVideosInteractor$$Factory;
import com.quararo.objects.space.estate.videos.EstateVideosRepository$$Factory;
import com.quararo.objects.space.filtertickets.SearchTicketFilterRepository$$Factory;
import com.quararo.objects.space.filtertickets.SearchTicketsFilterInteractor$$Factory;
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractorImpl$$Factory;
import com.quararo.objects.training.genplan.GenplanTrainingInteractorImpl$$Factory;
import com.quararo.objects.training.genplan.GenplanTrainingRepositoryImpl$$Factory;
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingInteractorImpl$$Factory;
import com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingRepositoryImpl$$Factory;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Registry of factories.
 */
public final class FactoryRegistry extends AbstractFactoryRegistry {

  /**
   * Written only by registerGroup0 during construction and only read after that. Keys are
   * Class.getName() strings, which for these top-level classes are the dotted package plus the
   * simple name. Values run from 0 to 67 with no gaps and no repeats, giving 68 entries.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  /**
   * The map must be filled here, before any lookup. If it is not, every getFromThisRegistry call
   * returns null and all requests go to the child registries.
   */
  public FactoryRegistry() {
    registerGroup0();
  }

  /**
   * Tries this registry first and asks the child registries only when that yields null, so a class
   * registered here is never looked up in the children.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T> Factory<T> getFactory(Class<T> clazz) {
    // Held as a raw Factory and returned as Factory<T> under the unchecked suppression on this
    // method.
    Factory factory = getFromThisRegistry(clazz);
    // Null here means either the class name is not in the map or its index falls outside group 0.
    if (factory == null) {
      factory = getFactoryInChildrenRegistries(clazz);
    }
    // Whatever the child lookup produced, including null, is passed back as is.
    return factory;
  }

  /**
   * Resolves in two steps: the class name is turned into an index through the map, and the index
   * is turned into a new factory through the group switch.
   */
  private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {

    // Lookup is by name, for example "com.quararo.objects.estate.EstateRepositoryImpl" gives 11. A
    // null clazz throws NullPointerException at getName.
    Integer index = this.classNameToIndex.get(clazz.getName());
    // An unregistered class, such as one from another module, ends here with null, so getFactory
    // falls back to the child registries.
    if (index == null) {
      return null;
    }

    // Integer division splits indices into blocks of 200. For example, 11 / 200 = 0, while 200
    // would give 1 and 450 would give 2. All 68 registered indices, 0 to 67, land in group 0.
    int group = index / 200;
    // Only group 0 has a switch method in this class, so any other group gives null and the
    // request goes on to the child registries.
    if (group != 0) {
      return null;
    }

    // The Integer is unboxed to int here; it cannot be null at this point because of the check
    // above.
    return getFromGroup0(index);
  }

  /**
   * Each put pairs a fully qualified name with the case number in getFromGroup0 that builds its
   * factory. Adding a class means adding both with the same number. Any number of 200 or above
   * would be turned away by the group check in getFromThisRegistry.
   */
  private void registerGroup0() {

    // Entries run in the sort order of the full names, starting with the two analytics classes at
    // 0 and 1. The order has no effect on lookup; only the pairing with the switch cases matters.
    this.classNameToIndex.put("com.quararo.objects.analytics.AnalyticsRepositoryImpl", 0);
    this.classNameToIndex.put("com.quararo.objects.analytics.BaseAnalyticsRepositoryImpl", 1);
    this.classNameToIndex.put("com.quararo.objects.cottagevillage.BaseCottageVillageQueuesRepositoryImpl", 2);
    this.classNameToIndex.put("com.quararo.objects.cottagevillage.BaseCottageVillageRepositoryImpl", 3);
    this.classNameToIndex.put("com.quararo.objects.cottagevillage.CottageVillageQueuesRepositoryImpl", 4);
    this.classNameToIndex.put("com.quararo.objects.cottagevillage.CottageVillageRepositoryImpl", 5);
    this.classNameToIndex.put("com.quararo.objects.create.CreateObjectsInteractor", 6);
    this.classNameToIndex.put("com.quararo.objects.create.CreateObjectsRepository", 7);
    this.classNameToIndex.put("com.quararo.objects.create.definitionobject.DefinitionObjectInteractor", 8);
    this.classNameToIndex.put("com.quararo.objects.create.definitionobject.DefinitionObjectRepository", 9);
    this.classNameToIndex.put("com.quararo.objects.estate.EstateInteractorImpl", 10);
    this.classNameToIndex.put("com.quararo.objects.estate.EstateRepositoryImpl", 11);
    this.classNameToIndex.put("com.quararo.objects.estate.layouts.EstateLayoutsInteractor", 12);
    this.classNameToIndex.put("com.quararo.objects.estate.layouts.EstateLayoutsRepository", 13);
    this.classNameToIndex.put("com.quararo.objects.estate.objectstories.ObjectStoriesInteractor", 14);
    this.classNameToIndex.put("com.quararo.objects.estate.objectstories.ObjectStoriesRepository", 15);
    this.classNameToIndex.put("com.quararo.objects.estate.photos.EstatePhotosInteractor", 16);
    this.classNameToIndex.put("com.quararo.objects.estate.photos.EstatePhotosRepository", 17);
    this.classNameToIndex.put("com.quararo.objects.flat.NewHouseFlatInteractorImpl", 18);
    this.classNameToIndex.put("com.quararo.objects.flat.NewHouseFlatRepositoryImpl", 19);
    this.classNameToIndex.put("com.quararo.objects.mediacontent.MediaPhotoInteractor", 20);
    this.classNameToIndex.put("com.quararo.objects.mediacontent.MediaPhotoRepository", 21);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.BaseNewComplexCatalogRepositoryImpl", 22);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.BaseNewComplexRepositoryImpl", 23);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.NewComplexCatalogRepositoryImpl", 24);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.NewComplexInBuilderInteractorImpl", 25);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.NewComplexInteractorImpl", 26);
    this.classNameToIndex.put("com.quararo.objects.newcomplex.NewComplexRepositoryImpl", 27);
    this.classNameToIndex.put("com.quararo.objects.newhouseinnewcomplex.BaseNewHouseInNewComplexRepository", 28);
    this.classNameToIndex.put("com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl", 29);
    this.classNameToIndex.put("com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexRepositoryImpl", 30);
    this.classNameToIndex.put("com.quararo.objects.object.ObjectInteractorImpl", 31);
    this.classNameToIndex.put("com.quararo.objects.object.ObjectsRepositoryImpl", 32);
    this.classNameToIndex.put("com.quararo.objects.opa.viewscount.ObjectViewsCountInteractor", 33);
    this.classNameToIndex.put("com.quararo.objects.opa.viewscount.ObjectViewsCountRepository", 34);
    // Several simple names exist both in com.quararo.objects and in its space subpackage. The full
    // name keeps them apart: CottageVillageRepositoryImpl is 5 in the first and 35 in the second.
    this.classNameToIndex.put("com.quararo.objects.space.cottagevillage.CottageVillageRepositoryImpl", 35);
    this.classNameToIndex.put("com.quararo.objects.space.create.CreateObjectsInteractor", 36);
    this.classNameToIndex.put("com.quararo.objects.space.create.CreateObjectsRepository", 37);
    this.classNameToIndex.put("com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor", 38);
    this.classNameToIndex.put("com.quararo.objects.space.estate.layouts.EstateLayoutsRepository", 39);
    // A nested package sorts right after its parent: delineationlayout at 40 and 41 sits between
    // space.estate.layouts at 38 and 39 and space.estate.photos at 42 and 43.
    this.classNameToIndex.put("com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutInteractor", 40);
    this.classNameToIndex.put("com.quararo.objects.space.estate.layouts.delineationlayout.DelineationLayoutRepository", 41);
    this.classNameToIndex.put("com.quararo.objects.space.estate.photos.EstatePhotosInteractor", 42);
    this.classNameToIndex.put("com.quararo.objects.space.estate.photos.EstatePhotosRepository", 43);
    this.classNameToIndex.put("com.quararo.objects.space.estate.upload.PhotoInteractor", 44);
    this.classNameToIndex.put("com.quararo.objects.space.estate.upload.PhotoRepository", 45);
    this.classNameToIndex.put("com.quararo.objects.space.estate.videos.EstateVideosInteractor", 46);
    this.classNameToIndex.put("com.quararo.objects.space.estate.videos.EstateVideosRepository", 47);
    this.classNameToIndex.put("com.quararo.objects.space.filtertickets.SearchTicketFilterRepository", 48);
    this.classNameToIndex.put("com.quararo.objects.space.filtertickets.SearchTicketsFilterInteractor", 49);
    this.classNameToIndex.put("com.quararo.objects.space.flat.NewHouseFlatInteractorImpl", 50);
    this.classNameToIndex.put("com.quararo.objects.space.flat.NewHouseFlatRepositoryImpl", 51);
    this.classNameToIndex.put("com.quararo.objects.space.mediacontent.MediaPhotoInteractor", 52);
    this.classNameToIndex.put("com.quararo.objects.space.mediacontent.MediaPhotoRepository", 53);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.BaseNewComplexCatalogRepositoryImpl", 54);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.BaseNewComplexRepositoryImpl", 55);
    // NewComplexCatalogInteractorImpl appears in this map only under space, so index 56 has no
    // counterpart among the base entries 0 to 34.
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.NewComplexCatalogInteractorImpl", 56);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.NewComplexCatalogRepositoryImpl", 57);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractorImpl", 58);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.NewComplexInteractorImpl", 59);
    this.classNameToIndex.put("com.quararo.objects.space.newcomplex.NewComplexRepositoryImpl", 60);
    this.classNameToIndex.put("com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl", 61);
    this.classNameToIndex.put("com.quararo.objects.space.objectstories.ObjectStoriesInteractor", 62);
    this.classNameToIndex.put("com.quararo.objects.space.objectstories.ObjectStoriesRepository", 63);
    // The training entries follow the space block and end at 67, which is the highest index and
    // matches the last switch case.
    this.classNameToIndex.put("com.quararo.objects.training.genplan.GenplanTrainingInteractorImpl", 64);
    this.classNameToIndex.put("com.quararo.objects.training.genplan.GenplanTrainingRepositoryImpl", 65);
    this.classNameToIndex.put("com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingInteractorImpl", 66);
    this.classNameToIndex.put("com.quararo.objects.training.virtuallayout.VirtualLayoutTrainingRepositoryImpl", 67);
  }

  /**
   * Builds a new factory instance on every call and caches nothing, so two lookups of the same
   * class return distinct factory objects.
   */
  @SuppressWarnings("unchecked")
  private <T> Factory<T> getFromGroup0(int index) {

    // Case numbers must match the map values. For example, the name mapped to 11 gets
    // EstateRepositoryImpl$$Factory from case 11. Because the cast to Factory<T> is unchecked, a
    // mismatched pairing would show up only later, as a ClassCastException where the produced
    // object is used.
    switch (index) {
      // Cases 0 to 34 use the simple names imported at the top, which resolve to the base
      // com.quararo.objects packages.
      case 0: {
        return (Factory<T>) new AnalyticsRepositoryImpl$$Factory();
      }
      case 1: {
        return (Factory<T>) new BaseAnalyticsRepositoryImpl$$Factory();
      }
      case 2: {
        return (Factory<T>) new BaseCottageVillageQueuesRepositoryImpl$$Factory();
      }
      case 3: {
        return (Factory<T>) new BaseCottageVillageRepositoryImpl$$Factory();
      }
      case 4: {
        return (Factory<T>) new CottageVillageQueuesRepositoryImpl$$Factory();
      }
      case 5: {
        return (Factory<T>) new CottageVillageRepositoryImpl$$Factory();
      }
      case 6: {
        return (Factory<T>) new CreateObjectsInteractor$$Factory();
      }
      case 7: {
        return (Factory<T>) new CreateObjectsRepository$$Factory();
      }
      case 8: {
        return (Factory<T>) new DefinitionObjectInteractor$$Factory();
      }
      case 9: {
        return (Factory<T>) new DefinitionObjectRepository$$Factory();
      }
      case 10: {
        return (Factory<T>) new EstateInteractorImpl$$Factory();
      }
      case 11: {
        return (Factory<T>) new EstateRepositoryImpl$$Factory();
      }
      case 12: {
        return (Factory<T>) new EstateLayoutsInteractor$$Factory();
      }
      case 13: {
        return (Factory<T>) new EstateLayoutsRepository$$Factory();
      }
      case 14: {
        return (Factory<T>) new ObjectStoriesInteractor$$Factory();
      }
      case 15: {
        return (Factory<T>) new ObjectStoriesRepository$$Factory();
      }
      case 16: {
        return (Factory<T>) new EstatePhotosInteractor$$Factory();
      }
      case 17: {
        return (Factory<T>) new EstatePhotosRepository$$Factory();
      }
      case 18: {
        return (Factory<T>) new NewHouseFlatInteractorImpl$$Factory();
      }
      case 19: {
        return (Factory<T>) new NewHouseFlatRepositoryImpl$$Factory();
      }
      case 20: {
        return (Factory<T>) new MediaPhotoInteractor$$Factory();
      }
      case 21: {
        return (Factory<T>) new MediaPhotoRepository$$Factory();
      }
      case 22: {
        return (Factory<T>) new BaseNewComplexCatalogRepositoryImpl$$Factory();
      }
      case 23: {
        return (Factory<T>) new BaseNewComplexRepositoryImpl$$Factory();
      }
      case 24: {
        return (Factory<T>) new NewComplexCatalogRepositoryImpl$$Factory();
      }
      case 25: {
        return (Factory<T>) new NewComplexInBuilderInteractorImpl$$Factory();
      }
      case 26: {
        return (Factory<T>) new NewComplexInteractorImpl$$Factory();
      }
      case 27: {
        return (Factory<T>) new NewComplexRepositoryImpl$$Factory();
      }
      case 28: {
        return (Factory<T>) new BaseNewHouseInNewComplexRepository$$Factory();
      }
      case 29: {
        return (Factory<T>) new NewHouseInNewComplexInteractorImpl$$Factory();
      }
      case 30: {
        return (Factory<T>) new NewHouseInNewComplexRepositoryImpl$$Factory();
      }
      case 31: {
        return (Factory<T>) new ObjectInteractorImpl$$Factory();
      }
      case 32: {
        return (Factory<T>) new ObjectsRepositoryImpl$$Factory();
      }
      case 33: {
        return (Factory<T>) new ObjectViewsCountInteractor$$Factory();
      }
      case 34: {
        return (Factory<T>) new ObjectViewsCountRepository$$Factory();
      }
      case 35: {
        // Written fully qualified because the simple name CottageVillageRepositoryImpl$$Factory is
        // already imported from the base cottagevillage package. The same reason applies to every
        // other space factory spelled out in full below.
        return (Factory<T>) new com.quararo.objects.space.cottagevillage.CottageVillageRepositoryImpl$$Factory();
      }
      case 36: {
        return (Factory<T>) new com.quararo.objects.space.create.CreateObjectsInteractor$$Factory();
      }
      case 37: {
        return (Factory<T>) new com.quararo.objects.space.create.CreateObjectsRepository$$Factory();
      }
      case 38: {
        return (Factory<T>) new com.quararo.objects.space.estate.layouts.EstateLayoutsInteractor$$Factory();
      }
      case 39: {
        return (Factory<T>) new com.quararo.objects.space.estate.layouts.EstateLayoutsRepository$$Factory();
      }
      // Space factories that have no same-named class in the base packages, such as this one, are
      // imported and used by their simple name.
      case 40: {
        return (Factory<T>) new DelineationLayoutInteractor$$Factory();
      }
      case 41: {
        return (Factory<T>) new DelineationLayoutRepository$$Factory();
      }
      case 42: {
        return (Factory<T>) new com.quararo.objects.space.estate.photos.EstatePhotosInteractor$$Factory();
      }
      case 43: {
        return (Factory<T>) new com.quararo.objects.space.estate.photos.EstatePhotosRepository$$Factory();
      }
      case 44: {
        return (Factory<T>) new PhotoInteractor$$Factory();
      }
      case 45: {
        return (Factory<T>) new PhotoRepository$$Factory();
      }
      case 46: {
        return (Factory<T>) new EstateVideosInteractor$$Factory();
      }
      case 47: {
        return (Factory<T>) new EstateVideosRepository$$Factory();
      }
      case 48: {
        return (Factory<T>) new SearchTicketFilterRepository$$Factory();
      }
      case 49: {
        return (Factory<T>) new SearchTicketsFilterInteractor$$Factory();
      }
      case 50: {
        return (Factory<T>) new com.quararo.objects.space.flat.NewHouseFlatInteractorImpl$$Factory();
      }
      case 51: {
        return (Factory<T>) new com.quararo.objects.space.flat.NewHouseFlatRepositoryImpl$$Factory();
      }
      case 52: {
        return (Factory<T>) new com.quararo.objects.space.mediacontent.MediaPhotoInteractor$$Factory();
      }
      case 53: {
        return (Factory<T>) new com.quararo.objects.space.mediacontent.MediaPhotoRepository$$Factory();
      }
      case 54: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.BaseNewComplexCatalogRepositoryImpl$$Factory();
      }
      case 55: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.BaseNewComplexRepositoryImpl$$Factory();
      }
      case 56: {
        return (Factory<T>) new NewComplexCatalogInteractorImpl$$Factory();
      }
      case 57: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.NewComplexCatalogRepositoryImpl$$Factory();
      }
      case 58: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractorImpl$$Factory();
      }
      case 59: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.NewComplexInteractorImpl$$Factory();
      }
      case 60: {
        return (Factory<T>) new com.quararo.objects.space.newcomplex.NewComplexRepositoryImpl$$Factory();
      }
      case 61: {
        return (Factory<T>) new com.quararo.objects.space.newhouseinnewcomplex.NewHouseInNewComplexInteractorImpl$$Factory();
      }
      case 62: {
        return (Factory<T>) new com.quararo.objects.space.objectstories.ObjectStoriesInteractor$$Factory();
      }
      case 63: {
        return (Factory<T>) new com.quararo.objects.space.objectstories.ObjectStoriesRepository$$Factory();
      }
      case 64: {
        return (Factory<T>) new GenplanTrainingInteractorImpl$$Factory();
      }
      case 65: {
        return (Factory<T>) new GenplanTrainingRepositoryImpl$$Factory();
      }
      case 66: {
        return (Factory<T>) new VirtualLayoutTrainingInteractorImpl$$Factory();
      }
      case 67: {
        return (Factory<T>) new VirtualLayoutTrainingRepositoryImpl$$Factory();
      }
    }
    // Reached only for an index with no case, that is, one outside 0 to 67. Every index that
    // getFromThisRegistry passes comes from the map and lies in that range.
    return null;
  }
}
