/*
 * Wraps a Tuple as a scenario report carrying four integer counts: tests, successful tests,
 * commands and successful commands. Each count has a setter, a getter and an isSet test over the
 * same tuple field name. The wrapper adds no checks, so nothing keeps a successful count at or
 * below its total.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.tuple.Tuple;

public class TesterNotif_BriefScenarioReport {

    protected Tuple tuple;

    /**
     * Builds a fresh tuple, named with getFullClassName, through init.
     */
    public TesterNotif_BriefScenarioReport() {
        init();
    }

    /**
     * AbstractTesterNotifImpl uses this constructor to wrap the incoming report tuple without
     * copying it.
     */
    public TesterNotif_BriefScenarioReport(Tuple tuple) {
        this.tuple = tuple;
    }

    public String getFullClassName() {
        return "fr::cantor::tester_notif::generated::TesterNotif_BriefScenarioReport";
    }

    /**
     * On a wrapper that already holds a tuple, this only renames the tuple and keeps its fields.
     */
    public void init() {
        if (tuple == null) {
            tuple = new Tuple(getFullClassName());
        } else {
            tuple.setClassName(getFullClassName());
        }
    }

    public String toString() {
        if (tuple == null) {
            return "uninitialized tuple wrapper";
        }
        return tuple.toString();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof TesterNotif_BriefScenarioReport)) return false;
        TesterNotif_BriefScenarioReport other = (TesterNotif_BriefScenarioReport)o;
        // Compares tuples, so two distinct wrappers over equal tuples are equal; a null tuple in
        // this wrapper throws NullPointerException.
        return tuple.equals(other.tuple());
    }

    public int hashCode() {
        return tuple.hashCode();
    }

    /**
     * Replaces the wrapped tuple without renaming it; later accessors read and write the new one.
     */
    public void attach(Tuple tuple) {
        this.tuple = tuple;
    }

    public Tuple tuple() {
        return tuple;
    }

        public void setTestCount(Integer v) {

            tuple.setInt("testCount",v);
        }
        public Integer getTestCount() {
            return tuple.getInt("testCount");
        }
        public boolean isSetTestCount() {
            return tuple.isSetInt("testCount");
        }
        public void setTestSucessfullCount(Integer v) {

            // The key testSucessfullCount is what readers of this tuple look up, so it must be
            // kept exactly as written.
            tuple.setInt("testSucessfullCount",v);
        }
        public Integer getTestSucessfullCount() {
            return tuple.getInt("testSucessfullCount");
        }
        public boolean isSetTestSucessfullCount() {
            return tuple.isSetInt("testSucessfullCount");
        }
        public void setCommandCount(Integer v) {

            tuple.setInt("commandCount",v);
        }
        public Integer getCommandCount() {
            return tuple.getInt("commandCount");
        }
        public boolean isSetCommandCount() {
            return tuple.isSetInt("commandCount");
        }
        public void setCommandSuccessfullCount(Integer v) {

            tuple.setInt("commandSuccessfullCount",v);
        }
        public Integer getCommandSuccessfullCount() {
            return tuple.getInt("commandSuccessfullCount");
        }
        public boolean isSetCommandSuccessfullCount() {
            return tuple.isSetInt("commandSuccessfullCount");
        }
}
