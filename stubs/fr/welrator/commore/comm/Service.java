// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

import fr.welrator.commore.tuple.Tuple;

import java.io.IOException;

/**
 * Base of local services and proxies: a service name and a call that takes a tuple named after
 * the method and answers a return code.
 */
public abstract class Service {

    protected final String serviceName;

    protected Service(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public abstract int call(Tuple inArg, Tuple outArg) throws IOException;
}
