/*
 * Has dagger-android generate an injector subcomponent for ParentLayoutFragment, LoadingFragment
 * and NoContentFragment, each scoped with FragmentScope so scoped bindings live as long as that
 * fragment's injector.
 */
package de.weldetia.dsbplayer.di.module.main

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.weldetia.dsbplayer.di.scope.FragmentScope
import de.weldetia.dsbplayer.ui.fragment.LoadingFragment
import de.weldetia.dsbplayer.ui.fragment.NoContentFragment
import de.weldetia.dsbplayer.ui.fragment.ParentLayoutFragment

@Module
internal abstract class MainActivityFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLayoutFragment(): ParentLayoutFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoadingFragment(): LoadingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNoContentFragment(): NoContentFragment

}
