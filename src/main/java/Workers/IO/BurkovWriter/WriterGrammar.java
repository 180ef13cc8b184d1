/*
 * Builds the writer's grammar from the config spelling of every Token constant. The list is
 * computed once in a static initializer and shared by all instances.
 */
package Workers.IO.BurkovWriter;

import ExtraInterfaces.BaseGrammar;

final class WriterGrammar extends BaseGrammar {
    private final static String[] strings;
    static {
        Token[] t = Token.values();
        strings = new String[t.length];
        for (int i = 0; i < t.length; ++i) strings[i] = t[i].getAsString();
    }
    public WriterGrammar() {
        super(strings);
    }
}
