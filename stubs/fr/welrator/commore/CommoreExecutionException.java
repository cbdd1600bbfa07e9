// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, written from their calls.
package fr.welrator.commore;

import fr.welrator.commore.tuple.Tuple;

/**
 * A service method that answered a negative code.
 */
public class CommoreExecutionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public CommoreExecutionException(String method, int code, Tuple args) {
        super(method + " failed with code " + code + ", arguments " + args);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
