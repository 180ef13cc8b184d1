/*
 * Base for pipeline stage managers that stores the downstream consumer and a worker name used in
 * log messages. setConsumer rejects null, logging it and returning CODE_INVALID_ARGUMENT, while
 * setProducer accepts any argument and stores nothing.
 */
package Pipeline;

import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.RC;

public abstract class BaseWorkerManager extends LoggerEquipped {
    protected IExecutable consumer;
    private final String worker_name; 

    protected BaseWorkerManager(Logger _log, String _name) {

        super(_log);
        worker_name = _name;
    }

    public RC setConsumer(IExecutable iExecutable) {

        if (iExecutable == null) {
            writeLoggerInfo(worker_name + " manager failed: consumer not specified!\n");
            return RC.CODE_INVALID_ARGUMENT;
        }
        consumer = iExecutable;
        return RC.CODE_SUCCESS;
    }

    public RC setProducer(IExecutable iExecutable) {
        return RC.CODE_SUCCESS;
    }
}
