/*
 * Checks the notification link end to end over loopback TCP. Before each test a Recorder listener
 * is served on a free port and a stub is bound to it, and after each test the listener is closed.
 * Recorder logs each callback as a string, keeps each end report, and answers whatever code the
 * test has set, so the tests can assert call order, report contents and how return codes come
 * back. Other tests cover address and bind failures, dispatch of a misspelt method, creating a
 * listener in-process, and reports that share one tuple.
 */
package fr.welrator.tester_notif.generated;

import static org.junit.Assert.*;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.CommoreInternalException;
import fr.welrator.commore.comm.address.Address;
import fr.welrator.commore.tuple.Tuple;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TesterNotifTest {

    /** A listener that records each notification and answers the code it is given. */
    public static class Recorder extends AbstractTesterNotifImpl {
        /**
         * Thread-safe lists, because callbacks run on the listener's serving thread while the test
         * thread reads them.
         */
        final List<String> calls = new CopyOnWriteArrayList<String>();
        final List<Object> reports = new CopyOnWriteArrayList<Object>();
        /**
         * Volatile so that a code set by the test thread is seen by the serving thread answering
         * the next call.
         */
        volatile int code = FBK_SUCCESS;

        public int onScenarioBegin(String id) {
            return record("onScenarioBegin " + id, null);
        }
        public int onScenarioEnd(String id, TesterNotif_BriefScenarioReport report) {
            return record("onScenarioEnd " + id, report);
        }
        public int onTestBegin(String id, String test) {
            return record("onTestBegin " + id + " " + test, null);
        }
        public int onTestEnd(String id, String test, TesterNotif_BriefTestReport report) {
            return record("onTestEnd " + id + " " + test, report);
        }
        public int OnCommandBegin(String id, String test, String command, String parameter) {
            return record("OnCommandBegin " + id + " " + test + " " + command + " " + parameter, null);
        }
        public int OnCommandEnd(String id, String test, String command, TesterNotif_BriefCommandReport report) {
            return record("OnCommandEnd " + id + " " + test + " " + command, report);
        }
        /**
         * Begin callbacks pass null, so reports holds only the end reports, in the order they
         * arrived.
         */
        private int record(String call, Object report) {
            calls.add(call);
            if (report != null) {
                reports.add(report);
            }
            return code;
        }
    }

    /**
     * Loopback, since the listener accepts only on the loopback address.
     */
    private static final String HOST = InetAddress.getLoopbackAddress().getHostAddress();

    private Recorder listener;
    private int port;
    private PTesterNotif stub;

    @Before
    public void serveAndBind() throws Exception {
        listener = new Recorder();
        // Port 0 takes any free port, so tests do not collide; the returned port is the one to
        // bind to.
        port = listener.serve(0);
        stub = new PTesterNotif();
        // The short host:port form, with no service name in front.
        stub.bind(HOST + ":" + port);
    }

    @After
    public void close() throws IOException {
        listener.close();
    }

    @Test
    public void notificationsCrossTheWireToTheirCallbacks() throws Exception {
        TesterNotif_BriefCommandReport command = new TesterNotif_BriefCommandReport();
        command.setEndStatus(TesterNotif_EndStatus.FAIL);
        command.setEndMsg("timeout");
        TesterNotif_BriefTestReport test = new TesterNotif_BriefTestReport();
        test.setCommandCount(1);
        test.setCommandSuccessfullCount(0);
        TesterNotif_BriefScenarioReport scenario = new TesterNotif_BriefScenarioReport();
        scenario.setTestCount(1);
        scenario.setTestSucessfullCount(0);
        scenario.setCommandCount(1);
        scenario.setCommandSuccessfullCount(0);

        assertEquals(TesterNotif.FBK_SUCCESS, stub.onScenarioBegin("s1"));
        assertEquals(TesterNotif.FBK_SUCCESS, stub.onTestBegin("s1", "login"));
        assertEquals(TesterNotif.FBK_SUCCESS, stub.OnCommandBegin("s1", "login", "type", "user=bob"));
        assertEquals(TesterNotif.FBK_SUCCESS, stub.OnCommandEnd("s1", "login", "type", command));
        assertEquals(TesterNotif.FBK_SUCCESS, stub.onTestEnd("s1", "login", test));
        assertEquals(TesterNotif.FBK_SUCCESS, stub.onScenarioEnd("s1", scenario));

        assertEquals(Arrays.asList("onScenarioBegin s1", "onTestBegin s1 login",
                "OnCommandBegin s1 login type user=bob", "OnCommandEnd s1 login type",
                "onTestEnd s1 login", "onScenarioEnd s1"), listener.calls);
        // The received reports crossed the socket and are different objects, so this compares
        // their content; the list holds command, test and scenario in call order.
        assertEquals(Arrays.asList(command, test, scenario), listener.reports);
        TesterNotif_BriefCommandReport received = (TesterNotif_BriefCommandReport)listener.reports.get(0);
        assertEquals(TesterNotif_EndStatus.FAIL, received.getEndStatus());
        assertEquals("timeout", received.getEndMsg());
    }

    @Test
    public void unknownMethodIsNotImplementedAndListenerKeepsServing() throws Exception {
        // The name differs from OnCommandBegin only in the case of its first letter. Dispatch is
        // by exact name, so no method matches, and call hands back the code instead of raising it.
        Tuple wrongCase = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.onCommandBegin");
        assertEquals(TesterNotif.ERR_NOT_IMPLEMENTED, stub.call(wrongCase, new Tuple()));
        // The same connection still answers, and the recorder shows the misspelt call reached no
        // callback.
        assertEquals(TesterNotif.FBK_SUCCESS, stub.onTestBegin("s1", "t1"));
        assertEquals(Arrays.asList("onTestBegin s1 t1"), listener.calls);
    }

    @Test
    public void bindKeepsFullAddressAndForcesInterfaceName() throws Exception {
        PTesterNotif full = new PTesterNotif();
        // The full service:host:port form.
        full.bind("fr.welrator.tester_notif.generated.TesterNotif:" + HOST + ":" + port);
        assertEquals(TesterNotif.FBK_SUCCESS, full.onScenarioBegin("full"));

        PTesterNotif forced = new PTesterNotif();
        // Bound under another service name. The listener answers only its own name, so reaching it
        // shows the stub put its interface name in place of other.Service.
        forced.bind(Address.fromString("other.Service:" + HOST + ":" + port));
        assertEquals(TesterNotif.FBK_SUCCESS, forced.onScenarioBegin("forced"));
        assertEquals(Arrays.asList("onScenarioBegin full", "onScenarioBegin forced"), listener.calls);
    }

    @Test
    public void unparsableAddressBindsNothingAndCallsFail() throws Exception {
        // Neither string parses as an address: one lacks a port and the other has a non-numeric
        // port. So bind throws nothing yet keeps no service, and the first call fails.
        for (String address : new String[] {HOST, HOST + ":http"}) {
            PTesterNotif unbound = new PTesterNotif();
            unbound.bind(address);
            try {
                unbound.onScenarioBegin("s1");
                fail("call on a stub bound to nothing: " + address);
            } catch (CommoreInternalException expected) {
            }
        }
    }

    @Test(expected = IOException.class)
    public void bindWithNoListenerThrows() throws Exception {
        // Closing the listener leaves nothing on the port, so the connection made during bind is
        // refused with an IOException.
        listener.close();
        new PTesterNotif().bind(HOST + ":" + port);
    }

    @Test
    public void positiveCodesReturnAndNegativeCodesRaise() throws Exception {
        // FBK_NO_OP is not negative, so it is returned just like success.
        listener.code = TesterNotif.FBK_NO_OP;
        assertEquals(TesterNotif.FBK_NO_OP, stub.onTestBegin("s1", "t1"));

        // A negative code raises CommoreExecutionException carrying that code. Its message names
        // the method and lists the arguments, hence the checks for onTestBegin, -7 and checkout.
        listener.code = -7;
        try {
            stub.onTestBegin("s1", "checkout");
            fail("a negative code must raise");
        } catch (CommoreExecutionException e) {
            assertEquals(-7, e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("onTestBegin"));
            assertTrue(e.getMessage(), e.getMessage().contains("-7"));
            assertTrue(e.getMessage(), e.getMessage().contains("checkout"));
        }

        // This error code comes wrapped in CommoreInternalException, with the
        // CommoreExecutionException that holds the code as its cause.
        listener.code = TesterNotif.ERR_NOT_IMPLEMENTED;
        try {
            stub.onScenarioEnd("s1", new TesterNotif_BriefScenarioReport());
            fail("an error code must raise");
        } catch (CommoreInternalException e) {
            assertEquals(TesterNotif.ERR_NOT_IMPLEMENTED, ((CommoreExecutionException)e.getCause()).getCode());
        }
    }

    @Test
    public void createCallsLocalListenerDirectly() throws Exception {
        PTesterNotif local = new PTesterNotif();
        // A bare class name is accepted here. The instance lives in this process, so the call
        // hands it the very same report object, as assertSame checks.
        local.create(Recorder.class.getName());
        TesterNotif_BriefCommandReport report = new TesterNotif_BriefCommandReport();
        assertEquals(TesterNotif.FBK_SUCCESS, local.OnCommandEnd("s1", "t1", "c1", report));
        Recorder created = (Recorder)local.get();
        assertEquals(Arrays.asList("OnCommandEnd s1 t1 c1"), created.calls);
        assertSame(report, created.reports.get(0));
    }

    @Test
    public void createRefusesSpecThatIsNoTesterNotifService() throws Exception {
        // A missing class, a class that is no service, and a spec naming the interface explicitly
        // are all refused, each with a message that quotes the spec.
        String[] specs = {"no.such.Listener", "java.lang.String",
                "fr.welrator.tester_notif.generated.TesterNotif:" + Recorder.class.getName()};
        for (String spec : specs) {
            try {
                new PTesterNotif().create(spec);
                fail("created " + spec);
            } catch (CommoreInternalException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(spec));
            }
        }
    }

    @Test
    public void reportsAreViewsOverOneTuple() {
        TesterNotif_BriefScenarioReport report = new TesterNotif_BriefScenarioReport();
        assertFalse(report.isSetTestCount());
        assertNull(report.getTestCount());
        report.setTestCount(3);
        // The view wraps the same tuple, so a value set through it shows in report, and the two
        // compare, hash and print alike.
        TesterNotif_BriefScenarioReport view = new TesterNotif_BriefScenarioReport(report.tuple());
        view.setTestSucessfullCount(2);
        assertEquals(Integer.valueOf(2), report.getTestSucessfullCount());
        assertTrue(report.isSetTestCount());
        assertEquals(report, view);
        assertEquals(report.hashCode(), view.hashCode());
        assertEquals(report.tuple().toString(), view.toString());
        assertTrue(view.toString().contains("testSucessfullCount=2"));

        Tuple received = new Tuple("received");
        received.setInt("commandCount", 4);
        TesterNotif_BriefTestReport test = new TesterNotif_BriefTestReport(received);
        // init is expected to rename the tuple to the report's class name while keeping the fields
        // it already holds.
        test.init();
        assertEquals(test.getFullClassName(), received.getClassName());
        assertEquals(Integer.valueOf(4), test.getCommandCount());

        TesterNotif_BriefCommandReport command = new TesterNotif_BriefCommandReport();
        command.setEndStatus(TesterNotif_EndStatus.SUCCESS);
        // The enum is stored as an int, with SUCCESS as 1; fromValue maps 0 back to FAIL and
        // answers null for 2, which has no constant.
        assertEquals(Integer.valueOf(1), command.tuple().getInt("endStatus"));
        assertEquals(TesterNotif_EndStatus.SUCCESS, command.getEndStatus());
        assertFalse(command.isSetEndMsg());
        assertEquals(TesterNotif_EndStatus.FAIL, TesterNotif_EndStatus.fromValue(0));
        assertNull(TesterNotif_EndStatus.fromValue(2));
    }
}
