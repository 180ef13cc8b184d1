// Stand-in for the pipeline library's worker interface (ru.spbstu.pipeline, not served by any registry).
package ru.spbstu.pipeline;

public interface IExecutable {
    RC execute(byte[] bytes);
}
