/*
 * Provides FirebaseApi to dependents by asking the held AppModule's provideFirebaseApi() on each
 * get(), with no caching at this level.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.remote.FirebaseApi;

public final class AppModule_ProvideFirebaseApiFactory implements Factory<FirebaseApi> {
  private final AppModule module;

  public AppModule_ProvideFirebaseApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseApi get() {
    return provideFirebaseApi(module);
  }

  public static AppModule_ProvideFirebaseApiFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseApiFactory(module);
  }

  public static FirebaseApi provideFirebaseApi(AppModule instance) {
    // Rejects a null FirebaseApi by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
