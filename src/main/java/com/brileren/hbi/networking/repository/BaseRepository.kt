package com.brileren.hbi.networking.repository

import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.networking.model.CommonDataBaby
import com.hbi.core.TagInterface
import javax.inject.Inject

/** Base of the repositories: the shared data is injected after construction. */
abstract class BaseRepository : TagInterface {
    /**
     * Field injection: reading these before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var commonData: CommonData
    @Inject lateinit var commonDataBaby: CommonDataBaby
}
