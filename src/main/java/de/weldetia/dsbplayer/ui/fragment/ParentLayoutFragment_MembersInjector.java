/*
 * Injects the ViewModel factory into a ParentLayoutFragment. The constructor and create only store
 * the provider; injectMembers fetches a factory from it and passes it to the static setter, which
 * writes the field.
 */
package de.weldetia.dsbplayer.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentLayoutFragment_MembersInjector implements MembersInjector<ParentLayoutFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParentLayoutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ParentLayoutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ParentLayoutFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ParentLayoutFragment instance) {
    // Repeated calls on the same fragment overwrite the field with the provider's latest result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ParentLayoutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
