/*
 * Enumerates a command's end status, each constant carrying the int stored in report tuples: FAIL
 * is 0 and SUCCESS is 1.
 */
package fr.welrator.tester_notif.generated;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * enum used for end status of a command 
 */
public enum TesterNotif_EndStatus {
    FAIL(0),
    SUCCESS(1);

    public final int value;

    private TesterNotif_EndStatus(int value) {
        this.value = value;
    }

    /**
     * Scans every constant in turn: 1 returns SUCCESS, while an unknown value such as 2 returns
     * null.
     */
    public static TesterNotif_EndStatus fromValue(int value) {
        EnumSet<TesterNotif_EndStatus> set = EnumSet.allOf(TesterNotif_EndStatus.class);
        Iterator<TesterNotif_EndStatus> it = set.iterator();
        while (it.hasNext()) {
            TesterNotif_EndStatus v = it.next();
            if (v.value == value) {
                return v;
            }
        }
        return null;
    }
}
