package com.brileren.hbi.utils

/** The app's image helper; no compiled code calls any of its members yet. */
class ImageUtils
