/*
 * Produces unique string IDs, in the manner of a database sequence, by counting up in a static
 * character array guarded by one lock. Each position runs 0 to 9 and then A to Z, carrying left,
 * and the array grows by two characters when the leftmost position overflows. The counter lives
 * only in static memory, so it starts again from A0 each time the class is loaded.
 */
package nc.vo.bi.base.util;

public class DynIDMaker {
    private static Object lock = new Object();
    private static char[] curID = new char[] { 'A', '0' };
    private static int step = 2;


    private DynIDMaker() {

    }

    /**
     * 逻辑上和序列的方式相同，返回唯一标识
     */
    public final static String getID() {
        synchronized (lock) {
            // Worked example: from A0 the last character is incremented, so the first ID is A1; A9
            // becomes AA, and AZ carries to B0.
            int pos = curID.length - 1;
            while (true) {
                if (curID[pos] == '9') {
                    curID[pos] = 'A';
                    break;
                } else if (curID[pos] == 'Z') {
                    // Carrying past the first position widens the ID: from ZZ both characters
                    // become 0, a prefix A0 is put in front, and pos lands on that prefix's 0,
                    // which gives A100.
                    curID[pos--] = '0';
                    if (pos < 0) {
                        char[] newCurID = new char[curID.length + step];
                        newCurID[0] = 'A';
                        for (int i = 1; i < step; i++) {
                            newCurID[i] = '0';
                        }
                        System.arraycopy(curID, 0, newCurID, step,
                                curID.length);
                        curID = newCurID;
                        pos += step;
                    }
                } else {
                    curID[pos]++;
                    break;
                }
            }
            return new String(curID);
        }
    }

    /**
     * Holding the lock across the loop keeps the IDs consecutive; getID enters the same monitor
     * again, which Java allows. A count of zero gives an empty array, and a negative count throws.
     */
    public final static String[] getIDs(int count) {
        String[] ids = new String[count];
        synchronized (lock) {
            for (int i = 0; i < count; i++) {
                ids[i] = getID();
            }
        }
        return ids;
    }
}
