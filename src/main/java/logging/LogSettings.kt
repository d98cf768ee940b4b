package logging

/** Settings of the file log. Nothing is logged until enabled is set. */
class LogSettings {
    companion object {
        @Volatile
        var enabled = false
    }
}
