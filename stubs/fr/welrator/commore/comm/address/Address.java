// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm.address;

/**
 * "<serviceClassName>:<host>:<port>", naming a service served on a TCP port.
 */
public class Address {

    public String serviceClassName;

    public String host;

    public int port;

    /**
     * Returns null when a part is missing or the port is not a number.
     */
    public static Address fromString(String address) {
        String[] parts = address.split(":", -1);
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty()) {
            return null;
        }
        Address result = new Address();
        result.serviceClassName = parts[0];
        result.host = parts[1];
        try {
            result.port = Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }
}
