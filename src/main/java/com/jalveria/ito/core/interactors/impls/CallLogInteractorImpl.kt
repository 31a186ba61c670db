/*
 * Wraps a ResidentialDataStore to read, edit and prune call-log entries, holding no state of its
 * own beyond that store. Reads come back sorted newest first through NewestFirstComparator. Status
 * changes call addCallLogEntry with a fixed entry type and reason, while edits replace a whole
 * entry through updateCallLogEntry. cleanUpCallLog removes entries older than a 15-day cutoff
 * together with their image files on disk.
 */
package com.jalveria.ito.core.interactors.impls

import com.jalveria.ito.core.data.ResidentialDataStore
import com.jalveria.ito.core.data.entities.CallLogEntry
import com.jalveria.ito.core.interactors.CallLogInteractor
import com.jalveria.ito.core.interactors.output.OutputChannel
import java.io.File
import logging.core.Logger

class CallLogInteractorImpl(
    private val callLogRepository: ResidentialDataStore
) : CallLogInteractor {

    companion object {
        private const val RETENTION_DAYS = 15L
        /**
         * 86,400,000 ms per day, so the retention cutoff sits 1,296,000,000 ms before the current
         * time.
         */
        private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000
    }

    private fun getRetentionCutoff(): Long {
        return System.currentTimeMillis() - RETENTION_DAYS * MILLIS_PER_DAY
    }

    suspend fun loadCallLog(): List<CallLogEntry> {
        // A null result from the store becomes an empty list, so callers never receive null.
        return callLogRepository.loadCallLogEntries().orEmpty().sortedWith(NewestFirstComparator())
    }

    override suspend fun loadEntry(id: Long): CallLogEntry? {
        return callLogRepository.loadCallLogEntry(id)
    }

    override suspend fun markRead(id: Long) {
        callLogRepository.addCallLogEntry(id, CallLogEntry.CallLogbookEntryType.ACCEPTED, CallLogEntry.ReasonType.NONE)
    }

    override suspend fun renameEntry(name: String, id: Long) {
        callLogRepository.updateCallLogEntryDescription(id, name)
    }

    // Drops the entry's first image path and hands the missed-call screenshot path to the output
    override suspend fun attachLogStream(id: Long, output: OutputChannel) {
        Logger.debug("find Screenshot")
        val log = loadEntry(id)
        // An unknown id leaves the store untouched and writes nothing to the output.
        if (log == null) return
        Logger.debug(log.toString())
        if (hasImages(log)) {
            Logger.debug("Has Screenshot")
            val path = findMissedImagePath(log)
            // If the entry has images but none contains "missed", the entry is not changed and
            // nothing is written.
            if (path == null) return
            var newList = log.imagePaths.toMutableList()
            // hasImages has already checked that the list is not empty, so removeAt(0) does not
            // throw; it removes whatever path sits first.
            newList.removeAt(0)
            val new = log.copy(
                imagePaths = newList
            )
            // The store is updated before the path is written, so the saved entry already lacks
            // that first path by the time the output receives it.
            callLogRepository.updateCallLogEntry(new)
            output.writeText(path)
        }
    }

    override suspend fun archiveEntry(id: Long) {
        callLogRepository.addCallLogEntry(id, CallLogEntry.CallLogbookEntryType.OPENED, CallLogEntry.ReasonType.NONE)
    }

    override suspend fun removeEntry(id: Long) {
        callLogRepository.addCallLogEntry(
            id,
            CallLogEntry.CallLogbookEntryType.ACCEPTED,
            CallLogEntry.ReasonType.ANSWERED_ELSEWHERE
        )
    }

    override suspend fun addNote(name: String, note: String, id: Long) {
        // Replaces the stored entry with a new one built from only these values, with the type
        // always set to MISSED.
        callLogRepository.updateCallLogEntry(CallLogEntry(id, name, CallLogEntry.CallLogbookEntryType.MISSED, note))
    }

    override suspend fun assignReason(id: Long, reason: CallLogEntry.ReasonType) {
        callLogRepository.addCallLogEntry(id, CallLogEntry.CallLogbookEntryType.MISSED, reason)
    }

    override suspend fun changeReason(id: Long, reason: CallLogEntry.ReasonType) {
        callLogRepository.addCallLogEntry(id, CallLogEntry.CallLogbookEntryType.REJECTED, reason)
    }

    override suspend fun insertEntry(entry: CallLogEntry) {
        callLogRepository.updateCallLogEntry(entry)
    }

    suspend fun cleanUpCallLog() {
        val allEntries = callLogRepository.loadCallLogEntries().orEmpty()
        val expiredEntries = allEntries.filter { isExpired(it) }
        expiredEntries.forEach { entry ->
            deleteImageFiles(entry)
            // The entry's timestamp is passed as the delete key, after its image files have been
            // removed.
            callLogRepository.deleteCallLogEntry(entry.timestamp)
        }
    }

    private fun deleteImageFiles(entry: CallLogEntry) {
        entry.imagePaths.forEach { path ->
            File(path).delete()
        }
    }

    private fun isExpired(entry: CallLogEntry): Boolean {
        // The comparison is strict, so an entry stamped exactly at the cutoff is kept.
        return entry.timestamp < getRetentionCutoff()
    }

    private fun findMissedImagePath(entry: CallLogEntry): String? {
        // Uses a substring match and returns the first matching path in list order.
        return entry.imagePaths.firstOrNull { it.contains("missed") }
    }

    private fun hasImages(entry: CallLogEntry): Boolean {
        return entry.imagePaths.size >= 1
    }

    class NewestFirstComparator : java.util.Comparator<CallLogEntry> {
        override fun compare(o1: CallLogEntry, o2: CallLogEntry): Int {
            // The arguments are swapped so that larger timestamps sort first, for example 200
            // before 100.
            return compareValues(o2.timestamp, o1.timestamp)
        }
    }
}
