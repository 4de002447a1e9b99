/*
 * Builds ShiftViewModel for Dagger from five DAOs covering groups, definitions, members, records
 * and patterns. The constructor keeps one Provider for each DAO. get reads the providers in that
 * order and passes the values to newInstance, which calls the ShiftViewModel constructor. create
 * forwards the same providers to the constructor. newInstance also serves callers that already
 * hold the DAOs.
 */
package com.norrano.zltx.viewmodel;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.ShiftDefinitionDao;
import com.norrano.zltx.data.local.ShiftGroupDao;
import com.norrano.zltx.data.local.ShiftMemberDao;
import com.norrano.zltx.data.local.ShiftPatternDao;
import com.norrano.zltx.data.local.ShiftRecordDao;

import javax.inject.Provider;

public final class ShiftViewModel_Factory implements Factory<ShiftViewModel> {
  private final Provider<ShiftGroupDao> groupDaoProvider;

  private final Provider<ShiftDefinitionDao> definitionDaoProvider;

  private final Provider<ShiftMemberDao> memberDaoProvider;

  private final Provider<ShiftRecordDao> recordDaoProvider;

  private final Provider<ShiftPatternDao> patternDaoProvider;

  /**
   * The five Provider types all differ, so the compiler rejects arguments given in the wrong
   * order.
   */
  public ShiftViewModel_Factory(Provider<ShiftGroupDao> groupDaoProvider,
      Provider<ShiftDefinitionDao> definitionDaoProvider, Provider<ShiftMemberDao> memberDaoProvider,
      Provider<ShiftRecordDao> recordDaoProvider, Provider<ShiftPatternDao> patternDaoProvider) {
    this.groupDaoProvider = groupDaoProvider;
    this.definitionDaoProvider = definitionDaoProvider;
    this.memberDaoProvider = memberDaoProvider;
    this.recordDaoProvider = recordDaoProvider;
    this.patternDaoProvider = patternDaoProvider;
  }

  @Override
  public ShiftViewModel get() {
    // Asks each provider once per get. A provider that returns a new DAO on every call gives each
    // ShiftViewModel its own instance, while a provider that returns one object shares it across
    // ViewModels. If any provider throws, no ShiftViewModel is built.
    return newInstance(groupDaoProvider.get(), definitionDaoProvider.get(), memberDaoProvider.get(), recordDaoProvider.get(), patternDaoProvider.get());
  }

  public static ShiftViewModel_Factory create(Provider<ShiftGroupDao> groupDaoProvider,
      Provider<ShiftDefinitionDao> definitionDaoProvider, Provider<ShiftMemberDao> memberDaoProvider,
      Provider<ShiftRecordDao> recordDaoProvider, Provider<ShiftPatternDao> patternDaoProvider) {
    return new ShiftViewModel_Factory(groupDaoProvider, definitionDaoProvider, memberDaoProvider, recordDaoProvider, patternDaoProvider);
  }

  public static ShiftViewModel newInstance(ShiftGroupDao groupDao, ShiftDefinitionDao definitionDao,
      ShiftMemberDao memberDao, ShiftRecordDao recordDao, ShiftPatternDao patternDao) {
    // Argument order here is group, definition, member, record, pattern, the same as in the fields
    // and in create.
    return new ShiftViewModel(groupDao, definitionDao, memberDao, recordDao, patternDao);
  }
}
