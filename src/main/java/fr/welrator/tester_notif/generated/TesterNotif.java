/*
 * Declares the six begin and end notifications for scenarios, tests and commands, each returning
 * an int status, plus status codes shared by callers and implementations. PTesterNotif and
 * AbstractTesterNotifImpl both implement it.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.CommoreExecutionException;
import fr.welrator.commore.CommoreInternalException;

/**
 * Generated class.
 */
public interface TesterNotif {

    /**
     * FBK_NO_RESULT and FBK_SUCCESS both equal 1000001, so a returned code cannot tell them apart.
     */
    public final static int FBK_NO_RESULT = 1000000 + 1;

    public final static int FBK_SUCCESS = 1000000 + 1;

    public final static int FBK_NO_OP = 1000000 + 2;

    /**
     * Equals -1000014, which is at or below -1000000, so PTesterNotif raises it wrapped in a
     * CommoreInternalException.
     */
    public final static int ERR_NOT_IMPLEMENTED = -1000000 - 14;

    public int onScenarioBegin(String strScenarioInstanceId) throws CommoreInternalException, CommoreExecutionException;

    public int onScenarioEnd(String strScenarioInstanceId, TesterNotif_BriefScenarioReport report) throws CommoreInternalException, CommoreExecutionException;

    public int onTestBegin(String strScenarioInstanceId, String testName) throws CommoreInternalException, CommoreExecutionException;

    public int onTestEnd(String strScenarioInstanceId, String testName, TesterNotif_BriefTestReport report) throws CommoreInternalException, CommoreExecutionException;

    public int OnCommandBegin(String strScenarioInstanceId, String testName, String strCommandName, String strCommandParameter) throws CommoreInternalException, CommoreExecutionException;

    public int OnCommandEnd(String strScenarioInstanceId, String testName, String strCommandName, TesterNotif_BriefCommandReport report) throws CommoreInternalException, CommoreExecutionException;
}
