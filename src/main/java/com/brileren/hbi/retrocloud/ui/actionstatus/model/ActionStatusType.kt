package com.brileren.hbi.retrocloud.ui.actionstatus.model

/** The RetroCloud action whose progress the action status sheet shows. */
enum class ActionStatusType { PROVISION }
