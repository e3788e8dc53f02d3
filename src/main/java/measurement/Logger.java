/*
 * Builds nine LogChannels that all share one tag. Verbose, debug and info have no prefix. Warnings
 * at WARN and errors at ERROR each come in three forms: prefixed "Service: ", prefixed "Internal:
 * ", or unprefixed. The channel a caller picks decides only the priority and the prefix of the
 * line.
 */
package measurement;

import android.util.Log;

/**
 * One channel per level; errors and warnings each have a channel for the service, for internal
 * callers and for external ones.
 */
public final class Logger {
    public final LogChannel verboseLog;
    public final LogChannel debugLog;
    public final LogChannel infoLog;
    public final LogChannel serviceWarningLog;
    public final LogChannel internalWarningLog;
    public final LogChannel warningLog;
    public final LogChannel serviceErrorLog;
    public final LogChannel internalErrorLog;
    public final LogChannel errorLog;

    public Logger(String tag) {
        this.verboseLog = new LogChannel(tag, Log.VERBOSE, "");
        this.debugLog = new LogChannel(tag, Log.DEBUG, "");
        this.infoLog = new LogChannel(tag, Log.INFO, "");
        this.serviceWarningLog = new LogChannel(tag, Log.WARN, "Service: ");
        this.internalWarningLog = new LogChannel(tag, Log.WARN, "Internal: ");
        this.warningLog = new LogChannel(tag, Log.WARN, "");
        this.serviceErrorLog = new LogChannel(tag, Log.ERROR, "Service: ");
        this.internalErrorLog = new LogChannel(tag, Log.ERROR, "Internal: ");
        this.errorLog = new LogChannel(tag, Log.ERROR, "");
    }
}
