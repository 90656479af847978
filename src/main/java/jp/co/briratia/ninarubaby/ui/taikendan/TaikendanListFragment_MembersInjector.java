/*
 * A Dagger members injector for TaikendanListFragment. injectMembers fetches a TaikendanViewModel
 * from the provider on each call and stores it in the fragment's viewModel field through the
 * static injectViewModel. The static helper also lets a caller assign a view model directly.
 */
package jp.co.briratia.ninarubaby.ui.taikendan;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaikendanListFragment_MembersInjector implements MembersInjector<TaikendanListFragment> {
  private final Provider<TaikendanViewModel> viewModelProvider;

  public TaikendanListFragment_MembersInjector(Provider<TaikendanViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TaikendanListFragment> create(
      Provider<TaikendanViewModel> viewModelProvider) {
    return new TaikendanListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TaikendanListFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TaikendanListFragment instance, TaikendanViewModel viewModel) {
    instance.viewModel = viewModel;
  }

}
