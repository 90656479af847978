/*
 * Produces RequestReviewModel by calling provideRequestReviewModel() on the held AppModule
 * whenever get() is asked. create and the static method give two ways to reach that call.
 */
package jp.co.briratia.ninarubaby.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.co.briratia.ninarubaby.models.RequestReviewModel;

public final class AppModule_ProvideRequestReviewModelFactory implements Factory<RequestReviewModel> {
  private final AppModule module;

  public AppModule_ProvideRequestReviewModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestReviewModel get() {
    return provideRequestReviewModel(module);
  }

  public static AppModule_ProvideRequestReviewModelFactory create(AppModule module) {
    return new AppModule_ProvideRequestReviewModelFactory(module);
  }

  public static RequestReviewModel provideRequestReviewModel(AppModule instance) {
    // A null from the module method is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRequestReviewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
