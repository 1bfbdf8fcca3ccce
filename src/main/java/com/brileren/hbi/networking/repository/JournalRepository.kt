package com.brileren.hbi.networking.repository

/** The baby's journal entries; its calls come with the journaling screens. */
class JournalRepository : BaseRepository()
