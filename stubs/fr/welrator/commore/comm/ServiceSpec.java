// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

/**
 * "<serviceClassName>:<implementation class name>", naming a service to create in this process.
 */
public class ServiceSpec {

    public String serviceClassName;

    public String className;

    /**
     * Returns null when the spec has no colon.
     */
    public static ServiceSpec fromString(String spec) {
        int colon = spec.indexOf(':');
        if (colon < 0) {
            return null;
        }
        ServiceSpec result = new ServiceSpec();
        result.serviceClassName = spec.substring(0, colon);
        result.className = spec.substring(colon + 1);
        return result;
    }
}
