/*
 * Packs many listener and callback interfaces into one class holding a single owner and a kind
 * code. Each interface method casts the owner to the type that callback needs and forwards to it.
 * Methods shared by several interfaces, such as accept, apply, execute, invoke and a(), branch on
 * kind; the others ignore it. The execute branches hold most of the logic. They run SQLite
 * transactions on an event store to clear dropped-event counts, read them back, and purge events
 * older than the configured age. They also reschedule delivery for each transport context that
 * still has events.
 */
package app.dispatch2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import callbacks.CursorMapper;

import com.applovin.impl.E_2;
import com.applovin.impl.m5;
import com.velvovik.adapters.YandexAdapter;
import com.velvovik.adapters.exchange.api.rendering.zs;
import com.vungle.ads.internal.ui.l_2;
import com.yandex.mobile.ads.common.InitializationListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import metrics.ClientMetrics;
import logging.DropReason;
import upload.UploadRunner;
import scheduling.RescheduleTask;
import store.EventStore;
import subtitles.CuesOutput;
import guard.ErrorReporterTarget;
import delivery.DeliveryContext;

import yads.d85;
import yads.ni0;
import yads.q15;
import yads.q85;
import yads.r75;
import yads.rj3;
import yads.ub6;
import yads.ut4;
import yads.z75;

/**
 * A method that does not switch on kind assumes the owner has the one type it casts to, so kind
 * and owner must match the interface the instance is used through.
 */
public final class MultiListener implements ni0, q85, ut4, q15, d85, com.vallania.sdk.video.guava.d, com.vallania.sdk.video.exo.mediacodec.a0_2, ErrorReporterTarget, OnApplyWindowInsetsListener, com.vungle.ads.internal.ui.view.b_2, com.vallania.sdk.video.exo.video.q_2, com.mbridge.msdk.config.component.info.provider.listener.a_2, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer, FunctionWithThrowable, Function, com.applovin.impl.sdk.d.b_2, InitializationListener, com.velvovik.adapters.exchange.rendering.models.e {
    public final Object owner;
    /**
     * Only accept, apply, execute, invoke(Object) and a() read this; their default branches catch
     * every kind they do not list.
     */
    public final int kind;

    public MultiListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int a_7(Object obj) {
        return com.vallania.sdk.video.exo.mediacodec.b0_2.a((com.vallania.sdk.video.exo.n0_2) this.owner,
                (com.vallania.sdk.video.exo.mediacodec.p_2) obj);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 23 hands cues to the extractor's static helper; every other kind delivers them
        // straight to a CuesOutput owner.
        switch (this.kind) {
            case 23:
                SubtitleExtractor.a((SubtitleExtractor) this.owner, (CuesWithTiming) obj);
                return;
            default:
                ((CuesOutput) this.owner).onCues((CuesWithTiming) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 25 treats the owner as a location helper and the argument as a LocationManager; any
        // other kind uses the ad helper with an m5 argument.
        switch (this.kind) {
            case 25:
                return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.owner,
                        (LocationManager) obj);
            default:
                return com.applovin.impl.sdk.ad.b_2.A((com.applovin.impl.sdk.ad.d) this.owner, (m5) obj);
        }
    }

    @Override
    public final List create(int index, TrackGroup trackGroup, int[] support) {
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) this.owner, index, trackGroup, support);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.owner, definition);
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            // Clears all dropped-event rows and stamps the upload time in one transaction, so the
            // counts and the timestamp change together or not at all.
            case 8: {
                EventStore store = (EventStore) ((UploadRunner) this.owner).metricsStore;
                SQLiteDatabase database = store.openDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is written into the SQL text from the store's clock; for example, a
                    // reading of 1000 yields last_metrics_upload_ms=1000.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; an exception
                    // from either statement rolls both back.
                    database.endTransaction();
                }
                return null;
            }
            // Reads the dropped-event counts into a fresh builder inside a transaction and returns
            // the ClientMetrics the reader produces.
            case 9: {
                EventStore store = (EventStore) ((EventStore) this.owner);
                // Throws NullPointerException here if the owner is null, before the database is
                // opened.
                store.getClass();
                int error = ClientMetrics.errorCode;
                // The builder starts with null fields, an empty list and an empty string; the row
                // reader receives it together with the map and fills them from the query rows.
                com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2 builder = new com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers.a_2();
                builder.b = null;
                builder.c_3 = new ArrayList();
                builder.d = null;
                builder.a = "";
                HashMap map = new HashMap();
                SQLiteDatabase database = store.openDatabase();
                database.beginTransaction();
                try {
                    ClientMetrics result = (ClientMetrics) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventReader(store, map, builder, 4));
                    database.setTransactionSuccessful();
                    // Returning inside try still runs the finally block, so the transaction ends
                    // before the value reaches the caller.
                    return result;
                } finally {
                    database.endTransaction();
                }
            }
            // Deletes events older than the retention window, first recording per transport how
            // many are dropped as too old.
            case 10: {
                EventStore store = (EventStore) ((EventStore) this.owner);
                // Cutoff is now minus maxAgeMs; with a clock of 10000 and maxAgeMs of 3000, events
                // stamped before 7000 are counted and deleted.
                long delta = store.clock.getTime() - store.config.maxAgeMs;
                SQLiteDatabase database = store.openDatabase();
                database.beginTransaction();
                try {
                    // The same bound feeds both the count query and the delete, so within this
                    // transaction the recorded counts match the rows removed.
                    String[] nArgs = {String.valueOf(delta)};
                    Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", nArgs);
                    try {
                        // Each row carries a count in column 0 and the transport name in column 1,
                        // one row per transport with old events.
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // The cursor is closed before the delete runs, even if recording a drop
                        // throws.
                        rawQuery.close();
                    }
                    // The number of deleted rows is boxed and returned as the result.
                    int delete = database.delete("events", "timestamp_ms < ?", nArgs);
                    database.setTransactionSuccessful();
                    return delete;
                } finally {
                    database.endTransaction();
                }
            }
            // Gathers each transport context that still has at least one stored event and
            // schedules each for delivery.
            default: {
                RescheduleTask task = (RescheduleTask) this.owner;
                SQLiteDatabase database = ((EventStore) task.store).openDatabase();
                database.beginTransaction();
                List list;
                try {
                    // The join with events plus DISTINCT yields each such context once, however
                    // many events it holds; an empty events table yields an empty list.
                    list = (List) EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(10));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so no database transaction is
                // open during the scheduler calls.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    task.scheduler.schedule((DeliveryContext) it.next(), 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 17 notifies the listener with the owner as Tracks; any other kind treats the owner
        // as MediaMetadata.
        switch (this.kind) {
            case 17:
                SimpleBasePlayer.d((Tracks) this.owner, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.F((MediaMetadata) this.owner, (Player.Listener) obj);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return l_2.a((l_2) this.owner, view, windowInsetsCompat);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View) this.owner, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void onInitializationCompleted() {
        ((com.velvovik.internal.content.InitializingAdContent) ((YandexAdapter) this.owner).getInitRequest()).handleInitSuccess();
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converts the seek time in microseconds to a FLAC sample number, which the binary search
        // uses as its target.
        return ((FlacStreamMetadata) this.owner).getSampleNumber(timeUs);
    }

    @Override
    public final Object a_8(Object obj) {
        return ((com.vallania.sdk.video.exo.extractor.mp4.o_2) this.owner).a((com.vallania.sdk.video.exo.extractor.mp4.v_2) obj);
    }

    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.owner, (Player.Listener) obj, flagSet);
    }

    @Override
    public final void a() {
        // Kind 2 runs rj3.a on the owner; any other kind runs ub6.a.
        switch (this.kind) {
            case 2:
                rj3.a((rj3) this.owner);
                return;
            default:
                ub6.a((ub6) this.owner);
                return;
        }
    }

    @Override
    public final void a(float first, float second) {
        com.vungle.ads.internal.ui.view.n_2.a((com.vungle.ads.internal.ui.view.n_2) this.owner, first, second);
    }

    @Override
    public final void a(Display display) {
        ((com.vallania.sdk.video.exo.video.v_2) this.owner).a(display);
    }

    @Override
    public final void a(com.applovin.impl.sdk.d.a_2 event) {
        com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.owner, event);
    }

    @Override
    public final void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a_2.a((com.mbridge.msdk.config.component.info.provider.a_2) this.owner,
                map);
    }

    @Override
    public final boolean a(r75 value) {
        // The owner is passed through uncast, so z75.a accepts any owner type.
        return z75.a(this.owner, value);
    }

    @Override
    public final void a(com.velvovik.adapters.exchange.rendering.models.internal.e eVar) {
        int ignored = zs.n;
        zs nativeTemplate = (zs) this.owner;
        nativeTemplate.getClass();
        // True when the event reports the template becoming visible.
        boolean z2 = eVar.b;
        // When becoming visible in state 2, start playback instead of the regular visibility handling
        if (z2 && nativeTemplate.k == 2) {
            if ((nativeTemplate.k == 2 ? 1 : 0) != 0) {
                if ((1 ^ (nativeTemplate.k == 2 ? 1 : 0)) != 0) {
                    com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zs", "play() can't play ".concat(E_2.B(nativeTemplate.k)));
                } else {
                    // State 2 advances to 3 before b.c() starts playback, so a later visible event
                    // no longer takes this branch.
                    nativeTemplate.k = 3;
                    nativeTemplate.b.c();
                }
                // Logs the resulting state and returns, skipping the regular visibility handling
                // in f.
                com.velvovik.adapters.exchange.ExchangeLogger.log(2, "zs", "handleVisibilityChange: auto show ".concat(E_2.B(nativeTemplate.k)));
                return;
            }
        }
        // Every other case, whether hidden or visible in any state but 2, goes to f with the
        // visibility flag.
        nativeTemplate.f(z2);
    }
}
