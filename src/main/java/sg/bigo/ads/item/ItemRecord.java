/*
 * Extends SimpleRecord with an enabled flag that starts true, and exposes a shared ItemFactory for
 * creating blank records.
 */
package sg.bigo.ads.item;

import sg.bigo.ads.record.SimpleRecord;

public class ItemRecord extends SimpleRecord {
    public static final ItemFactory FACTORY = new ItemFactory();
    public boolean enabled = true;

    public ItemRecord() {
    }

    public ItemRecord(String str, String str2, boolean z) {
        super(str, str2, z);
    }

}
