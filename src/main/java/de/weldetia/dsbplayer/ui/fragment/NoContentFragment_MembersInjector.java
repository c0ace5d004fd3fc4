/*
 * Hands a NoContentFragment its ViewModel factory. The provider passed to the constructor or to
 * create is kept, and each injectMembers call takes one factory from it and writes it into the
 * fragment's field.
 */
package de.weldetia.dsbplayer.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoContentFragment_MembersInjector implements MembersInjector<NoContentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoContentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NoContentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NoContentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NoContentFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NoContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment with no null check, and the fragment's field must be visible
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
