package com.hbi.core

/** Base of every error the app reports: network, api, database and internal errors. */
interface HbiError
