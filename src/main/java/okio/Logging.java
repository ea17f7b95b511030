/*
 * Holds one shared java.util.logging Logger, named okio.Okio, for the package.
 */
package okio;

import java.util.logging.Logger;

public abstract class Logging {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
