// Stand-in for com.google.firebase.remoteconfig.CustomSignals (Firebase): a type the glue classes only cast to or pass along.
package com.google.firebase.remoteconfig;

public class CustomSignals {
}
