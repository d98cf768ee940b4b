package storage;

import java.io.File;

/** Where the crash reporter keeps its files. */
public class FileStorage {
    public final File filesDir;

    public FileStorage(File filesDir) {
        this.filesDir = filesDir;
    }
}
