/*
 * Wraps an optional logger: a message goes out at info level only when both the logger and the
 * message are non-null.
 */
package Pipeline;

import java.util.logging.Logger;

public abstract class LoggerEquipped {
    private final Logger log;
    protected LoggerEquipped(Logger _log) {
        log = _log;
    }
    protected final void writeLoggerInfo(String s) {
        if (log != null && s != null) log.info(s);
    }
    protected final Logger getLog() { return log; }
}
