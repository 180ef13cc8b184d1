/*
 * Joins the logging base with the syntax parser contract, so concrete parsers in this package get
 * both.
 */
package Pipeline.BurkovConfig;

import ExtraInterfaces.BaseSyntaxParser;

import Pipeline.LoggerEquipped;

import java.util.logging.Logger;

abstract class BurkovBaseSyntaxParser extends LoggerEquipped implements BaseSyntaxParser {
    protected BurkovBaseSyntaxParser(Logger _log) {
        super(_log);
    }
}
