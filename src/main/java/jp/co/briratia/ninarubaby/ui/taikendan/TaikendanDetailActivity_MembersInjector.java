/*
 * A Dagger members injector for TaikendanDetailActivity. injectMembers takes a TaikendanViewModel
 * from the provider and assigns it to the activity's viewModel field through the static
 * injectViewModel. Because each call queries the provider again, whether separate activities share
 * a view model is decided by the provider's scoping.
 */
package jp.co.briratia.ninarubaby.ui.taikendan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaikendanDetailActivity_MembersInjector implements MembersInjector<TaikendanDetailActivity> {
  private final Provider<TaikendanViewModel> viewModelProvider;

  public TaikendanDetailActivity_MembersInjector(Provider<TaikendanViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaikendanDetailActivity> create(
      Provider<TaikendanViewModel> viewModelProvider) {
    return new TaikendanDetailActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TaikendanDetailActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TaikendanDetailActivity instance,
      TaikendanViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
