/*
 * Stores one integer size, set once by a subclass constructor.
 */
package Pipeline;

public abstract class BaseInputOutputData {
    private final int size;
    protected BaseInputOutputData(int _size) {
        size = _size;
    }
    public int getSize() { return size; }
}
