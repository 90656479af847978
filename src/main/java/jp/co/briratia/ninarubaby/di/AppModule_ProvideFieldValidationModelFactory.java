/*
 * Hands out TransferFieldValidationModel by calling provideFieldValidationModel() on the held
 * AppModule. Each get() repeats the call, so reuse depends only on what the module returns.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.transfer.TransferFieldValidationModel;

public final class AppModule_ProvideFieldValidationModelFactory implements Factory<TransferFieldValidationModel> {
  private final AppModule module;

  public AppModule_ProvideFieldValidationModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TransferFieldValidationModel get() {
    return provideFieldValidationModel(module);
  }

  public static AppModule_ProvideFieldValidationModelFactory create(AppModule module) {
    return new AppModule_ProvideFieldValidationModelFactory(module);
  }

  public static TransferFieldValidationModel provideFieldValidationModel(AppModule instance) {
    // This null check is the only guard between the module method and the caller, and it throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideFieldValidationModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
