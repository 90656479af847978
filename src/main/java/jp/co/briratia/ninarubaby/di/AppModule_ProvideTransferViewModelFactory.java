/*
 * Supplies TransferViewModel by calling provideTransferViewModel() on the held AppModule for every
 * get(). The module instance is bound once, at construction.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel;

public final class AppModule_ProvideTransferViewModelFactory implements Factory<TransferViewModel> {
  private final AppModule module;

  public AppModule_ProvideTransferViewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferViewModel get() {
    return provideTransferViewModel(module);
  }

  public static AppModule_ProvideTransferViewModelFactory create(AppModule module) {
    return new AppModule_ProvideTransferViewModelFactory(module);
  }

  public static TransferViewModel provideTransferViewModel(AppModule instance) {
    // Refuses a null TransferViewModel with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTransferViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
