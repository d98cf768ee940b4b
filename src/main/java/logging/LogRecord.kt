package logging

/** One queued log line: its level ("E", "I", ...), its tag and its message. */
class LogRecord(val level: String, val tag: String, val message: String?)
