// Stand-in for androidx.profileinstaller.DeviceProfileWriter (AndroidX): only the members the glue classes call; they do nothing and return empty values.
package androidx.profileinstaller;

public class DeviceProfileWriter {
    public static void a(DeviceProfileWriter deviceProfileWriter, int i, Object objectValue) {
    }
}
