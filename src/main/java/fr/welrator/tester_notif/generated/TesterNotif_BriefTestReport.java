/*
 * Wraps a Tuple as a test report carrying a command count and a successful-command count, using
 * the same field names as the scenario report's command counts. Construction, init, equality and
 * attach behave as in the other report wrappers. Equality and hashing delegate to the tuple, and
 * the Tuple constructor stores the given tuple without renaming it.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.tuple.Tuple;

public class TesterNotif_BriefTestReport {

    protected Tuple tuple;

    /**
     * Creates a new tuple through init, since tuple is still null at this point.
     */
    public TesterNotif_BriefTestReport() {
        init();
    }

    public TesterNotif_BriefTestReport(Tuple tuple) {
        this.tuple = tuple;
    }

    public String getFullClassName() {
        return "fr::cantor::tester_notif::generated::TesterNotif_BriefTestReport";
    }

    /**
     * A tuple received from outside keeps its fields; only its class name is overwritten.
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
        if (o == null || !(o instanceof TesterNotif_BriefTestReport)) return false;
        TesterNotif_BriefTestReport other = (TesterNotif_BriefTestReport)o;
        return tuple.equals(other.tuple());
    }

    /**
     * Throws NullPointerException if no tuple is held, for instance after attach(null).
     */
    public int hashCode() {
        return tuple.hashCode();
    }

    public void attach(Tuple tuple) {
        this.tuple = tuple;
    }

    public Tuple tuple() {
        return tuple;
    }

        public void setCommandCount(Integer v) {

            // Writes to the shared tuple, so the count is also seen by any other wrapper attached
            // to it.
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
