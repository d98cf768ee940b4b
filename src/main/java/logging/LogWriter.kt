package logging

import java.io.File
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue

/**
 * The one file log writer. Its thread appends the queued records to directory/fileName; a file
 * that has reached fileSize bytes is moved to fileName.1 (older ones to .2 and on), keeping at most
 * fileCount files in all.
 */
class LogWriter private constructor() {
    val queue = LinkedBlockingQueue<LogRecord>()

    @Volatile
    var initialized = false
    var threadStarted = false
    var directory: String? = null
    var fileName: String? = null
    var fileSize = 0
    var fileCount = 0
    var settings: LogSettings? = null

    val thread = Thread {
        while (true) {
            write(queue.take())
        }
    }.apply { isDaemon = true }

    private fun write(record: LogRecord) {
        val dir = directory ?: return
        val name = fileName ?: return
        try {
            val file = File(dir, name)
            if (fileSize > 0 && file.length() >= fileSize) {
                File(dir, "$name.${fileCount - 1}").delete()
                for (i in fileCount - 1 downTo 1) {
                    File(dir, if (i == 1) name else "$name.${i - 1}").renameTo(File(dir, "$name.$i"))
                }
                file.delete()
            }
            File(dir).mkdirs()
            file.appendText("${record.level}/${record.tag}: ${record.message}\n")
        } catch (e: IOException) {
            // A record that cannot be written is dropped.
        }
    }

    companion object {
        val instance = LogWriter()
        val lock = Any()
    }
}
