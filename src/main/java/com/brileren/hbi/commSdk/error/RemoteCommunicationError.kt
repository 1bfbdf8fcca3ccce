package com.brileren.hbi.commSdk.error

import com.hbi.core.HbiError

/** An error of the remote communication with the SNOO device. */
class RemoteCommunicationError : HbiError
