// Stand-in for com.google.android.material.color.utilities.Hct (Material Components): a type the glue classes only cast to or pass along.
package com.google.android.material.color.utilities;

public class Hct {
}
