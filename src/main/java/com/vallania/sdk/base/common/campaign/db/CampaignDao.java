/*
 * Persists ad responses as rows of the zm_campaign table and reads them back; each row keeps the
 * whole response as JSON in campaign_data beside columns used for filtering and sorting. A row
 * counts as valid when campaign_status is 1 and create_time plus expire is greater than the
 * current time in milliseconds, and valid reads sort by price, highest first. Database failures
 * are logged and swallowed: reads return the rows collected so far, insert returns 0, and updates
 * or deletes change nothing. Tasks queued by the async helpers share one single-thread executor,
 * so they run one at a time in submission order.
 */
package com.vallania.sdk.base.common.campaign.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.unity3d.ads.d;
import com.vallania.sdk.base.common.DatabaseHelper;
import com.vallania.sdk.base.common.logging.log.DeveloperLog;
import com.vallania.sdk.base.common.util.DbUtils;
import com.vallania.sdk.base.network.AdResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CampaignDao {

    /**
     * One DatabaseHelper, obtained through getInstance, serves every read and write in this class.
     */
    public final DatabaseHelper dbHelper;
    /**
     * Has a single worker thread, so the tasks from deleteByUnitIdAsync and insertAsync never run
     * at the same time as each other.
     */
    public final ExecutorService executor;

    public CampaignDao(Context context) {
        this.dbHelper = DatabaseHelper.getInstance(context);
        this.executor = Executors.newSingleThreadExecutor();
    }

    // ========================= 查询方法 =========================

    /**
     * 查询Unit有效广告并通过回调返回结果
     *
     * @param unitId    广告单元ID
     * @param limit     限制返回数量
     * @param listener  回调接口（成功时返回AdResponse列表，失败时返回Throwable）
     */
    public final void queryValidAsync(final String unitId, final int limit,
                                final CompleteCallbackListener listener) {
        try {
            // Database errors are logged inside queryValidByUnit, so a failed query reaches the
            // listener as a list, possibly empty, not as a Throwable. The catch handles exceptions
            // raised outside the query, including from the listener itself.
            ArrayList<AdResponse> responses = queryValidByUnit(limit, unitId);
            listener.onComplete(responses);
        } catch (Exception e) {
            listener.onComplete(e);
        }
    }

    /**
     * 获取Unit有效广告，按价格降序排序
     *
     * @param limit 限制条数
     * @param unitId   Unit ID
     * @return 有效广告列表
     */
    public final ArrayList<AdResponse> queryValidByUnit(int limit, String unitId) {
        ArrayList<AdResponse> campaigns = new ArrayList<>();
        // 构建SQL查询
        StringBuilder sql = new StringBuilder()
                .append("SELECT * FROM zm_campaign")
                .append(" WHERE unit_id = ? ")
                .append(" AND campaign_status = ").append(1)
                .append(" AND (create_time + expire) > ").append(System.currentTimeMillis())
                .append(" ORDER BY price DESC");
        // A limit of zero or less adds no LIMIT clause, so every matching row is returned.
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }

        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            if (!DbUtils.isNull(db) &&  db.isOpen()) {
                // Only unitId is bound as a parameter; the status, time and limit are numbers
                // written into the text.
                cursor = db.rawQuery(sql.toString(), new String[]{unitId});
                while (cursor != null && cursor.moveToNext()) {
                    String campaignData = cursor.getString(
                            cursor.getColumnIndexOrThrow("campaign_data")
                    );
                    // If a column lookup or parsing throws, the loop stops and the rows added
                    // before that point are still returned.
                    AdResponse response = AdResponse.toAdResponse(campaignData);
                    campaigns.add(response);
                }
            }
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao", e.getMessage());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {}
            }
        }
        return campaigns;
    }

    /**
     * 根据Unit Id获取有效的广告，排除指定的campaignId
     *
     * @param unitId            Unit ID
     * @param uninclude 要排除的广告Id
     * @param limit             限制条数
     * @return 有效广告列表
     */
    public final ArrayList<AdResponse> queryValidExcluding(String unitId, List<String> uninclude, int limit) {
        ArrayList<AdResponse> campaigns = new ArrayList<>();
        Cursor cursor = null;

        // 构建参数列表
        ArrayList<String> bindArgs = new ArrayList<>();
        // unitId must come first in bindArgs because its placeholder precedes those of the NOT IN
        // list.
        bindArgs.add(unitId);

        StringBuilder sql = new StringBuilder()
                .append("SELECT * FROM ").append("zm_campaign")
                .append(" WHERE ").append("unit_id").append(" = ? ")
                .append(" AND ").append("campaign_status")
                .append(" = ").append(1);

        // A null or empty exclusion list adds no clause. For ["a","b"], the loop yields "NOT IN
        // (?,?)" and bindArgs becomes [unitId, "a", "b"].
        if (uninclude != null && !uninclude.isEmpty()) {
            sql.append( " AND ")
                    .append("campaign_id")
                    .append( " NOT IN (");

            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < uninclude.size(); i++) {
                if (i > 0) placeholders.append(",");
                placeholders.append("?");
                bindArgs.add(uninclude.get(i));
            }
            sql.append(placeholders).append( ") ");
        }

        sql.append(" AND (")
                .append("create_time")
                .append(" + ")
                .append("expire")
                .append(") > ")
                .append(System.currentTimeMillis())
                .append(" ORDER BY ").append("price").append(" DESC");

        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }

        final String finalSql = sql.toString();
        // Logs the full SQL text, which shows ? markers in place of the bound ids.
        DeveloperLog.LogD("CampaignDao", "getValidCampaignsByPriceWithUnInclude : sql = " + finalSql);
        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            if (!DbUtils.isNull(db) && db.isOpen()) {
                cursor = db.rawQuery(finalSql, bindArgs.toArray(new String[0]));
                while (cursor != null && cursor.moveToNext()) {
                    String campaignData = cursor.getString(
                            cursor.getColumnIndexOrThrow("campaign_data")
                    );
                    AdResponse response = AdResponse.toAdResponse(campaignData);
                    campaigns.add(response);
                }
            }
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao", e.getMessage());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {}
            }
        }
        return campaigns;
    }

    /**
     * 获取所有广告，按价格降序排序
     *
     * @param limit 限制条数
     * @return 广告列表
     */
    public final ArrayList<AdResponse> queryTopByPrice(int limit) {
        ArrayList<AdResponse> campaigns = new ArrayList<>();
        Cursor cursor = null;

        // Unlike the other reads, no unit, status or expiry filter applies here. Rows of every
        // unit are returned, including expired ones and those with another status.
        StringBuilder sql = new StringBuilder()
                .append("SELECT * FROM ").append("zm_campaign")
                .append(" ORDER BY ").append("price")
                .append( " DESC");

        if (limit > 0) {
            sql.append(" LIMIT ").append( limit);
        }

        try {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            if (!DbUtils.isNull(db) && db.isOpen()) {
                // Null selection arguments suffice because this SQL has no ? markers.
                cursor = db.rawQuery(sql.toString(), null);
                while (cursor != null && cursor.moveToNext()) {
                    String campaignData = cursor.getString(
                            cursor.getColumnIndexOrThrow("campaign_data")
                    );
                    AdResponse response = AdResponse.toAdResponse(campaignData);
                    campaigns.add(response);
                }
            }
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao", e.getMessage());
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    /* ignore */
                }
            }
        }
        return campaigns;
    }

    // ========================= 删除方法 =========================

    /**
     * 根据Adunit Id删除无效广告（状态为INVALID或已过期）
     *
     * @param unitId    广告Unit ID
     */
    public final void deleteByUnitId(String unitId) {
        // 构建SQL语句
        StringBuilder sql = new StringBuilder();
        sql.append("DELETE FROM " );
        sql.append("zm_campaign" );
        sql.append(" WHERE " );
        sql.append("unit_id" );
        sql.append(" = " );
        sql.append("?" );
        // Removes the unit's rows that have status 2 or whose expiry has passed. A row whose
        // create_time plus expire equals the current time is neither returned by the valid reads
        // nor deleted here.
        sql.append(
                " AND (campaign_status = 2 OR (create_time + expire) < "
                        + System.currentTimeMillis() + ")");

        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (!DbUtils.isNull(db) && db.isOpen()) {
                // A failure is only logged; the caller receives no result either way.
                db.execSQL(sql.toString(), new Object[]{unitId});
            }
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao", e.getMessage());
        }
    }

    /**
     * 异步提交任务到线程池
     *
     * @param unitId     广告单元ID
     * @param listener   回调接口
     */
    public final void deleteByUnitIdAsync(final String unitId, final CompleteCallbackListener listener) {
        // An empty unitId returns at once without calling the listener. Otherwise a task built
        // from this DAO, the unit id, the listener and 6 is queued on the single-thread executor.
        if (TextUtils.isEmpty(unitId)) return;
        // 提交异步任务
        executor.submit(new d(this, unitId, listener, 6));
    }

    // ========================= 插入方法 =========================

    public final long insert(AdResponse adResponse) {
        // A null response returns 0 without touching the database. A closed database or any
        // exception below also ends in 0.
        if (DbUtils.isNull(adResponse)) return 0L;
        ContentValues values = new ContentValues();
        try {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            if (!DbUtils.isNull(db) && db.isOpen()) {
                String campaignId = adResponse.getRequestId();

                // Without a request id, a fresh random UUID is used, so each such insert creates a
                // new row instead of replacing one.
                if (TextUtils.isEmpty(campaignId)) {
                    campaignId = UUID.randomUUID().toString();
                }

                values.put(
                        "campaign_id",
                        campaignId
                );

                values.put(
                        "is_hb",
                        adResponse.isHB()
                );

                values.put(
                        "unit_id",
                        adResponse.getAdUnitId()
                );

                values.put(
                        "ad_type",
                        adResponse.getAdType()
                );

                values.put(
                        "ad_group_id",
                        adResponse.getAdGroupId()
                );

                values.put(
                        "bundle",
                        adResponse.getBundle()
                );

                values.put(
                        "campaign_status",
                        adResponse.getStatus()
                );

                values.put(
                        "extend_type",
                        adResponse.getExtendType()
                );

                values.put(
                        "create_time",
                        adResponse.getCreateTime()
                );

                // The stored expire is getExpire() times 1000; for example, 3600 becomes 3600000.
                // The reads add this to create_time and compare the sum with the clock in
                // milliseconds.
                values.put(
                        "expire",
                        adResponse.getExpire() * 1000
                );

                values.put(
                        "price",
                        adResponse.getPrice()
                );

                String campaignDataJson = AdResponse.toJsonString(adResponse);

                // When the JSON is empty, campaign_data is left out of the values, so the reads
                // later parse whatever that column holds for this row.
                if (!TextUtils.isEmpty(campaignDataJson)) {
                    values.put(
                            "campaign_data",
                            campaignDataJson.toString()
                    );
                }
                // SQLiteDatabase.replace inserts the row, or on a unique-constraint conflict
                // replaces the existing row. It returns the new row id, or -1 on error.
                return db.replace("zm_campaign", null, values);
            }
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao",e.getMessage());
        }
        return 0;
    }

    public final void insertWithCallback(AdResponse adResponse, CompleteCallbackListener listener) {
        try {
            long result = insert(adResponse);
            // Both 0 from insert and -1 from replace count as failure here; any positive row id is
            // delivered as the success result.
            if (result <= 0) listener.onComplete(new Throwable("Campaign inserted failed, error: no adResponse inserted !"));
            else listener.onComplete(result);
        } catch (Exception e) {
            listener.onComplete(e);
        }
    }

    public final void updateStatus(int status, String campaignId) {
        // An empty campaignId returns before any database access.
        if (TextUtils.isEmpty(campaignId)) return;
        SQLiteDatabase db = null;
        try {
            db = this.dbHelper.getWritableDatabase(); // 获取可写数据库实例
            if (DbUtils.isNull(db)) return;
            if(!db.isOpen()) return;
            ContentValues values = new ContentValues();
            values.put("campaign_status", status);
            String whereClause = "campaign_id" + " = ?";
            String[] whereArgs = {campaignId};
            // The change commits only if setTransactionSuccessful is reached. When update throws,
            // that step is skipped and endTransaction in the finally block rolls the change back.
            db.beginTransaction();
            // A campaignId that matches no row changes nothing and raises no error.
            db.update("zm_campaign", values, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DeveloperLog.LogD("CampaignDao", e.getMessage());
        } finally {
            try {
                if (!DbUtils.isNull(db)) db.endTransaction(); // 结束事务
            } catch (Exception e) {
                DeveloperLog.LogD("CampaignDao", "Transaction end error: " + e.getMessage());
            }
        }
    }

    public final void insertAsync(AdResponse adResponse, CompleteCallbackListener listener) {
        // Queues a task built from this DAO, the response, the listener and 7 on the single-thread
        // executor, then returns at once. A null response is not checked here.
        executor.submit(new d(this, adResponse, listener, 7));
    }

}
