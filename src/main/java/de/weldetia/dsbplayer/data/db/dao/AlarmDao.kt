/*
 * Room data access for Alarm rows: insert, update and delete by object, plus single-row lookups by
 * time or by weekday, time type, recurring flag and index. Every lookup returns null when nothing
 * matches and the first row when several do.
 */
package de.weldetia.dsbplayer.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.weldetia.dsbplayer.data.models.settings.Alarm

@Dao
interface AlarmDao {

    /**
     * REPLACE deletes a row that conflicts on a unique key and inserts this one. The returned Long
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlarm(alarm: Alarm): Long

    /**
     * Returns the number of rows changed. That is 0 when no stored alarm has this primary key, and
     * nothing is inserted in that case.
     */
    @Update
    fun updateAlarm(alarm: Alarm): Int

    /**
     * Matches only by primary key, so the other field values of the passed object do not matter.
     */
    @Delete
    fun deleteAlarm(alarm: Alarm)

    @Query("select * from alarm where time = :time")
    fun getAlarmByTime(time: Long): Alarm?

    @Query("select * from alarm where timeType = :timeType and recurring = :recurring and weekday = :weekday")
    fun getAlarmByWeekdayAndTypeAndRecurring(weekday: Int, timeType: Int, recurring: Boolean): Alarm?

    @Query("select * from alarm where timeType = :timeType and recurring = :recurring and weekday = :weekday and alarmIndex = :index")
    fun getAlarmByWeekdayAndTypeAndIndexAndRecurring(weekday: Int, timeType: Int, recurring: Boolean, index: Int): Alarm?

    @Query("select * from alarm where timeType = :type and weekday = :weekday and time = :time")
    fun getAlarmByTimeAndWeekdayAndType(time: Long, weekday: Int, type: Int): Alarm?


}
