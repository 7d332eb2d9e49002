// Stand-in for com.inmobi.media.em (InMobi SDK, R8-renamed internal): only the members the glue classes call; they do nothing and return empty values.
package com.inmobi.media;

import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.xmlpull.v1.XmlPullParser;

public class em {
    public static void a(XmlPullParser xmlPullParser, em em, ArrayList arrayList) {
    }

    public static void a(XmlPullParser xmlPullParser, em em, ArrayList arrayList, Ref.ObjectRef objectRef, ArrayList arrayList2) {
    }

    public static void a(XmlPullParser xmlPullParser, em em, Ref.BooleanRef booleanRef, Ref.BooleanRef booleanRef2, ArrayList arrayList) {
    }

    public static void a(XmlPullParser xmlPullParser, em em, Ref.IntRef intRef) {
    }

    public static void a(XmlPullParser xmlPullParser, Ref.BooleanRef booleanRef, em em, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, ArrayList arrayList) {
    }
}
