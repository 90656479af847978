/*
 * Provides TransferUserDataCollectionModel to the graph. Each get() forwards to the static
 * provideUserDataCollectionModel, which calls the matching method on the held AppModule and checks
 * the result.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataCollectionModel;

public final class AppModule_ProvideUserDataCollectionModelFactory implements Factory<TransferUserDataCollectionModel> {
  private final AppModule module;

  public AppModule_ProvideUserDataCollectionModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferUserDataCollectionModel get() {
    return provideUserDataCollectionModel(module);
  }

  public static AppModule_ProvideUserDataCollectionModelFactory create(AppModule module) {
    return new AppModule_ProvideUserDataCollectionModelFactory(module);
  }

  public static TransferUserDataCollectionModel provideUserDataCollectionModel(AppModule instance) {
    // A null from the module method throws NullPointerException here, so every value handed out is
    // non-null.
    return Preconditions.checkNotNull(instance.provideUserDataCollectionModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
