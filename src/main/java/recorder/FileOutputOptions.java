/*
 * Wraps the destination file of a recording in a Settings object; only this package can build a
 * Settings directly.
 */
package recorder;

import java.io.File;

/**
 * Where a recording is written.
 */
public final class FileOutputOptions {
    public final Settings settings;

    public FileOutputOptions(File file) {
        this.settings = new Settings(file);
    }

    public static final class Settings {
        public final File file;

        Settings(File file) {
            this.file = file;
        }
    }
}
