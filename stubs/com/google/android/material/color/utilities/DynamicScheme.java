// Stand-in for com.google.android.material.color.utilities.DynamicScheme (Material Components): a type the glue classes only cast to or pass along.
package com.google.android.material.color.utilities;

public class DynamicScheme {
}
