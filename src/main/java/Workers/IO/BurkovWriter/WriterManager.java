/*
 * Configures and runs the final pipeline stage, which writes received bytes to a file.
 * setOutputStream and setConfig must both succeed before the first execute. setConfig parses the
 * config file by syntax with the writer grammar and then by meaning into a buffer size. The first
 * execute builds the Writer from the stored stream and data, and later calls reuse it, so changing
 * the stream or the config afterwards does not affect an existing Writer.
 */
package Workers.IO.BurkovWriter;

import Pipeline.BaseWorkerManager;
import Pipeline.BurkovConfig.SyntaxParser;

import java.io.FileOutputStream;
import java.util.Map;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.IWriter;
import ru.spbstu.pipeline.RC;

public class WriterManager extends BaseWorkerManager implements IWriter {
    private FileOutputStream fos = null;
    private WriterData data      = null;
    private Writer writer        = null;

    public WriterManager(Logger _log) {
        super(_log, "Writer");
    }

    public RC setOutputStream(FileOutputStream fileOutputStream) {
        if (fileOutputStream == null) {
            writeLoggerInfo("Writer manager failed: input stream not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        } else fos = fileOutputStream;
        return RC.CODE_SUCCESS;
    }

    public RC setConfig(String filename) {
        if (filename == null) {
            writeLoggerInfo("Writer manager failed: config filename not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }
        SyntaxParser syp = new SyntaxParser(getLog());
        if (syp == null) {
            writeLoggerInfo("Writer manager failed: failed to create syntax parser!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }
        // Any syntax failure, including a file that cannot be opened or read, comes back here as
        // null and is reported as a grammar error.
        Map<String, String> cfg_data = syp.parse(filename, Writer.getGrammar());
        if (cfg_data == null) {
            writeLoggerInfo("Writer manager failed: syntax parser failed!\n");
            return RC.CODE_CONFIG_GRAMMAR_ERROR;
        }
        WriterSemanticParser sem = new WriterSemanticParser(getLog());
        if (sem == null) {
            writeLoggerInfo("Writer manager failed: failed to create semantic parser!\n");
            return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
        }
        WriterData data = sem.Parse(cfg_data);
        if (data == null) {
            writeLoggerInfo("Writer manager failed: semantic parser failed!\n");
            return RC.CODE_CONFIG_GRAMMAR_ERROR;
        }
        // The field changes only after both parsing steps succeed, so a failed call keeps the
        // previous configuration.
        this.data = data;
        return RC.CODE_SUCCESS;
    }

    @Override
    public RC setConsumer(IExecutable iExecutable) {
        return RC.CODE_SUCCESS;
    }

    @Override
    public RC execute(byte[] bytes) {
        // The Writer is built lazily on the first call, once both the stream and the configuration
        // have been set.
        if (writer == null) {
            if (fos == null || data == null) {
                writeLoggerInfo("Writer execution failed: initialization not finished!\n");
                return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
            }
            writer = new Writer(getLog(), data, fos);
            if (writer == null) {
                writeLoggerInfo("Writer execution failed: creation of worker failed!\n");
                return RC.CODE_FAILED_PIPELINE_CONSTRUCTION;
            }
        }
        return writer.write(bytes);
    }
}
