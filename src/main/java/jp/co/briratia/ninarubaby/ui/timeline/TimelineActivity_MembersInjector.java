/*
 * Sets the viewModel field of a TimelineActivity from a TimelineViewModel Provider, so the
 * activity receives its view model from outside instead of building it.
 */
package jp.co.briratia.ninarubaby.ui.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineActivity_MembersInjector implements MembersInjector<TimelineActivity> {
  private final Provider<TimelineViewModel> viewModelProvider;

  public TimelineActivity_MembersInjector(Provider<TimelineViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TimelineActivity> create(
      Provider<TimelineViewModel> viewModelProvider) {
    return new TimelineActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TimelineActivity instance) {
    // The provider is asked on every call, so a second injection may assign a different instance,
    // depending on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TimelineActivity instance, TimelineViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
