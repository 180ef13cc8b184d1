/*
 * Reads a config file in 1024-char chunks, splits the text into newline-terminated lines and turns
 * each line into one key/value pair in a sorted TreeMap. Each line has its whitespace removed,
 * must split on the grammar delimiter into exactly two parts, and its left part must be a grammar
 * token not already present. An open failure, a read failure or any line that breaks these rules
 * makes parse log a message and return null.
 */
package Pipeline.BurkovConfig;

import ExtraInterfaces.BaseGrammar;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

public final class SyntaxParser extends BurkovBaseSyntaxParser {
    private final char[] short_buffer     = new char[1024];
    private final String end_of_string    = "\n";
    private final int eof                 = -1;
    private final int notfound            = -1;

    public SyntaxParser(Logger _log) {
        super(_log);
    }

    private String RemoveInsignificantTokens(String s, BaseGrammar gr) {
        if (s == null) return null;
        int max = gr.getNumberSpaceTokens();
        for (int i = 0; i < max; ++i) s = s.replaceAll(gr.getSpaceToken(i), "");
        return s;
    }

    private String FindInstructionToken(String s, BaseGrammar gr) {
        if (s == null) return null;
        int max = gr.getNumberTokens();
        for (int i = 0; i < max; ++i) if (s.equals(gr.getToken(i))) return s;
        return null;
    }

    private boolean ProcessInstruction(String instruction, Map<String, String> map, BaseGrammar gr) {
        if (instruction == null && map == null) return false;
        instruction = RemoveInsignificantTokens(instruction, gr);
        if (instruction == null) return false;
        // An empty line is accepted only when the grammar has no tokens; otherwise it splits into
        // one part below, which rejects the whole file.
        if (instruction.equals("") && gr.getToken(0) == null) return true;
        String[] tokens = instruction.split(gr.getDelimiter());
        // Example: "BUFFER_SIZE=512" gives two parts, while "A=B=C" gives three and "A=" gives
        // one, because split drops trailing empty strings, so both of those are rejected.
        if (tokens.length != 2) return false;
        String key_token = FindInstructionToken(tokens[0], gr);
        // A key that is already in the map is rejected rather than overwritten.
        if (key_token == null || map.containsKey(key_token)) return false;
        map.put(key_token, tokens[1]);
        return true;
    }

    @Override
    public Map<String, String> parse(String filename, BaseGrammar gr) {
        if (gr != null && short_buffer != null) {
            FileReader fr;
            try { fr = new FileReader(filename); }
            catch (FileNotFoundException e) {
                writeLoggerInfo("Syntax parse failed: config file " + filename + " cannot be opened!\n");
                return null;
            }
            String long_buffer = "";
            Map<String, String> result = new TreeMap<>();
            do {
                int chars;
                try {
                    if ((chars = fr.read(short_buffer)) == eof) break;
                } catch (IOException e) {
                    writeLoggerInfo("Syntax parse failed: cannot read config file " + filename + "!\n");
                    result = null;
                    break;
                }
                // long_buffer keeps any partial line left from earlier chunks, so a line split
                // across two reads is joined back together.
                long_buffer = long_buffer.concat(new String(short_buffer, 0, chars));
                int index;
                while ((index = long_buffer.indexOf(end_of_string)) != notfound) {
                    if (!ProcessInstruction(long_buffer.substring(0, index), result, gr)) {
                        result = null;
                        writeLoggerInfo("Syntax parse failed: config file " + filename + " does not match grammar!\n");
                        break;
                    }
                    // Drops the processed line and its newline, leaving the rest of the text for
                    // the next search.
                    long_buffer = long_buffer.substring(index + end_of_string.length());
                }
            } while (result != null);
            try { fr.close(); }
            catch(IOException e) {
                writeLoggerInfo("Syntax parse failed: cannot close config file " + filename + "!\n");
            }
            // Handles a last line that has no trailing newline; this is skipped when an earlier
            // step has already failed.
            if (!long_buffer.isEmpty() && result != null && !ProcessInstruction(long_buffer, result, gr)) {
                result = null;
                writeLoggerInfo("Syntax parse failed: config file " + filename + " does not match grammar!\n");
            }
            return result;
        } else return null;
    }
}
