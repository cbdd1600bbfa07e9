/*
 * Runs either side of the notification link from the command line: a listener whose callbacks
 * print one line each, or a sender that drives one two-test scenario through a bound stub. The
 * sender calls in strict nesting order: scenario begin, then for each test a begin, a begin and
 * end pair per command and an end, then scenario end, printing each return code. sendTest reports
 * each test and also adds its counts into the one scenario report that send later passes to
 * onScenarioEnd.
 */
package fr.welrator.tester_notif.example;

import fr.welrator.tester_notif.generated.AbstractTesterNotifImpl;
import fr.welrator.tester_notif.generated.PTesterNotif;
import fr.welrator.tester_notif.generated.TesterNotif_BriefCommandReport;
import fr.welrator.tester_notif.generated.TesterNotif_BriefScenarioReport;
import fr.welrator.tester_notif.generated.TesterNotif_BriefTestReport;
import fr.welrator.tester_notif.generated.TesterNotif_EndStatus;

/**
 * "listen PORT" serves a listener that prints each notification; "send HOST:PORT" sends it a
 * short scenario and prints each return code.
 */
public class TesterNotifExample {

    /**
     * Every callback answers FBK_SUCCESS after printing, so a sender only ever sees that code. The
     * command callbacks start with a capital O and must keep that exact spelling, since the test
     * file shows a lowercase name is answered ERR_NOT_IMPLEMENTED.
     */
    static class PrintingListener extends AbstractTesterNotifImpl {

        public int onScenarioBegin(String id) {
            return print("scenario " + id + " begins");
        }

        public int onScenarioEnd(String id, TesterNotif_BriefScenarioReport report) {
            return print("scenario " + id + " ends: tests " + report.getTestSucessfullCount() + "/"
                    + report.getTestCount() + " passed, commands " + report.getCommandSuccessfullCount()
                    + "/" + report.getCommandCount() + " passed");
        }

        public int onTestBegin(String id, String testName) {
            return print("  test " + testName + " of " + id + " begins");
        }

        public int onTestEnd(String id, String testName, TesterNotif_BriefTestReport report) {
            return print("  test " + testName + " of " + id + " ends: commands "
                    + report.getCommandSuccessfullCount() + "/" + report.getCommandCount() + " passed");
        }

        public int OnCommandBegin(String id, String testName, String command, String parameter) {
            return print("    command " + command + "(" + parameter + ") of " + id + "/" + testName + " begins");
        }

        public int OnCommandEnd(String id, String testName, String command, TesterNotif_BriefCommandReport report) {
            // The message is appended only when the report carries one; send gives a passing
            // command a null message.
            return print("    command " + command + " of " + id + "/" + testName + " ends: " + report.getEndStatus()
                    + (report.isSetEndMsg() ? " " + report.getEndMsg() : ""));
        }

        private int print(String line) {
            System.out.println(line);
            return FBK_SUCCESS;
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("listen")) {
            // serve returns the port actually bound, which differs from the argument when 0 asks
            // for any free port.
            int port = new PrintingListener().serve(Integer.parseInt(args[1]));
            System.out.println("listening on port " + port);
            // Joining the current thread never returns, so main stays alive and the listener keeps
            // answering until the process is killed.
            Thread.currentThread().join();
        } else if (args.length == 2 && args[0].equals("send")) {
            try {
                send(args[1]);
            } catch (Exception e) {
                // Reached when the address does not bind or a call fails, for instance when the
                // listener answers a negative code, which the stub raises as an exception.
                System.err.println("error: " + e);
                System.exit(1);
            }
        } else {
            System.err.println("usage: TesterNotifExample listen PORT | send HOST:PORT");
            System.exit(2);
        }
    }

    static void send(String address) throws Exception {
        PTesterNotif notif = new PTesterNotif();
        notif.bind(address);
        String id = "scenario-1";
        TesterNotif_BriefScenarioReport scenario = new TesterNotif_BriefScenarioReport();
        // All four counters start at 0 because an unset counter reads null, and sendTest's
        // additions would then throw NullPointerException on unboxing.
        scenario.setTestCount(0);
        scenario.setTestSucessfullCount(0);
        scenario.setCommandCount(0);
        scenario.setCommandSuccessfullCount(0);
        printCode("onScenarioBegin", notif.onScenarioBegin(id));
        // each command: name, parameter, and the message it fails with, null when it passes
        sendTest(notif, id, "login", scenario, new String[][] {
                {"open", "/login", null}, {"type", "user=bob", null}});
        // The second command fails, so login passes 2 of 2 and checkout 1 of 2, and the scenario
        // totals come to tests 1/2 and commands 3/4 passed.
        sendTest(notif, id, "checkout", scenario, new String[][] {
                {"click", "#pay", null}, {"expect", "text=Paid", "text not found"}});
        printCode("onScenarioEnd", notif.onScenarioEnd(id, scenario));
    }

    private static void sendTest(PTesterNotif notif, String id, String testName,
            TesterNotif_BriefScenarioReport scenario, String[][] commands) throws Exception {
        printCode("onTestBegin " + testName, notif.onTestBegin(id, testName));
        int passed = 0;
        for (String[] command : commands) {
            printCode("OnCommandBegin " + command[0], notif.OnCommandBegin(id, testName, command[0], command[1]));
            TesterNotif_BriefCommandReport report = new TesterNotif_BriefCommandReport();
            // A null third element marks a passing command; any message makes it FAIL and is sent
            // as its end message.
            report.setEndStatus(command[2] == null ? TesterNotif_EndStatus.SUCCESS : TesterNotif_EndStatus.FAIL);
            report.setEndMsg(command[2]);
            passed += command[2] == null ? 1 : 0;
            printCode("OnCommandEnd " + command[0], notif.OnCommandEnd(id, testName, command[0], report));
        }
        TesterNotif_BriefTestReport report = new TesterNotif_BriefTestReport();
        report.setCommandCount(commands.length);
        report.setCommandSuccessfullCount(passed);
        printCode("onTestEnd " + testName, notif.onTestEnd(id, testName, report));
        scenario.setTestCount(scenario.getTestCount() + 1);
        // A test counts as successful only when every command passed: login adds 1, while checkout
        // with 1 of 2 adds 0.
        scenario.setTestSucessfullCount(scenario.getTestSucessfullCount() + (passed == commands.length ? 1 : 0));
        scenario.setCommandCount(scenario.getCommandCount() + commands.length);
        scenario.setCommandSuccessfullCount(scenario.getCommandSuccessfullCount() + passed);
    }

    private static void printCode(String call, int code) {
        System.out.println(call + " -> " + code);
    }
}
