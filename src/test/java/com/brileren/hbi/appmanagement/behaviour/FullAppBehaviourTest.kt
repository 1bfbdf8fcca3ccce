/*
 * Checks the device rules of FullAppBehaviour. filterLocalDevices returns default models:
 * RetroCloud and SNOO every time, plus Scale only when no ScaleDeviceDto is among the inputs.
 * filterVisibleItems returns the very list it was given. isAllowedDeviceList returns false for an
 * empty list and for a mixed list. A last test checks that AppManager runs this behaviour.
 */
package com.brileren.hbi.appmanagement.behaviour

import com.brileren.hbi.appmanagement.AppManager
import com.brileren.hbi.commSdk.scale.dto.ScaleDeviceDto
import com.brileren.hbi.commSdk.snoo.dto.SnooDeviceDto
import com.brileren.hbi.communication.retrocloud.model.RetroCloudDeviceModel
import com.brileren.hbi.communication.scale.model.ScaleDeviceModel
import com.brileren.hbi.communication.snoo.model.SnooDeviceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FullAppBehaviourTest {
    private val behaviour = FullAppBehaviour()

    /**
     * Only the classes are compared, in order, so the models' contents and any reordering of the
     * defaults are not checked beyond type.
     */
    private fun types(list: List<Any>) = list.map { it::class }

    @Test
    fun deviceRules() {
        val defaults = listOf(RetroCloudDeviceModel::class, SnooDeviceModel::class)
        // With no input, and with only a SNOO device, the Scale model is added after the two
        // defaults.
        assertEquals(defaults + ScaleDeviceModel::class, types(behaviour.filterLocalDevices(emptyList())))
        assertEquals(defaults + ScaleDeviceModel::class, types(behaviour.filterLocalDevices(listOf(SnooDeviceDto()))))
        // A ScaleDeviceDto in the input leaves out the default Scale model.
        assertEquals(defaults, types(behaviour.filterLocalDevices(listOf(ScaleDeviceDto(), SnooDeviceDto()))))

        val items = listOf(SnooDeviceDto(), ScaleDeviceModel.createDefault())
        // assertSame requires the same instance back, not an equal copy.
        assertSame(items, behaviour.filterVisibleItems(items))

        assertFalse(behaviour.isAllowedDeviceList(emptyList()))
        assertFalse(behaviour.isAllowedDeviceList(items))
    }

    @Test
    fun appManagerRunsTheFullApp() {
        // The behaviour is picked by a plain AppManager() with no arguments.
        assertTrue(AppManager().appBehaviour is FullAppBehaviour)
    }
}
