/*
 * Turns the syntax parser's key/value map into WriterData by reading BUFFER_SIZE as a positive
 * int, and returns null with a log message otherwise.
 */
package Workers.IO.BurkovWriter;

import Pipeline.BaseSemanticParser;

import java.util.Map;
import java.util.logging.Logger;

class WriterSemanticParser extends BaseSemanticParser {
    public WriterSemanticParser(Logger _log) {
        super(_log);
    }

    WriterData Parse(Map<String, String> cfg_data) {
        if (cfg_data == null) {
            writeLoggerInfo("Writer semantic parser failed: provided invalid syntax parser result!\n");
            return null;
        }
        try {
            // A missing BUFFER_SIZE key yields a null string, which parseInt rejects with
            // NumberFormatException, so it is reported as not a number.
            int size = Integer.parseInt(cfg_data.get(Token.BUFFER_SIZE.getAsString()));
            if (size <= 0) {
                writeLoggerInfo("Writer semantic parser failed: buffer size is not positive number!\n");
                return null;
            }
            return new WriterData(size);
        } catch (NumberFormatException e) {
            writeLoggerInfo("Writer semantic parser failed: buffer size is not a number!\n");
            return null;
        }
    }
}
