// Stand-in for the pipeline library's writer interface (ru.spbstu.pipeline, not served by any registry).
package ru.spbstu.pipeline;

import java.io.FileOutputStream;

public interface IWriter extends IExecutable {
    RC setOutputStream(FileOutputStream fileOutputStream);
    RC setConfig(String filename);
    RC setConsumer(IExecutable consumer);
    RC setProducer(IExecutable producer);
}
