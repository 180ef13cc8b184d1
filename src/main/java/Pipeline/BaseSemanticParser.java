/*
 * Gives semantic parsers a shared logger through LoggerEquipped and adds no behaviour of its own.
 */
package Pipeline;

import java.util.logging.Logger;

public abstract class BaseSemanticParser extends LoggerEquipped {
    protected BaseSemanticParser(Logger _log) {
        super(_log);
    }
}
