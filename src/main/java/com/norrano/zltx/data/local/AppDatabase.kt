/*
 * Declares the app's local database as an abstract RoomDatabase subclass whose only members are
 * DAO accessors, one for each data area, from events, kids and categories through shift scheduling
 * to settings sync and user action logs; callers get a DAO from a database instance and run their
 * reads and writes through it.
 */
package com.norrano.zltx.data.local

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun kidDao(): KidDao
    abstract fun categoryDao(): CategoryDao
    abstract fun todoDao(): TodoDao
    abstract fun simpleTodoDao(): SimpleTodoDao
    abstract fun habitDao(): HabitDao
    abstract fun timeCapsuleDao(): TimeCapsuleDao
    abstract fun userDao(): UserDao
    abstract fun giftDao(): GiftDao
    abstract fun shiftMemberDao(): ShiftMemberDao
    abstract fun shiftDefinitionDao(): ShiftDefinitionDao
    abstract fun shiftPatternDao(): ShiftPatternDao
    abstract fun shiftGroupDao(): ShiftGroupDao
    abstract fun shiftRecordDao(): ShiftRecordDao
    abstract fun appSettingsSyncDao(): AppSettingsSyncDao
    abstract fun kidSyncMapDao(): KidSyncMapDao
    abstract fun userActionLogDao(): UserActionLogDao
}
