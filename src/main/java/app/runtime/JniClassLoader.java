package app.runtime;

import org.chromium.base.JNIUtils;

/**
 * Parent is the loader of JNIUtils, so classes resolve only through that parent.
 */
public final class JniClassLoader extends ClassLoader {
    public JniClassLoader() {
        super(JNIUtils.class.getClassLoader());
    }

    @Override
    public final Class findClass(String str) throws ClassNotFoundException {
        return super.findClass(str);
    }
}
