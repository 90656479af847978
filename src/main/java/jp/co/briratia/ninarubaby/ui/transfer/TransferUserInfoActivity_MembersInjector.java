/*
 * Puts a TransferViewModel from an injected Provider into the viewModel field of a
 * TransferUserInfoActivity, with injectMembers fetching the value and injectViewModel assigning
 * it.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferUserInfoActivity_MembersInjector implements MembersInjector<TransferUserInfoActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferUserInfoActivity_MembersInjector(Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferUserInfoActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferUserInfoActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferUserInfoActivity instance) {
    // A fresh provider read happens on each call, so re-injection may replace the view model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferUserInfoActivity instance,
      TransferViewModel viewModel) {
    // Plain field write that relies on the field being reachable from this package.
    instance.viewModel = viewModel;
  }
}
