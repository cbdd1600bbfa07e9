// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.CommoreInternalException;
import fr.welrator.commore.tuple.Tuple;

/**
 * Unpacks one method's arguments from a tuple and calls it on the service.
 */
public interface CallMethod {

    int call(Interface iface, Tuple inArg, Tuple outArg) throws CommoreInternalException, CommoreExecutionException;
}
