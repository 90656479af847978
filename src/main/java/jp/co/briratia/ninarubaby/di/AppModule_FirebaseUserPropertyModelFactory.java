/*
 * Builds FirebaseUserPropertyModel for the injection graph. Each get() calls
 * firebaseUserPropertyModel() on the held AppModule again, and this factory keeps no cached
 * instance.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.FirebaseUserPropertyModel;

public final class AppModule_FirebaseUserPropertyModelFactory implements Factory<FirebaseUserPropertyModel> {
  private final AppModule module;

  public AppModule_FirebaseUserPropertyModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseUserPropertyModel get() {
    return firebaseUserPropertyModel(module);
  }

  public static AppModule_FirebaseUserPropertyModelFactory create(AppModule module) {
    return new AppModule_FirebaseUserPropertyModelFactory(module);
  }

  public static FirebaseUserPropertyModel firebaseUserPropertyModel(AppModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // the null entering the graph.
    return Preconditions.checkNotNull(instance.firebaseUserPropertyModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
