/*
 * Wraps a Tuple as a command report holding an end status, stored as the status's int value, and
 * an end message. Every accessor reads or writes the wrapped tuple directly, so changes are
 * visible to anyone holding the same tuple.
 */
package fr.welrator.tester_notif.generated;

import fr.welrator.commore.tuple.Tuple;

public class TesterNotif_BriefCommandReport {

    protected Tuple tuple;

    public TesterNotif_BriefCommandReport() {
        init();
    }

    /**
     * Keeps the given tuple as is without setting its class name; call init to stamp it.
     */
    public TesterNotif_BriefCommandReport(Tuple tuple) {
        this.tuple = tuple;
    }

    public String getFullClassName() {
        // Uses "::" separators rather than the Java package name; init writes this string as the
        // tuple's class name.
        return "fr::cantor::tester_notif::generated::TesterNotif_BriefCommandReport";
    }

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
        if (o == null || !(o instanceof TesterNotif_BriefCommandReport)) return false;
        TesterNotif_BriefCommandReport other = (TesterNotif_BriefCommandReport)o;
        // Equality and hashCode delegate to the tuple and throw NullPointerException if this
        // wrapper holds a null tuple.
        return tuple.equals(other.tuple());
    }

    public int hashCode() {
        return tuple.hashCode();
    }

    public void attach(Tuple tuple) {
        this.tuple = tuple;
    }

    public Tuple tuple() {
        return tuple;
    }

        public void setEndStatus(TesterNotif_EndStatus v) {

            // Stores v.value, so FAIL becomes 0 and SUCCESS 1; a null v throws
            // NullPointerException.
            tuple.setInt("endStatus",v.value);
        }
        public TesterNotif_EndStatus getEndStatus() {
            // Any stored int other than 0 or 1 maps to null through fromValue.
            return TesterNotif_EndStatus.fromValue(tuple.getInt("endStatus"));
        }
        public boolean isSetEndStatus() {
            return tuple.isSetInt("endStatus");
        }
        public void setEndMsg(String v) {

            tuple.setString("endMsg",v);
        }
        public String getEndMsg() {
            return tuple.getString("endMsg");
        }
        public boolean isSetEndMsg() {
            return tuple.isSetString("endMsg");
        }
}
