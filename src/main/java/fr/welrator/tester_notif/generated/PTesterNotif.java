/*
 * Client-side handle for a TesterNotif service: bind or create attaches it to a target, and each
 * of the six notification methods then forwards to whatever get() returns. When that object is a
 * ServiceProxy, the method packs its arguments into a Tuple named after the full method name,
 * sends it with call and turns negative result codes into exceptions. Otherwise it calls the
 * object directly as a TesterNotif. The two paths differ in error handling: negative codes become
 * exceptions only on the proxy path, while the direct path returns them unchanged.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.CommoreInternalException;
import fr.welrator.commore.comm.PService;
import fr.welrator.commore.comm.Service;
import fr.welrator.commore.comm.ServiceProxy;
import fr.welrator.commore.comm.ServiceSpec;
import fr.welrator.commore.comm.address.Address;
import fr.welrator.commore.tuple.Tuple;

/**
* Generated class.
*/
public class PTesterNotif extends PService implements TesterNotif
{	
    /**
     * Attaches no target; bind and create are the ways this class offers to attach one before any
     * notification is sent.
     */
    public PTesterNotif()
    {
    }

    /**
     * Accepts a full address or one without the interface prefix, so "x" becomes
     * "fr.welrator.tester_notif.generated.TesterNotif:x". If Address.fromString returns null,
     * nothing is bound and no exception is raised.
     */
    public void bind(String address) throws Exception
    {
        // The test checks only the leading interface name, without the colon, so any string
        // starting with it is handed to Address.fromString as it stands.
        if (!address.startsWith("fr.welrator.tester_notif.generated.TesterNotif")) {
            address = "fr.welrator.tester_notif.generated.TesterNotif:"+address;
        }
        Address addr = Address.fromString(address);
        if (addr != null) {
            bind(addr);
        }
    }       

    @ Override
    public void bind(Address address) throws Exception
    {
        // Overwrites the class name on the caller's own Address object. An address parsed for
        // another interface is therefore bound as TesterNotif, and the caller sees the change.
        address.serviceClassName = "fr.welrator.tester_notif.generated.TesterNotif";
        super.bind(address);
    }

    public void create(String spec) throws Exception
    {
        // Unlike bind(String), the prefix is added unconditionally, so spec "x" is parsed as
        // "fr.welrator.tester_notif.generated.TesterNotif:x". A false result from create becomes
        // an exception whose message carries the raw spec.
        if (!create(ServiceSpec.fromString("fr.welrator.tester_notif.generated.TesterNotif:"+spec))) {
            throw new CommoreInternalException("cannot instanciate service: "+spec+" (TesterNotif)");
        }
    }

    @ Override
    public int onScenarioBegin(
            String strScenarioInstanceId) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            // The tuple name matches the key under which AbstractTesterNotifImpl registers the
            // handler for this method.
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.onScenarioBegin");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            // argsOut_ is passed for the call's outputs but is not read afterwards; the int result
            // is the only value returned.
            int r_ = super.call(argsIn_, argsOut_);
            // A negative result is raised as an exception carrying the method name, the code and
            // the sent arguments; an error code at or below -1000000 is wrapped in a
            // CommoreInternalException. Zero and positive codes are returned to the caller.
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    // For example, ERR_NOT_IMPLEMENTED, -1000014, takes this branch, while a code
                    // of -5 takes the else branch and is raised as a plain
                    // CommoreExecutionException.
                    throw new CommoreInternalException(new CommoreExecutionException("onScenarioBegin", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("onScenarioBegin", r_, argsIn_);
                }
            }
            return r_;
        } else {
            // Direct path: the local object's result is returned as is, so a negative code reaches
            // the caller without any exception.
            return ((TesterNotif)service).onScenarioBegin(strScenarioInstanceId);
        }
    }

    @ Override
    public int onScenarioEnd(
            String strScenarioInstanceId, TesterNotif_BriefScenarioReport report) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.onScenarioEnd");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            // report.tuple() is called before sending, so a null report throws
            // NullPointerException on this path, whereas the direct path passes null through.
            argsIn_.setTuple("report",report.tuple());
            int r_ = super.call(argsIn_, argsOut_);
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    throw new CommoreInternalException(new CommoreExecutionException("onScenarioEnd", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("onScenarioEnd", r_, argsIn_);
                }
            }
            return r_;
        } else {
            return ((TesterNotif)service).onScenarioEnd(strScenarioInstanceId, report);
        }
    }

    @ Override
    public int onTestBegin(
            String strScenarioInstanceId, String testName) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.onTestBegin");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            argsIn_.setString("testName",testName);
            int r_ = super.call(argsIn_, argsOut_);
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    throw new CommoreInternalException(new CommoreExecutionException("onTestBegin", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("onTestBegin", r_, argsIn_);
                }
            }
            return r_;
        } else {
            return ((TesterNotif)service).onTestBegin(strScenarioInstanceId, testName);
        }
    }

    @ Override
    public int onTestEnd(
            String strScenarioInstanceId, String testName, TesterNotif_BriefTestReport report) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.onTestEnd");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            argsIn_.setString("testName",testName);
            // The report travels as a nested tuple under "report", the name
            // AbstractTesterNotifImpl reads back with getTuple.
            argsIn_.setTuple("report",report.tuple());
            int r_ = super.call(argsIn_, argsOut_);
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    throw new CommoreInternalException(new CommoreExecutionException("onTestEnd", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("onTestEnd", r_, argsIn_);
                }
            }
            return r_;
        } else {
            return ((TesterNotif)service).onTestEnd(strScenarioInstanceId, testName, report);
        }
    }

    @ Override
    public int OnCommandBegin(
            String strScenarioInstanceId, String testName, String strCommandName, String strCommandParameter) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.OnCommandBegin");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            argsIn_.setString("testName",testName);
            argsIn_.setString("strCommandName",strCommandName);
            argsIn_.setString("strCommandParameter",strCommandParameter);
            // Same packing, call and error mapping as onScenarioBegin, here with four string
            // fields.
            int r_ = super.call(argsIn_, argsOut_);
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    throw new CommoreInternalException(new CommoreExecutionException("OnCommandBegin", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("OnCommandBegin", r_, argsIn_);
                }
            }
            return r_;
        } else {
            return ((TesterNotif)service).OnCommandBegin(strScenarioInstanceId, testName, strCommandName, strCommandParameter);
        }
    }

    @ Override
    public int OnCommandEnd(
            String strScenarioInstanceId, String testName, String strCommandName, TesterNotif_BriefCommandReport report) throws CommoreInternalException, CommoreExecutionException {
        Service service = get();
        if (service instanceof ServiceProxy) {
            Tuple argsIn_ = new Tuple("fr.welrator.tester_notif.generated.TesterNotif.OnCommandEnd");
            /* out arguments */
            Tuple argsOut_ = new Tuple();
            /* in arguments */
            argsIn_.setString("strScenarioInstanceId",strScenarioInstanceId);
            argsIn_.setString("testName",testName);
            argsIn_.setString("strCommandName",strCommandName);
            // The nested report tuple is sent by reference to the wrapper's own tuple, so later
            // changes to the report before this line take effect.
            argsIn_.setTuple("report",report.tuple());
            int r_ = super.call(argsIn_, argsOut_);
            if (r_ < 0) {
                if (r_ <= -1000000) {
                    throw new CommoreInternalException(new CommoreExecutionException("OnCommandEnd", r_, argsIn_));
                } else {
                    throw new CommoreExecutionException("OnCommandEnd", r_, argsIn_);
                }
            }
            return r_;
        } else {
            // Both a null report and negative codes pass straight through on this local path.
            return ((TesterNotif)service).OnCommandEnd(strScenarioInstanceId, testName, strCommandName, report);
        }
    }

}
