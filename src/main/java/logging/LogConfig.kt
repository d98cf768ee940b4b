package logging

/** Where the file log goes: directory and file name, the size in bytes that starts a new file, and how many files are kept. */
class LogConfig(val directory: String?, val fileName: String?, val fileSize: Int, val fileCount: Int)
