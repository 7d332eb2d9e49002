/*
 * Holds a Context and an integer selector and serves them to three callback interfaces: a supplier
 * method that picks one of two w_2 factories by kind, an initialization listener that forwards the
 * ad configuration to CASAppOpenManager, and a SQLite open-helper factory. Both fields are set
 * once in the constructor and never change, so one instance answers every callback with the same
 * context.
 */
package adapters;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.norritec.meet.call.people.livechat.ads.CASAppOpenManager;
import com.vallania.sdk.video.exo.w_2;
import com.vallania.sdk.video.guava.k0_2;

public final class AppContextProvider implements k0_2, SupportSQLiteOpenHelper.Factory, com.cleversolutions.ads.InitializationListener {
    public final Context context;
    public final int kind;

    public AppContextProvider(Context context, int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }

    @Override  // com.vallania.sdk.video.guava.k0_2
    public final Object a_7() {
        // Only kind 0 selects w_2.b; every other value, including negatives, falls through to
        // w_2.a, so a kind of 1 and a kind of 7 behave the same.
        switch(this.kind) {
            case 0: {
                return w_2.b(this.context);
            }
            default: {
                return w_2.a(this.context);
            }
        }
    }

    @Override  // com.velvovik.sdk.c
    public void onCASInitialized(com.cleversolutions.ads.InitialConfiguration configuration) {
        // The callback supplies only the configuration, so the stored context is passed alongside
        // it.
        CASAppOpenManager.onInitialized(this.context, configuration);
    }

    @Override  // androidx.sqlite.db.SupportSQLiteOpenHelper$Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion)null).a(this.context, configuration);
    }
}
