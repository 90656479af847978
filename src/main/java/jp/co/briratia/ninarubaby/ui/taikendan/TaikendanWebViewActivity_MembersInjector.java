/*
 * A Dagger members injector for TaikendanWebViewActivity. injectMembers takes a TaikendanViewModel
 * from the provider and assigns it to the activity's viewModel field through the static
 * injectViewModel. Because the provider is asked on every call, whether instances share a view
 * model depends on how the provider is scoped.
 */
package jp.co.briratia.ninarubaby.ui.taikendan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaikendanWebViewActivity_MembersInjector implements MembersInjector<TaikendanWebViewActivity> {
  private final Provider<TaikendanViewModel> viewModelProvider;

  public TaikendanWebViewActivity_MembersInjector(Provider<TaikendanViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaikendanWebViewActivity> create(
      Provider<TaikendanViewModel> viewModelProvider) {
    return new TaikendanWebViewActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TaikendanWebViewActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TaikendanWebViewActivity instance,
      TaikendanViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
