/*
 * Sets the contract for turning a config file into a key/value map under a given grammar.
 */
package ExtraInterfaces;

import java.util.Map;

public interface BaseSyntaxParser {
    public Map<String, String> parse(String filename, BaseGrammar gr);
}
