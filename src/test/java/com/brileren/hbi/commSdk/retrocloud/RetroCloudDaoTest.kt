/*
 * Stores RetroCloud devices with their routines through the app's Room database on the Robolectric
 * application, then reads them back and deletes one. Each test opens the database in a field and
 * closes it after the test. Every DAO call runs on the IO dispatcher inside runBlocking.
 */
package com.brileren.hbi.commSdk.retrocloud

import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto
import com.brileren.hbi.commSdk.retrocloud.dto.RetroCloudDeviceWithRoutinesDto
import com.brileren.hbi.db.HbiDatabase
import java.time.DayOfWeek
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The RetroCloud devices and routines in the app's Room database (RetroCloudDao_Impl). */
@RunWith(RobolectricTestRunner::class)
class RetroCloudDaoTest {
    /**
     * JUnit creates a new test instance per test method, so each test opens the database anew.
     */
    private val db = HbiDatabase.create(RuntimeEnvironment.getApplication())
    private val dao = db.getRetroCloudDao()

    /**
     * Closing after each test releases the database before the next one opens it.
     */
    @After fun close() = db.close()

    /**
     * A fixed date keeps the stored device equal to the one read back.
     */
    private fun device(uid: String) = RetroCloudDeviceDto(uid, "Nursery $uid", Date(1_700_000_000_000), true, "1.2", null, false)
    private fun routine(id: String, deviceUid: String) =
        RetroCloudRoutineDto(id, deviceUid, "Bedtime", "19:30", listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY), 3, 80, 5, false, 40, "u-$id")

    // Room refuses the main thread, which is the test thread under Robolectric.
    private fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Two devices are stored: d1 with two routines and d2 with one.
     */
    @Test
    fun devicesAreStoredWithTheirOwnRoutinesAndDeletedWithThem() = io {
        val first = RetroCloudDeviceWithRoutinesDto(device("d1"), listOf(routine("r1", "d1"), routine("r2", "d1")))
        dao.insertDeviceWithRoutines(first)
        dao.insertDeviceWithRoutines(RetroCloudDeviceWithRoutinesDto(device("d2"), listOf(routine("r3", "d2"))))

        val read = dao.getDeviceWithRoutines("d1")!!
        assertEquals(first.device, read.device)
        // Routines are sorted by id before comparing, because their read order is not part of the
        // check.
        assertEquals(first.routines, read.routines.sortedBy { it.id })
        // Sorted by uid, d1 comes first with 2 routines and d2 second with 1.
        assertEquals(listOf(2, 1), dao.getAllDevicesWithRoutines().sortedBy { it.device.uid }.map { it.routines.size })

        dao.deleteDeviceWithRoutines("d1")
        assertNull(dao.getDeviceWithRoutines("d1"))
        // Only r3 is left, which shows that deleting d1 also removed r1 and r2.
        assertEquals(listOf("r3"), dao.getAllDevicesWithRoutines().flatMap { it.routines }.map { it.id })
    }
}
