// Stand-in for A (an R8 root-package lambda factory of the ad SDK): builds the task that follows an MRAID expand; there is none here (null).
public final class A {
    private A() {
    }

    public static Runnable d(Object expand, Runnable then, boolean flag, int kind) {
        return null;
    }
}
