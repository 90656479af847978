/*
 * Supplies a TransferEmailConformationActivity with its TransferViewModel: injectMembers pulls one
 * value from the stored provider and passes it to injectViewModel, whose only work is the field
 * assignment.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferEmailConformationActivity_MembersInjector implements MembersInjector<TransferEmailConformationActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferEmailConformationActivity_MembersInjector(
      Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferEmailConformationActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferEmailConformationActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferEmailConformationActivity instance) {
    // Each call reads the provider afresh, so re-injecting the same activity may replace its view
    // model.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferEmailConformationActivity instance,
      TransferViewModel viewModel) {
    // Plain field write; the field must stay visible to this package or the assignment will not
    // compile.
    instance.viewModel = viewModel;
  }
}
