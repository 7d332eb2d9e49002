// Stand-in for com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository (Unity Ads SDK): only the members the glue classes call; they do nothing and return empty values.
package com.unity3d.ads.core.data.repository;

import java.util.List;

public class AndroidDiagnosticEventRepository {
    public static void a(AndroidDiagnosticEventRepository androidDiagnosticEventRepository, List list) {
    }
}
