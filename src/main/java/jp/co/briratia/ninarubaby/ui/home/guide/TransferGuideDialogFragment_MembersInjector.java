/*
 * Dagger members injector that fills the viewModel field of TransferGuideDialogFragment. create
 * wraps a TransferViewModel provider; injectMembers asks that provider for an instance on each
 * call and passes it to injectViewModel, which assigns the field directly.
 */
package jp.co.briratia.ninarubaby.ui.home.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel;

public final class TransferGuideDialogFragment_MembersInjector implements MembersInjector<TransferGuideDialogFragment> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferGuideDialogFragment_MembersInjector(Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferGuideDialogFragment> create(
      Provider<TransferViewModel> viewModelProvider
  ) {
    return new TransferGuideDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferGuideDialogFragment instance) {
    // Calls get() once per injection; whether the instances are shared depends on the provider's
    // binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferGuideDialogFragment instance,
      TransferViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
