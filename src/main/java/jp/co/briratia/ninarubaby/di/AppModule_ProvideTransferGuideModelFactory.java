/*
 * Builds TransferGuideModel on request through AppModule.provideTransferGuideModel(). get() and
 * the static method share the same call and the same null check.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.transfer.TransferGuideModel;

public final class AppModule_ProvideTransferGuideModelFactory implements Factory<TransferGuideModel> {
  private final AppModule module;

  public AppModule_ProvideTransferGuideModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferGuideModel get() {
    return provideTransferGuideModel(module);
  }

  public static AppModule_ProvideTransferGuideModelFactory create(AppModule module) {
    return new AppModule_ProvideTransferGuideModelFactory(module);
  }

  public static TransferGuideModel provideTransferGuideModel(AppModule instance) {
    // If the module returns null, this throws NullPointerException and nothing is handed to the
    // caller.
    return Preconditions.checkNotNull(instance.provideTransferGuideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
