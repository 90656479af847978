/*
 * Provides TransferApi by invoking provideTransferApi() on the held AppModule for each get(), with
 * no caching here.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.remote.TransferApi;

public final class AppModule_ProvideTransferApiFactory implements Factory<TransferApi> {
  private final AppModule module;

  public AppModule_ProvideTransferApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferApi get() {
    return provideTransferApi(module);
  }

  public static AppModule_ProvideTransferApiFactory create(AppModule module) {
    return new AppModule_ProvideTransferApiFactory(module);
  }

  public static TransferApi provideTransferApi(AppModule instance) {
    // A null TransferApi makes this throw NullPointerException with the message given.
    return Preconditions.checkNotNull(instance.provideTransferApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
