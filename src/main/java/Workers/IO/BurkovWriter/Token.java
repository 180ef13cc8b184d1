/*
 * Lists the config keys the writer accepts, each with its config-file spelling.
 */
package Workers.IO.BurkovWriter;

enum Token {
    BUFFER_SIZE("BUFFER_SIZE");

    private final String s;
    Token(String _s) { s = _s; }
    String getAsString() { return s; }
}
