// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat): a plain ComponentActivity.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {
}
