/*
 * Exposes campaign-cache database work (insert, status update, delete by campaign or unit, and a
 * price-ordered query) as API calls. execute turns the method name into an index, then picks a
 * handler by the argument's runtime type and the isAsync flag. Most async variants queue a task on
 * a single-thread executor, so queued work runs one item at a time in submission order; sync
 * variants run on the caller's thread. Results reach the ApiResultCallback as untyped objects: a
 * list, a message string, a Long, or a Throwable. Several operations call the callback only on
 * failure.
 */
package com.vallania.sdk.flow.api;

import app.dispatch2.DispatchRunnable2;

import tasks.ContextTaskRunnable;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.vallania.sdk.ads.banner.ErrorMessageFormatter;
import com.vallania.sdk.base.common.AdCacheManager;
import com.vallania.sdk.base.common.LogMessageBuilder;
import com.vallania.sdk.base.common.campaign.db.CampaignDao;
import com.vallania.sdk.base.common.campaign.db.CampaignQueryCallback;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.base.common.util.DbUtils;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseApiProvider implements ApiProvider {
    /**
     * One background thread: async tasks queued here run one after another in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * Reads up to limit campaigns through the DAO's queryTopByPrice. The callback gets the list
     * when it is non-empty, a message string when it is empty, or the exception, so callers must
     * check the result's type.
     */
    public static void queryCampaigns(int limit, ApiResultCallback callback) {
        try {
            ArrayList<AdResponse> responses = AdCacheManager.INSTANCE.getCampaignDao().queryTopByPrice(limit);
            if (!responses.isEmpty()) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Campaign queried successfully");
                callback.onResult(responses);
            }else {
                callback.onResult("Campaign queried failed,results is empty!");
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to delete campaign", e);
            callback.onResult(e);
        }
    }

    /**
     * A null or empty unit id is reported as a message string before any database access. On
     * success nothing is sent to the callback; only exceptions from the DAO reach it.
     */
    public static void removeCampaignsByUnitId(String sspUnitId, ApiResultCallback callback) {

        if (TextUtils.isEmpty(sspUnitId)){

            String msg = "Failed to delete campaign, unitId is empty!";

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, msg);

            callback.onResult(msg);

            return;

        }

        try {

            CampaignDao dao = AdCacheManager.INSTANCE.getCampaignDao();

            dao.deleteByUnitId( sspUnitId);

        } catch (Exception e) {

            VallaniaLog.log(
                    VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "Failed to delete campaign",
                    e
            );

            callback.onResult(e);

        }
    }


    /**
     * Deletes one campaign row by the response's id through the writable database. A null response
     * is reported as a message; an empty id is skipped with no callback.
     */
    public static void deleteCampaign(AdResponse adResponse, ApiResultCallback asyncCallback) {

        if (adResponse == null) {

            String msg = "Failed to delete campaign, adResponse is null!";

            VallaniaLog.log(
                    VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    msg
            );

            asyncCallback.onResult(msg);

            return;
        }

        try {

            String id = adResponse.getId();

            CampaignDao dao = AdCacheManager.INSTANCE.getCampaignDao();

            // Database errors in the inner block are only written to the developer log, so the
            // outer catch and the callback see only failures from getId or from getting the DAO.
            if (!TextUtils.isEmpty(id)) {
                try {
                    SQLiteDatabase writableDatabase = dao.dbHelper.getWritableDatabase();
                    // A null or closed database skips the delete without any report.
                    if (!DbUtils.isNull(writableDatabase) && writableDatabase.isOpen()) {
                        // The id is passed as a bound parameter rather than placed in the SQL
                        // text.
                        writableDatabase.execSQL("DELETE FROM zm_campaign WHERE campaign_id = ? ", new Object[]{id});
                    }
                } catch (Exception e) {
                    DeveloperLog.LogD("CampaignDao", e.getMessage());
                }
            }

        } catch (Exception e) {

            VallaniaLog.log(
                    VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "Failed to delete campaign",
                    e
            );

            asyncCallback.onResult(e);

        }
    }


    /**
     * Same direct delete as deleteCampaign but filtering on unit_id. Unlike
     * removeCampaignsByUnitId, an empty unit id is ignored silently and no message is sent.
     */
    public static void deleteCampaignByUnitId(String sspUnitId, ApiResultCallback callback) {

        try {

            CampaignDao dao = AdCacheManager.INSTANCE.getCampaignDao();

            if (!TextUtils.isEmpty(sspUnitId)) {
                try {
                    SQLiteDatabase writableDatabase = dao.dbHelper.getWritableDatabase();
                    if (!DbUtils.isNull(writableDatabase) && writableDatabase.isOpen()) {
                        writableDatabase.execSQL("DELETE FROM zm_campaign WHERE unit_id = ?", new Object[]{sspUnitId});
                    }
                } catch (Exception e) {
                    DeveloperLog.LogD("CampaignDao", e.getMessage());
                }
            }

        } catch (Exception e) {

            VallaniaLog.log(
                    VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "Failed to delete campaign",
                    e
            );

            callback.onResult(e);

        }
    }


    public static void updateCampaignFromContext(int state, FlowContext context, ApiResultCallback callback) {
        try {
            // A null context or a missing "adResponse" entry makes this a no-op; a value of
            // another type fails the cast and is reported to the callback.
            AdResponse adResponse = context!=null?(AdResponse) context.get("adResponse"):null;
            if (adResponse != null) {
                // Writes the given state as the status of the campaign whose id the context's
                // response carries.
                AdCacheManager.INSTANCE.getCampaignDao().updateStatus(state, adResponse.getId());
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to update campaign", e);
            callback.onResult(e);
        }
    }

    public final void updateCampaign(AdResponse adResponse, ApiResultCallback callback) {
        try {
            // This path always writes status 1; a null response throws here and the exception is
            // passed to the callback.
            AdCacheManager.INSTANCE.getCampaignDao().updateStatus( 1, adResponse.getId());
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to update campaign", e);
            callback.onResult(e);
        }
    }


    /**
     * The result arrives later through the DAO's CampaignQueryCallback: the Serializable cast to
     * Long on success, or the Throwable on failure. Exceptions thrown while starting the insert
     * are only logged, and the callback is not called.
     */
    public static void insertCampaign(AdResponse adResponse, ApiResultCallback callback) {
        try {
            AdCacheManager.INSTANCE.getCampaignDao().insertAsync(adResponse, new CampaignQueryCallback() {

                @Override
                public void onSuccess(Serializable serializable) {
                    Long result = (Long) serializable;
                    // The callback runs before the log line, so a callback that throws skips the
                    // success log.
                    callback.onResult(result);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Campaign inserted successfully");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    callback.onResult(throwable);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogMessageBuilder.build("Campaign inserted failed, error:", throwable));
                }

            });
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to insert campaign", e);
        }
    }


    @Override
    public final void execute(String methodName, Object arg, ApiCallRouter mapping, FlowContext context, boolean isAsync, ApiResultCallback callback) {
        try {
            int ordinal = -1;
            // Unknown names keep the index at -1 and fall to the default case, whose exception is
            // logged by the outer catch without reaching the callback; a null name fails the
            // switch and is logged the same way.
            switch (methodName) {
                case "query":
                    ordinal = 4;
                    break;
                case "deleteByUnitId":
                    ordinal = 3;
                    break;
                case "delete":
                    ordinal = 2;
                    break;
                case "update":
                    ordinal = 1;
                    break;
                case "insert":
                    ordinal = 0;
                    break;
                default:
                    break;
            }
            // An argument of any other type, or null, makes a case return without calling the
            // callback. Example: "update" with Integer 2 and isAsync false gives index 1, fails
            // the AdResponse check, and calls updateCampaignFromContextSync(2, ...), setting
            // status 2 on the context's campaign.
            switch (ordinal) {
                case 0:
                    if (arg instanceof AdResponse) {
                        if (isAsync) {
                            insertCampaignAsync((AdResponse) arg, callback);
                            return;
                        } else{
                            insertCampaignSync((AdResponse) arg, callback);
                            return;
                        }

                    }
                    return;
                case 1:
                    // The AdResponse check comes first: with an AdResponse argument the status is
                    // always 1; an Integer argument supplies the status and the campaign comes
                    // from the context.
                    if (arg instanceof AdResponse) {
                        if (isAsync) {
                            updateCampaignAsync((AdResponse) arg, callback);
                            return;
                        } else{
                            updateCampaign((AdResponse) arg, callback);
                            return;
                        }
                    }
                    if (arg instanceof Integer) {
                        if (isAsync) {
                            updateCampaignFromContextAsync(((Integer) arg).intValue(), context, callback);
                            return;
                        } else {
                            updateCampaignFromContextSync(((Integer) arg).intValue(), context, callback);
                            return;
                        }
                    }
                    return;
                case 2:
                    // For "delete", a String is a unit id; sync runs deleteCampaignByUnitId, which
                    // ignores empty ids, while an AdResponse deletes by campaign id.
                    if (arg instanceof String) {
                        if (isAsync) {
                            deleteCampaignsByUnitIdAsync((String) arg, callback);
                            return;
                        } else{
                            deleteCampaignByUnitId((String) arg, callback);
                            return;
                        }

                    }
                    if (arg instanceof AdResponse) {
                        if (isAsync) {
                            deleteCampaignAsync((AdResponse) arg, callback);
                            return;
                        } else{
                            deleteCampaignSync((AdResponse) arg, callback);
                            return;
                        }
                    }
                    return;
                case 3:
                    // For "deleteByUnitId", the String goes to the removeCampaignsByUnitId path,
                    // which reports empty ids to the callback.
                    if (arg instanceof String) {
                        if (isAsync) {
                            removeCampaignsByUnitIdAsync((String) arg, callback);
                            return;
                        } else {
                            removeCampaignsByUnitIdSync((String) arg, callback);
                            return;
                        }
                    }
                    return;
                case 4:
                    // For "query", the Integer is the row limit.
                    if (arg instanceof Integer) {
                        if (isAsync) {
                            queryCampaignsAsync(((Integer) arg).intValue(), callback);
                            return;
                        } else {
                            queryCampaigns(((Integer) arg).intValue(), callback);
                            return;
                        }
                    }
                    return;
                default:
                    throw new IllegalArgumentException("Unknown method: ".concat(methodName));
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, ErrorMessageFormatter.format("    >> [DatabaseApiProvider] execute failed: ", e));
        }
    }

    public final void queryCampaignsAsync(final int limit, final ApiResultCallback callback) {
        // Returns at once; the task gets this provider, the limit, the callback and selector 11,
        // and runs on the executor thread after any earlier queued tasks.
        executor.execute(new DispatchRunnable2(this, limit, callback, 11));
    }

    public final void queryCampaignsSync(final int limit, final ApiResultCallback callback) {
        queryCampaigns(limit, callback);
    }

    public final void deleteCampaignByUnitIdAsync(final String sspUnitId, ApiResultCallback callback) {
        // Runs deleteCampaignByUnitId on the calling thread without using the executor; execute's
        // async String delete uses deleteCampaignsByUnitIdAsync instead.
        deleteCampaignByUnitId(sspUnitId, callback);
    }

    public final void removeCampaignsByUnitIdSync(final String sspUnitId, final ApiResultCallback callback) {
        removeCampaignsByUnitId(sspUnitId, callback);
    }

    public final void deleteCampaignsByUnitIdAsync(final String sspUnitId, final ApiResultCallback callback) {
        // Queues a DatabaseStringTask with selector 0; the selector is the only difference from
        // removeCampaignsByUnitIdAsync, which passes 1.
        executor.execute(new DatabaseStringTask(this, sspUnitId, callback, 0));
    }

    public final void removeCampaignsByUnitIdAsync(final String unitId, final ApiResultCallback callback) {
        executor.execute(new DatabaseStringTask(this, unitId, callback, 1));
    }

    public final void deleteCampaignAsync(final AdResponse adResponse, final ApiResultCallback callback) {
        // DatabaseTask receives the response and callback; the selector (1 here, 0 for insert, 2
        // for update) is the only thing that separates the three queued operations.
        executor.execute(new DatabaseTask(this, adResponse, callback, 1));
    }

    public final void deleteCampaignSync(final AdResponse adResponse, final ApiResultCallback callback) {
        deleteCampaign(adResponse, callback);
    }

    public final void insertCampaignAsync(final AdResponse adResponse, final ApiResultCallback callback) {
        executor.execute(new DatabaseTask(this, adResponse, callback, 0));
    }

    public final void insertCampaignSync(final AdResponse adResponse, final ApiResultCallback callback) {
        insertCampaign(adResponse, callback);
    }

    public final void updateCampaignAsync(final AdResponse adResponse, final ApiResultCallback callback) {
        executor.execute(new DatabaseTask(this, adResponse, callback, 2));
    }

    public final void updateCampaignFromContextAsync(final int state, final FlowContext context, final ApiResultCallback callback) {
        // The context object itself is queued with the state, and the task runs on the executor
        // thread.
        executor.execute(new ContextTaskRunnable(this, state, context, callback, 4));
    }

    public final void updateCampaignFromContextSync(final int state, final FlowContext context, final ApiResultCallback callback) {
        updateCampaignFromContext(state, context, callback);
    }

}
