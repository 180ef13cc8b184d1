/*
 * Holds the validated output buffer size produced by the semantic parser.
 */
package Workers.IO.BurkovWriter;

import Pipeline.BaseInputOutputData;

final class WriterData extends BaseInputOutputData {
    protected WriterData(int _size) {
        super(_size);
    }
}
