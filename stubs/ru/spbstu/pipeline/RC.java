// Stand-in for the pipeline library's return codes (ru.spbstu.pipeline, not served by any registry).
package ru.spbstu.pipeline;

public enum RC {
    CODE_SUCCESS,
    CODE_INVALID_ARGUMENT,
    CODE_FAILED_TO_WRITE,
    CODE_FAILED_PIPELINE_CONSTRUCTION,
    CODE_CONFIG_GRAMMAR_ERROR
}
