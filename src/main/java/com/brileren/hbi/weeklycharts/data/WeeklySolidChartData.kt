/*
 * Bar chart data for one week, built from a single solid-amount data set.
 */
package com.brileren.hbi.weeklycharts.data

import com.brileren.hbi.weeklycharts.dataset.solid.SolidDataSet

class WeeklySolidChartData(
    set: SolidDataSet
) : WeeklyBaseBarChartData(set)
