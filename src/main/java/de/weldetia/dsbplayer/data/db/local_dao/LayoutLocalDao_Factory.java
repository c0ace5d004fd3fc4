/*
 * Builds LayoutLocalDao objects for injection around a LayoutDao taken from a provider. The
 * factory keeps no instance, so every get() call constructs a new LayoutLocalDao.
 */
package de.weldetia.dsbplayer.data.db.local_dao;

import dagger.internal.Factory;

import de.weldetia.dsbplayer.data.db.dao.LayoutDao;

import javax.inject.Provider;

public final class LayoutLocalDao_Factory implements Factory<LayoutLocalDao> {
  private final Provider<LayoutDao> layoutDaoProvider;

  public LayoutLocalDao_Factory(Provider<LayoutDao> layoutDaoProvider) {
    this.layoutDaoProvider = layoutDaoProvider;
  }

  @Override
  public LayoutLocalDao get() {
    return new LayoutLocalDao(layoutDaoProvider.get());
  }

  public static LayoutLocalDao_Factory create(Provider<LayoutDao> layoutDaoProvider) {
    return new LayoutLocalDao_Factory(layoutDaoProvider);
  }

  /**
   * Bypasses the provider: the caller passes in a LayoutDao it already holds and gets a new
   * LayoutLocalDao.
   */
  public static LayoutLocalDao newLayoutLocalDao(LayoutDao layoutDao) {
    return new LayoutLocalDao(layoutDao);
  }
}
