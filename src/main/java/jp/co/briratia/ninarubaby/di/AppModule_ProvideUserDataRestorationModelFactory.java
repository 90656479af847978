/*
 * Hands out TransferUserDataRestorationModel by calling provideUserDataRestorationModel() on the
 * held AppModule each time get() runs. Whether the same instance comes back depends on the module
 * method.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataRestorationModel;

public final class AppModule_ProvideUserDataRestorationModelFactory implements Factory<TransferUserDataRestorationModel> {
  private final AppModule module;

  public AppModule_ProvideUserDataRestorationModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferUserDataRestorationModel get() {
    return provideUserDataRestorationModel(module);
  }

  public static AppModule_ProvideUserDataRestorationModelFactory create(AppModule module) {
    return new AppModule_ProvideUserDataRestorationModelFactory(module);
  }

  public static TransferUserDataRestorationModel provideUserDataRestorationModel(AppModule instance) {
    // Throws NullPointerException with this message if the module gives back null instead of a
    // model.
    return Preconditions.checkNotNull(instance.provideUserDataRestorationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
