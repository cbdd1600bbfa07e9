// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

import fr.welrator.commore.CommoreInternalException;
import fr.welrator.commore.comm.address.Address;
import fr.welrator.commore.tuple.Tuple;

import java.io.IOException;

/**
 * Base of the generated stubs: holds the service that calls go to, a proxy to an address or a
 * service created in this process.
 */
public class PService {

    private Service service;

    public void bind(Address address) throws Exception {
        service = new ServiceProxy(address);
    }

    /**
     * Creates the spec's class with its no-argument constructor. False, and nothing kept, when
     * the spec is null, the class is missing or it isn't a Service of the spec's service name.
     */
    public boolean create(ServiceSpec spec) {
        if (spec == null) {
            return false;
        }
        try {
            Object created = Class.forName(spec.className).getDeclaredConstructor().newInstance();
            if (!(created instanceof Service) || !((Service)created).getServiceName().equals(spec.serviceClassName)) {
                return false;
            }
            service = (Service)created;
            return true;
        } catch (ReflectiveOperationException | LinkageError e) {
            return false;
        }
    }

    public Service get() throws CommoreInternalException {
        if (service == null) {
            throw new CommoreInternalException("no service bound or created");
        }
        return service;
    }

    public int call(Tuple inArg, Tuple outArg) throws CommoreInternalException {
        try {
            return get().call(inArg, outArg);
        } catch (IOException e) {
            throw new CommoreInternalException(e);
        }
    }
}
