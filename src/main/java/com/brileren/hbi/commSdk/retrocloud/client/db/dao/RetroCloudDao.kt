/*
 * Room access for RetroCloud devices and their routines, which are linked by a routine's deviceUid
 * matching the device's uid. Every insert replaces a row with the same primary key, so saving a
 * device again overwrites it. Deleting a device removes its routines first, and the reads return
 * each device with its routines through Room's relation.
 */
package com.brileren.hbi.commSdk.retrocloud.client.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto
import com.brileren.hbi.commSdk.retrocloud.dto.RetroCloudDeviceWithRoutinesDto

/** The stored RetroCloud devices and their routines (implemented by [RetroCloudDao_Impl]). */
@Dao
interface RetroCloudDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(device: RetroCloudDeviceDto)

    /**
     * Routines are replaced by id only, so stored routines of this device that are not in data
     * stay in the table.
     */
    fun insertDeviceWithRoutines(data: RetroCloudDeviceWithRoutinesDto) {
        insertDevice(data.device)
        insertRoutines(data.routines)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoutine(routine: RetroCloudRoutineDto)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoutines(routines: List<RetroCloudRoutineDto>)

    @Query("DELETE FROM RetroCloudDeviceDto WHERE RetroCloudDeviceDto.uid = :uid")
    fun deleteDeviceByUid(uid: String)

    @Query("DELETE FROM RetroCloudRoutineDto WHERE RetroCloudRoutineDto.id = :id")
    fun deleteRoutineById(id: String)

    @Query("DELETE FROM RetroCloudRoutineDto WHERE RetroCloudRoutineDto.deviceUid = :deviceUid")
    fun deleteRoutinesByDeviceUid(deviceUid: String)

    /**
     * Routines go first, then the device, both in one transaction; a uid with no rows deletes
     * nothing.
     */
    @Transaction
    fun deleteDeviceWithRoutines(uid: String) {
        deleteRoutinesByDeviceUid(uid)
        deleteDeviceByUid(uid)
    }

    @Transaction
    @Query("SELECT * FROM RetroCloudDeviceDto WHERE RetroCloudDeviceDto.uid = :uid LIMIT 1")
    fun getDeviceWithRoutines(uid: String): RetroCloudDeviceWithRoutinesDto?

    @Transaction
    @Query("SELECT * FROM RetroCloudDeviceDto")
    fun getAllDevicesWithRoutines(): List<RetroCloudDeviceWithRoutinesDto>
}
