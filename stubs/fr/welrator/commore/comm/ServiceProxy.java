// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

import fr.welrator.commore.comm.address.Address;
import fr.welrator.commore.tuple.Tuple;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * A service served elsewhere, reached over one TCP connection to its address.
 */
public class ServiceProxy extends Service {

    private final ObjectOutputStream out;

    private final ObjectInputStream in;

    /**
     * Connects to the address's host and port, and throws when no listener is there.
     */
    public ServiceProxy(Address address) throws IOException {
        super(address.serviceClassName);
        Socket socket = new Socket(address.host, address.port);
        out = new ObjectOutputStream(socket.getOutputStream());
        out.flush();
        in = new ObjectInputStream(socket.getInputStream());
    }

    /**
     * Sends the service name and the tuple, and returns the code that comes back. No method has
     * out arguments, so outArg is left as it is.
     */
    public synchronized int call(Tuple inArg, Tuple outArg) throws IOException {
        out.writeUTF(serviceName);
        out.writeObject(inArg);
        out.reset();
        out.flush();
        return in.readInt();
    }
}
