/*
 * Holds a grammar's fixed vocabulary: the key tokens a subclass supplies, the key/value delimiter
 * "=" and the whitespace strings a parser strips out. The index getters return null for any index
 * outside the valid range, so callers can read tokens by index without checking bounds first.
 */
package ExtraInterfaces;

public abstract class BaseGrammar {
    private final int numberTokens;
    private final int numberSpaceTokens;
    private final String[] tokens;
    private final String delimiter            = "=";
    private final String[] spaceTokens = {" ", "\t", "\n"};

    protected BaseGrammar(String[] _tokens) {
        numberSpaceTokens = spaceTokens.length;
        // A null token array is treated as an empty grammar with zero tokens, so getToken then
        // returns null for every index.
        if (_tokens != null) {
            numberTokens = _tokens.length;
            tokens = _tokens;
        } else {
            numberTokens = 0;
            tokens = null;
        }
    }

    public final int getNumberTokens() { return numberTokens; }
    public final String getToken(int i) {
        if (i >= 0 && i < numberTokens && tokens != null) return tokens[i];
        else return null;
    }
    public final String getDelimiter() { return delimiter; }
    public final int getNumberSpaceTokens() { return numberSpaceTokens; }
    public final String getSpaceToken(int i) {
        if (i >= 0 && i < numberSpaceTokens && spaceTokens != null) return spaceTokens[i];
        else return null;
    }
}
