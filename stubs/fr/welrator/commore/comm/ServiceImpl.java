// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.tuple.Tuple;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A service implemented in this process. A call is dispatched by its tuple's class name to the
 * subclass's CallMethod; the service can also be served on a loopback TCP port.
 */
public abstract class ServiceImpl extends Service implements Interface {

    /** Answered for a method or service that this service doesn't have. */
    public static final int ERR_NOT_IMPLEMENTED = -1000000 - 14;

    /** Answered when a method fails with anything but a CommoreExecutionException. */
    public static final int ERR_INTERNAL = -1000000 - 1;

    private ServerSocket server;

    public ServiceImpl(String serviceName) {
        super(serviceName);
    }

    protected abstract CallMethod getCallMethod(String methodName);

    public int call(Tuple inArg, Tuple outArg) {
        CallMethod method = getCallMethod(inArg.getClassName());
        if (method == null) {
            return ERR_NOT_IMPLEMENTED;
        }
        try {
            return method.call(this, inArg, outArg);
        } catch (CommoreExecutionException e) {
            return e.getCode();
        } catch (Exception e) {
            return ERR_INTERNAL;
        }
    }

    /**
     * Serves this service on the given loopback port, 0 for any free one, from a daemon thread
     * once the socket is bound. Returns the port.
     */
    public int serve(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        startDaemon(this::accept);
        return server.getLocalPort();
    }

    /**
     * Stops accepting callers.
     */
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                if (server.isClosed()) {
                    // accepted while close() ran: hang up
                    socket.close();
                } else {
                    startDaemon(() -> answer(socket));
                }
            }
        } catch (IOException closed) {
            // close() was called
        }
    }

    /**
     * Answers each (service name, tuple) that a ServiceProxy sends with a return code, until the
     * caller hangs up.
     */
    private void answer(Socket socket) {
        try (Socket s = socket; ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream())) {
            out.flush();
            ObjectInputStream in = new ObjectInputStream(s.getInputStream());
            while (true) {
                String name = in.readUTF();
                Tuple inArg = (Tuple)in.readObject();
                out.writeInt(serviceName.equals(name) ? call(inArg, new Tuple()) : ERR_NOT_IMPLEMENTED);
                out.flush();
            }
        } catch (IOException | ClassNotFoundException hungUp) {
            // the caller is gone
        }
    }

    private void startDaemon(Runnable task) {
        Thread thread = new Thread(task, serviceName);
        thread.setDaemon(true);
        thread.start();
    }
}
