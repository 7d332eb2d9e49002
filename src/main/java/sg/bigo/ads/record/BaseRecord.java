/*
 * Keeps an id, type and data string in public mutable fields that the constructor sets first.
 */
package sg.bigo.ads.record;

/**
 * A stored record: its id, type and data string.
 */
public class BaseRecord {
    public String id;
    public int type;
    public String data;

    public BaseRecord(String id, int type, String data) {
        this.id = id;
        this.type = type;
        this.data = data;
    }
}
