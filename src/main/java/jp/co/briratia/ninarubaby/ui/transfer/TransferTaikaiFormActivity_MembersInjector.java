/*
 * Supplies a TransferTaikaiFormActivity with a TransferViewModel: injectMembers takes a value from
 * the constructor-supplied Provider and the static injectViewModel writes it into the activity.
 */
package jp.co.briratia.ninarubaby.ui.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferTaikaiFormActivity_MembersInjector implements MembersInjector<TransferTaikaiFormActivity> {
  private final Provider<TransferViewModel> viewModelProvider;

  public TransferTaikaiFormActivity_MembersInjector(Provider<TransferViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TransferTaikaiFormActivity> create(
      Provider<TransferViewModel> viewModelProvider) {
    return new TransferTaikaiFormActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TransferTaikaiFormActivity instance) {
    // get() is called once per injection; instance sharing depends on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TransferTaikaiFormActivity instance,
      TransferViewModel viewModel) {
    // Stores whatever is passed, including null, with no further checks.
    instance.viewModel = viewModel;
  }
}
