package com.brileren.hbi.networking.model.logdata

/** Answer of the mobile-logs upload. */
class LogDataResponse
