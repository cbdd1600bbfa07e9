/*
 * Dispatches incoming TesterNotif calls on the serving side: a static table maps each full method
 * name to a stateless CallMethod handler, and getCallMethod looks handlers up by that name. Each
 * handler casts the target Interface to TesterNotif, reads the named fields from the incoming
 * Tuple, and wraps any nested report tuple in its report class. It then returns the int result of
 * the matching interface method unchanged. Concrete subclasses supply the six notification
 * methods, and none of the handlers writes to the output tuple.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.CommoreInternalException;
import fr.welrator.commore.comm.CallMethod;
import fr.welrator.commore.comm.Interface;
import fr.welrator.commore.comm.ServiceImpl;
import fr.welrator.commore.tuple.Tuple;

import java.util.HashMap;
import java.util.Map;

/**
 * Generated class.
 */
public abstract class AbstractTesterNotifImpl extends ServiceImpl implements TesterNotif
{
    public AbstractTesterNotifImpl()
    {
        // The interface name passed to the base class is the same prefix that every key in the
        // handler table starts with.
        super("fr.welrator.tester_notif.generated.TesterNotif");
    }

    /**
     * Shared by all instances and filled once when the class loads. Keys are case-sensitive and
     * must equal the tuple names PTesterNotif sends, so the two command handlers are keyed under
     * OnCommandBegin and OnCommandEnd with a capital O.
     */
    private static Map<String,CallMethod> methods = new HashMap<String,CallMethod>();
    static {

        // methods
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.onScenarioBegin", new TesterNotif_onScenarioBegin());
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.onScenarioEnd", new TesterNotif_onScenarioEnd());
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.onTestBegin", new TesterNotif_onTestBegin());
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.onTestEnd", new TesterNotif_onTestEnd());
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.OnCommandBegin", new TesterNotif_OnCommandBegin());
        methods.put("fr.welrator.tester_notif.generated.TesterNotif.OnCommandEnd", new TesterNotif_OnCommandEnd());
    }

    protected CallMethod getCallMethod(String methodName)
    {
        // Returns null for any name not in the table, including a name that differs only in case.
        return methods.get(methodName);
    }

    public static class TesterNotif_onScenarioBegin implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            // The cast throws ClassCastException if the dispatched object does not implement
            // TesterNotif.
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            return inter.onScenarioBegin( __strScenarioInstanceId );
        }
    }

    public static class TesterNotif_onScenarioEnd implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            // The report wrapper keeps a reference to the nested tuple rather than building its
            // own. Its class name is not reset because this constructor does not call init.
            TesterNotif_BriefScenarioReport __report  = new TesterNotif_BriefScenarioReport(inArg.getTuple("report")); 
            return inter.onScenarioEnd( __strScenarioInstanceId, __report );
        }
    }

    public static class TesterNotif_onTestBegin implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            String __testName  = inArg.getString("testName");
            return inter.onTestBegin( __strScenarioInstanceId, __testName );
        }
    }

    public static class TesterNotif_onTestEnd implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            String __testName  = inArg.getString("testName");
            TesterNotif_BriefTestReport __report  = new TesterNotif_BriefTestReport(inArg.getTuple("report")); 
            // Field names read here (strScenarioInstanceId, testName, report) match the names
            // PTesterNotif writes for the same method; renaming one side alone makes the other
            // read an unset field.
            return inter.onTestEnd( __strScenarioInstanceId, __testName, __report );
        }
    }

    public static class TesterNotif_OnCommandBegin implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            String __testName  = inArg.getString("testName");
            String __strCommandName  = inArg.getString("strCommandName");
            String __strCommandParameter  = inArg.getString("strCommandParameter");
            // The command parameter is passed only at command start; OnCommandEnd receives a
            // report in its place.
            return inter.OnCommandBegin( __strScenarioInstanceId, __testName, __strCommandName, __strCommandParameter );
        }
    }

    public static class TesterNotif_OnCommandEnd implements CallMethod
    { 
        public int call(Interface iface, Tuple inArg, Tuple outArg)
            throws CommoreInternalException, CommoreExecutionException
        {
            TesterNotif inter = (TesterNotif)iface;
            /* in arguments */
            String __strScenarioInstanceId  = inArg.getString("strScenarioInstanceId");
            String __testName  = inArg.getString("testName");
            String __strCommandName  = inArg.getString("strCommandName");
            // The report tuple is wrapped by reference, so the implementation sees exactly the
            // fields the caller set through TesterNotif_BriefCommandReport.
            TesterNotif_BriefCommandReport __report  = new TesterNotif_BriefCommandReport(inArg.getTuple("report")); 
            return inter.OnCommandEnd( __strScenarioInstanceId, __testName, __strCommandName, __report );
        }
    }
}
