// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, written from their calls.
package fr.welrator.commore;

/**
 * A call that could not be carried: no service, a service that cannot be created, a broken link.
 */
public class CommoreInternalException extends Exception {

    private static final long serialVersionUID = 1L;

    public CommoreInternalException(String message) {
        super(message);
    }

    public CommoreInternalException(Throwable cause) {
        super(cause);
    }
}
