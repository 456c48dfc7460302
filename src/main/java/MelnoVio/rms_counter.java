package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Keeps each value in a record store named by its key, as record 1.
 */
public class rms_counter {

    /**
     * Gives "" when nothing is stored under key.
     */
    public static String Get(String key) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(key, false);
            if (rs.getNumRecords() > 0) {
                value = new String(rs.getRecord(1));
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    public static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
