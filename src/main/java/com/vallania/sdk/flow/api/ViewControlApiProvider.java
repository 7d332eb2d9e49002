/*
 * Applies per-control settings from a JSON configuration to Android views and turns qualifying
 * touches on those views into one shared click callback. Callers drive it through execute: init
 * stores the configuration, setClickListener stores the callback, and registerViewByTag records a
 * view under a tag and control type. Registration then reads the stored configuration right away
 * to set visibility, clickability and a touch listener. Each installed listener checks the press
 * timing and an optional area band, bumps a counter and consults a click-count threshold before
 * calling the callback. Configuration is read only at registration, so init must come first, while
 * the callback is looked up at click time; counters are keyed by control type, so all views of one
 * type share a count.
 */
package com.vallania.sdk.flow.api;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.FlowContext;
import com.vallania.sdk.flow.model.ApiCallRouter;
import com.vallania.sdk.flow.model.ClickAreaConfig;
import com.vallania.sdk.flow.model.ClickCountConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 视图控制API提供者（View Control API Provider）
 * 
 * 功能：
 * - 管理广告视图的可见性、可点击性和点击区域
 * - 根据配置动态更新视图属性
 * - 处理视图点击事件和点击计数
 * - 支持不同控件类型的独立配置
 * 
 * 配置结构：
 * {
 *   "enabled": true,
 *   "controls": {
 *     "<controlType>": {
 *       "visible": "visible|gone|invisible",
 *       "clickable": true,
 *       "touchType": "click|touch",
 *       "clickArea": {
 *         "enabled": true,
 *         "percentage": 80,
 *         "position": "right|left|top|bottom|center"
 *       },
 *       "clickCount": {
 *         "enabled": true,
 *         "effectiveClick": 1
 *       }
 *     }
 *   }
 * }
 * 
 */
public class ViewControlApiProvider implements ApiProvider {

    /** 已注册的视图映射表：tag -> view */
    public final ConcurrentHashMap<String, View> registeredViews = new ConcurrentHashMap<>();
    
    /** 当前绑定的点击监听器 */
    public ViewControlClickListener clickListener;
    
    /** 当前广告配置（包含所有控件的配置信息） */
    public JSONObject config;
    
    /** 点击计数映射表：controlType -> 点击次数 */
    public final ConcurrentHashMap<String, Integer> clickCounts = new ConcurrentHashMap<>();

    /** 已注册视图的控件类型映射表：tag -> controlType */
    private final ConcurrentHashMap<String, String> registeredControlTypes = new ConcurrentHashMap<>();


    // ==================== ApiProvider接口实现 ====================

    /**
     * API执行入口方法
     * 
     * @param method API方法名
     * @param param API参数
     * @param result 结果回调
     */
    @Override
    public final void execute(String method, Object param, ApiCallRouter router, FlowContext context, boolean isAd, ApiResultCallback result) {
        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider execute methodName: " + method);
            
            // A null method name makes this switch throw, which the catch below turns into a FALSE
            // result; unrecognised names also report FALSE through the default branch.
            switch (method) {
                // init replaces the stored config but does not reapply it to views already
                // registered; those views keep their listeners until they are registered again.
                case "init":
                    // 初始化配置
                    setConfig(param, result);
                    break;

                case "registerViewByTag":
                    // 根据tag注册视图
                    registerViewByTag(param, result);
                    break;
                    
                case "unregisterViewByTag":
                    // 根据tag取消注册视图
                    unregisterViewByTag(param, result);
                    break;

                case "setClickListener":
                    // 设置点击监听器
                    setClickListener(param, result);
                    break;
                    
                // These two branches complete without calling result, unlike the other branches,
                // so a caller waiting on the callback receives nothing for them.
                case "resetClickCount":
                    // 重置点击计数
                    resetClickCounts();
                    break;
                    
                case "unregisterAllView":
                    // 取消注册所有视图
                    unregisterAllViews();
                    break;
                    
                // Teardown combines the two branches above and also drops the callback; the stored
                // config is kept, so views registered afterwards still read it.
                case "destroy":
                    // 销毁所有资源
                    unregisterAllViews();
                    resetClickCounts();
                    clickListener = null;
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider destroy");
                    if (result != null) result.onResult(Boolean.TRUE);
                    break;
                    
                default:
                    // 未知方法
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Unknown method: " + method);
                    if (result != null) result.onResult(Boolean.FALSE);
                    break;
            }
        } catch (Exception e) {
            // Most helpers catch their own exceptions, so this mainly covers the dispatch itself
            // and reports FALSE.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider execute failed: " + method, e);
            if (result != null) result.onResult(Boolean.FALSE);
        }
    }

    // ==================== 配置管理 ====================

    /**
     * 设置广告配置
     * 
     * 保存配置对象，供注册视图时读取：
     * - enabled开关
     * - controls 中各控件类型的配置
     * 
     * @param param 配置对象（JSONObject）
     * @param result 结果回调
     */
    public final void setConfig(Object param, ApiResultCallback result) {
        try {
            if (param instanceof JSONObject) {
                config = (JSONObject) param;
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Config set successfully");
                if (result != null) result.onResult(Boolean.TRUE);
            } else {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Config set failed param error");
                if (result != null) result.onResult(Boolean.FALSE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider setConfig failed", e);
            if (result != null) {
                result.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * 设置点击监听器
     * 
     * 当控件被有效点击时会触发此监听器
     * 
     * @param param ViewControlClickListener实例
     * @param result 结果回调
     */
    public final void setClickListener(Object param, ApiResultCallback result) {
        try {
            // The listener field is read each time a click qualifies, so replacing it affects
            // views already registered; a param of another type leaves the current listener in
            // place and reports FALSE.
            if (param instanceof ViewControlClickListener) {
                clickListener = (ViewControlClickListener) param;
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider setClick listener set successfully");
                if (result != null) result.onResult(Boolean.TRUE);
            } else {
                if (result != null) result.onResult(Boolean.FALSE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider setClickListener failed", e);
            if (result != null) {
                result.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * 注册视图
     * 
     * 注册流程：
     * 1. 设置View的Tag
     * 2. 建立映射关系
     * 3. 根据配置更新视图属性
     * 4. 设置点击监听
     * 
     * @param param Map，包含 tag、controlType 和 view
     * @param result 结果回调
     */
    public final void registerViewByTag(Object param, ApiResultCallback result) {
        try {
            if (param instanceof Map) {
                // The cast is unchecked per entry: a tag or controlType that is not a String, or a
                // view that is not a View, throws ClassCastException and ends in the catch with
                // FALSE.
                Map<String, Object> params = (Map<String, Object>) param;
                String tag = (String) params.get("tag");
                String controlType = (String) params.get("controlType");
                View view = (View) params.get("view");
                
                if (!TextUtils.isEmpty(tag) && view != null) {
                    // 设置View的Tag属性
                    view.setTag(tag);
                    // The view's tag is set before controlType is checked, so a call with a null
                    // controlType still leaves the tag on the view while recording nothing and
                    // reporting FALSE.
                    if(controlType!=null) {
                        // 注册视图到映射表
                        registeredViews.put(tag, view);
                        // Registering an existing tag again replaces both map entries for that
                        // tag, and the touch listener is installed from the current config.
                        registeredControlTypes.put(tag, controlType);
                        // 设置控件点击监听器
                        setupViewControl(view, controlType);
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Registered view by tag: " + tag + " -> controlType:" + controlType);
                        if (result != null) result.onResult(Boolean.TRUE);
                    }else{
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Unknown tag or View: " + tag);
                        if (result != null) result.onResult(Boolean.FALSE);
                    }
                } else {
                    // tag或view为null
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider tag or view is null");
                    if (result != null) result.onResult(Boolean.FALSE);
                }
            }else{
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider param need map type");
                if (result != null) result.onResult(Boolean.FALSE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider registerViewByTag failed", e);
            if (result != null) {
                result.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * 取消注册视图（根据tag）
     * 
     * @param param tag标识字符串
     * @param result 结果回调
     */
    public final void unregisterViewByTag(Object param, ApiResultCallback result) {
        try {
            if (param instanceof String) {
                String tag = (String) param;

                if(TextUtils.isEmpty(tag)){
                    if (result != null) result.onResult(Boolean.FALSE);
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Unregistered view failed: tag is empty");
                    return;
                }
                // An unknown tag is tolerated: both removals return null, nothing is detached, the
                // count reset below returns early, and the call still reports TRUE.
                View view = registeredViews.remove(tag);
                String controlType = registeredControlTypes.remove(tag);
                // Counts are keyed by control type, so the reset that follows zeroes the count
                // shared by every view of that type, not only this one.
                if (view != null) {
                    // 移除点击监听器
                    view.setOnTouchListener(null);
                }
                // 重置对应的点击计数
                resetClickCountsByTag(controlType);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Unregistered view: " + tag);
                if (result != null) result.onResult(Boolean.TRUE);
            }else{
                if (result != null) result.onResult(Boolean.FALSE);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider unregisterView failed", e);
            if (result != null) {
                result.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * 为指定控件设置点击监听器和视图属性
     *
     * 执行流程：
     * 1. 检查是否有配置
     * 2. 检查配置中的全局 enabled 开关
     * 3. 获取 controls 中该控件类型的配置
     * 4. 任一项缺失或禁用时，应用兜底策略
     * 5. 根据 visible/clickable 设置视图属性
     * 6. 根据配置确定触摸类型（click 或 touch）
     * 7. 根据配置构建点击区域和点击计数配置
     * 8. 创建 CustomTouchListener 监听点击事件
     *
     * @param view 要配置的视图对象
     * @param controlType 控件类型，用于查找 controls 中的配置
     */
    public final void setupViewControl(View view,final String controlType) {
        // Each early return before the per-control object is found installs the fallback listener
        // and leaves visibility and clickable untouched, so the view still gets a basic click
        // path; only an explicit clickable false removes it.
        try {
            // ========== 步骤1: 获取配置 ==========
            // 检查是否有配置，如果没有则应用兜底策略
            if (config == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider No config available for: " + controlType);
                applyFallback(view,controlType);
                return;
            }

            // ========== 步骤2: 检查全局启用开关 ==========
            // 如果配置中的 enabled 字段为 false，应用兜底策略，控件仍可点击
            if (!config.optBoolean("enabled", true)) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider controls config enabled false");
                applyFallback(view,controlType);
                return;
            }

            // ========== 步骤3: 获取 controls 对象 ==========
            // 从配置中获取 controls 配置对象，包含不同控件的交互配置
            JSONObject controls = config.optJSONObject("controls");
            if (controls == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider No controls config found");
                applyFallback(view,controlType);
                return;
            }

            // ========== 步骤4: 获取特定控件的配置 ==========
            // 从 controls 中获取该控件类型的配置
            JSONObject controlConfig = controls.optJSONObject(controlType);
            if (controlConfig == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider No config for control: " + controlType);
                applyFallback(view,controlType);
                return;
            }

            // ========== 步骤5: 设置可见性 ==========
            // 从控件配置中读取 visible 字段，设置视图的可见性状态
            // 支持三种值：visible（显示）、gone（隐藏）、invisible（不可见但占位）
            String visible = controlConfig.optString("visible", "visible").toLowerCase();
            // The value is lower-cased first, so GONE or Gone also match; any other string leaves
            // the view's current visibility unchanged rather than resetting it.
            if ("visible".equals(visible)) {
                // 完全可见，占据屏幕空间
                view.setVisibility(View.VISIBLE);
            } else if ("gone".equals(visible)) {
                // 完全隐藏，不占据屏幕空间
                view.setVisibility(View.GONE);
            } else if ("invisible".equals(visible)) {
                // 不可见但仍占据屏幕空间（用于布局占位）
                view.setVisibility(View.INVISIBLE);
            }

            // ========== 步骤6: 检查可点击性 ==========
            // 从控件配置中读取 clickable 字段，判断该控件是否支持点击事件
            // 默认为 true（支持点击）
            boolean clickable = controlConfig.optBoolean("clickable", true);
            // When clickable is false, any earlier touch listener on the view is removed before
            // the early return below.
            view.setClickable(clickable);
            // 如果不支持点击，无需设置后续监听器
            if (!clickable) {
                view.setOnTouchListener(null);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Setup control for: " + controlType);
                return;
            }

            // ========== 步骤7: 获取触摸类型配置 ==========
            // 从控件配置中读取 touchType 字段，决定如何判定有效点击
            // - "click"：需要在 300ms 内完成按下-抬起动作（常规点击）
            // - "touch"：不限制按下到抬起的时长
            String touchType = controlConfig.optString("touchType", "click").toLowerCase();
            // Only the exact value touch lifts the time limit in the listener; click and any
            // unrecognised value both behave as click.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider controlType="+controlType+" touchType:"+touchType);

            // ========== 步骤8: 构建点击区域配置 ==========
            // 点击区域用于限制用户可点击的具体区域（如右侧 30%）
            JSONObject clickAreaConfig = controlConfig.optJSONObject("clickArea");
            // Without a clickArea object the freshly constructed ClickAreaConfig is passed
            // unchanged; with one, missing keys give enabled false, percentage 100 and an empty
            // position, which isPointInArea treats as the whole view.
            ClickAreaConfig clickArea = new ClickAreaConfig();
            if(clickAreaConfig!=null) {
                // 从配置中获取区域是否启用
                clickArea.enabled = clickAreaConfig.optBoolean("enabled", false);

                // 从配置中获取区域百分比和位置
                clickArea.percentage = clickAreaConfig.optInt("percentage", 100);
                // Lower-casing lets mixed-case values match the case labels in isPointInArea.
                clickArea.position = clickAreaConfig.optString("position", "").toLowerCase();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider controlType="+controlType+" area config : clickAreaEnabled_"
                        +clickArea.enabled+" clickAreaPercentage_"+ clickArea.percentage+" clickAreaPosition="+ clickArea.position);
            }

            // ========== 步骤9: 构建点击计数配置 ==========
            // 点击计数用于统计用户有效点击次数
            // 例如：effectiveClick=3，表示只有第 3 次及之后的点击才算有效
            JSONObject clickCountConfig = controlConfig.optJSONObject("clickCount");
            // Missing keys give enabled false, which isEffectiveClick treats as every click
            // counting, and a threshold of 1.
            ClickCountConfig clickCount = new ClickCountConfig();
            if(clickCountConfig!=null) {
                // 从配置中获取点击计数是否启用
                clickCount.enabled = clickCountConfig.optBoolean("enabled", false);
                // 获取有效点击次数阈值（达到此次数才触发有效点击）
                clickCount.effectiveClick = clickCountConfig.optInt("effectiveClick", 1);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider controlType="+controlType+" clickCount config : clickCountEnabled_"
                        +clickCount.enabled+" clickCountEffective="+ clickCount.effectiveClick);
            }

            // ========== 步骤10: 创建并设置触摸监听器 ==========
            // CustomTouchListener 负责：
            // - 检测按下/抬起事件
            // - 根据配置判定有效点击
            // - 根据 clickArea 限制可点击的特定区域
            // - 根据 clickCount 统计有效点击次数
            // - 在达到条件时触发回调
            final View.OnTouchListener listener = new CustomTouchListener(touchType, clickArea,clickCount,controlType) {
                // The anonymous subclass is bound to this provider, so each qualifying click goes
                // through handleViewClick and whatever clickListener is set at that moment.
                @Override
                public final void onViewClick(View v, String ct, float rawX, float rawY) {
                    // 处理视图点击，传递给外部监听器
                    handleViewClick(v, ct, rawX, rawY);
                }
            };

            // ========== 步骤11: 将监听器应用到视图 ==========
            view.setOnTouchListener(listener);
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Setup control for: " + controlType);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider setupViewControl failed for: " + controlType, e);
        }
    }

    /**
     * 自定义触摸监听器（支持区域和点击计数配置）
     * 
     * 特点：
     * - 支持按下/抬起事件检测
     * - 支持点击区域限制
     * - 支持点击计数统计
     * - 支持两种点击模式（click和touch）
     */
    public abstract class CustomTouchListener implements View.OnTouchListener {
        /** 区域配置 */
        public final ClickAreaConfig clickArea;
        /** 触摸类型（click或touch） */
        public final String touchType;
        /** 控件类型 */
        public final String controlType;
        /** 点击计数配置 */
        public final ClickCountConfig clickCount;
        /** 是否处于按下状态 */
        public boolean pressed = false;
        /** 按下时间（用于点击模式判断） */
        public long pressTime = 0;
        
        /**
         * 构造函数
         * 
         * @param touchType 触摸类型（click或touch）
         * @param clickArea 区域配置
         * @param clickCount 点击计数配置
         * @param controlType 控件类型
         */
        public CustomTouchListener(String touchType,ClickAreaConfig clickArea,ClickCountConfig clickCount,String controlType) {
            // Either config may be null, as applyFallback passes; isPointInArea and
            // isEffectiveClick both treat null as no restriction.
            this.clickArea = clickArea;
            this.clickCount = clickCount;
            this.controlType = controlType;
            this.touchType = touchType;
        }

        /**
         * 处理触摸事件
         * 
         * 处理流程：
         * 1. ACTION_DOWN：记录是否在区域内按下及按下时间
         * 2. ACTION_UP：判断是否在区域内，根据触摸类型判断是否为有效点击
         * 3. ACTION_CANCEL：取消按下状态
         * 
         * @param v 视图对象
         * @param event 触摸事件
         * @return true表示事件已处理
         */
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // pressed and pressTime belong to this listener instance, so each view tracks its own
            // gesture from one DOWN to the next UP or CANCEL.
            try {
                // 获取触摸点相对于View的坐标
                float x = event.getX();
                float y = event.getY();
                // getAction is compared without masking, so pointer actions for extra fingers and
                // moves fall through to return false; only DOWN, UP and CANCEL are consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 按下：判断是否在区域内，记录状态
                        pressed = isPointInArea(v, x, y, clickArea);
                        pressTime = System.currentTimeMillis();
                        // Returning true on DOWN makes the view deliver the rest of the gesture
                        // here; it also means the view's own onTouchEvent does not run, so an
                        // OnClickListener on it is not triggered by these events.
                        return true;

                    // Example: DOWN at 1000 ms and UP at 1250 ms, both inside the area, passes in
                    // either mode; UP at 1400 ms gives 400 ms and passes only for touch. Lifting
                    // outside the area fails even after an in-area press. The count is raised
                    // before the threshold check, so the first qualifying release is checked as
                    // count 1.
                    case MotionEvent.ACTION_UP:
                        // 抬起：判断是否为有效点击
                        long currentTime = System.currentTimeMillis();
                        // 判断条件：
                        // 1. 按下状态为true（在区域内按下）
                        // 2. 抬起位置也在区域内
                        // 3. 对于click模式：按下到抬起时间小于300ms
                        // 4. 对于touch模式：不需要考虑时间
                        if (pressed && isPointInArea(v, x, y, clickArea) && 
                            (currentTime - pressTime <= 300 || "touch".equals(touchType))) {
                            // 处理点击计数
                            incrementClickCount(controlType);
                            // 判断是否为有效点击
                            if (isEffectiveClick(clickCount, controlType)) {
                                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider click success callback controlType="+controlType);
                                // Raw coordinates are screen-relative, unlike the view-relative x
                                // and y used for the area test.
                                onViewClick(v, controlType, event.getRawX(), event.getRawY());
                            }
                        }
                        // pressed is cleared on every UP, qualifying or not, so a later UP without
                        // a fresh DOWN cannot fire.
                        pressed = false;
                        return true;

                    // A cancelled gesture, such as one taken over by a scrolling parent, clears
                    // the press so it cannot produce a click.
                    case MotionEvent.ACTION_CANCEL:
                        pressed = false;
                        return true;
                }
            } catch (Exception e) {
                // After an exception the event falls through to return false and is reported as
                // unhandled.
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [CustomTouchListener] onTouch Failed: " + e);
            }
            return false;
        }
        
        /**
         * 点击回调接口方法
         * 
         * 子类需实现此方法处理有效点击事件
         * 
         * @param v 被点击的视图
         * @param controlType 控件类型
         * @param rawX 原始X坐标
         * @param rawY 原始Y坐标
         */
        public abstract void onViewClick(View v, String controlType, float rawX, float rawY);

        /**
         * 判断点是否在指定区域内
         * 
         * @param v 视图对象
         * @param x 点的X坐标（相对于view）
         * @param y 点的Y坐标（相对于view）
         * @param clickArea 区域配置
         * @return true表示点在区域内
         */
        public static boolean isPointInArea(View v, float x, float y, ClickAreaConfig clickArea) {
            // Every bound below is inclusive, so a touch exactly on the right or bottom edge still
            // counts.
            if (v == null) {
                return false;
            }
            try {
                // 如果未配置区域，则允许全区域点击
                if (clickArea == null) {
                    // A null config, as the fallback listener passes, accepts the whole view.
                    return x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight();
                }
                // 如果区域启用，根据配置计算区域
                if (clickArea.enabled) {
                    int viewWidth = v.getWidth();
                    int viewHeight = v.getHeight();
                    float percentage = clickArea.percentage;
                    String position = clickArea.position;

                    // 根据不同位置计算可点击区域
                    switch (position) {
                        // A null position makes this switch throw, and the catch then reports the
                        // point as outside.
                        case "right":
                            // 右侧区域：从右边percentage%宽度开始到结束
                            float rightMargin = viewWidth * percentage / 100f;
                            // Example: width 200 and percentage 30 give a margin of 60, so only x
                            // from 140 to 200 qualifies.
                            float rightSide = viewWidth - rightMargin;
                            return x >= rightSide && x <= viewWidth && y >= 0 && y <= viewHeight;
                        case "left":
                            // 左侧区域：从左边到percentage%宽度结束
                            float leftMargin = viewWidth * percentage / 100f;
                            // Example: width 200 and percentage 30 accept x from 0 to 60.
                            return x >= 0 && x <= leftMargin && y >= 0 && y <= viewHeight;
                        case "top":
                            // 顶部区域：从顶部到percentage%高度结束
                            float topMargin = viewHeight * percentage / 100f;
                            // Same rule on the height: height 100 and percentage 25 accept y from
                            // 0 to 25.
                            return x >= 0 && x <= viewWidth && y >= 0 && y <= topMargin;
                        case "bottom":
                            // 底部区域：从percentage%高度开始到底部结束
                            float bottomSide = viewHeight - (viewHeight * percentage / 100f);
                            // Example: height 100 and percentage 25 give bottomSide 75, accepting
                            // y from 75 to 100.
                            return x >= 0 && x <= viewWidth && y >= bottomSide && y <= viewHeight;
                        case "center":
                            // 中心区域：全宽，垂直方向居中percentage%高度
                            float centerX = viewWidth;
                            // centerX holds the full width, so this band restricts only y; height
                            // 100 and percentage 40 give halfPercent 0.2 and accept y from 30 to
                            // 70.
                            float halfPercent = percentage / 100f / 2f;
                            return x >= 0 && x <= centerX && y >= viewHeight * (0.5f - halfPercent)
                                    && y <= viewHeight * (0.5f + halfPercent);
                        // Empty or unrecognised positions, including the empty default from
                        // setupViewControl, accept the whole view.
                        default:
                            // 默认全区域
                            return x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight();
                    }
                }else{
                    // 区域未启用，允许全区域点击
                    return x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight();
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ClickAreaManager] isPointInArea Failed: " + e);
            }
            // Reached only after an exception, so a failure rejects the touch.
            return false;
        }
    }
    
    /**
     * 处理视图点击事件
     * 
     * 当点击有效时调用此方法，触发点击监听器
     * 
     * @param v 被点击的视图
     * @param controlType 控件类型
     * @param rawX 原始X坐标
     * @param rawY 原始Y坐标
     */
    private void handleViewClick(View v, String controlType, float rawX, float rawY) {
        // Only the no-argument onClick is invoked; view, control type and coordinates serve just
        // the log line, so the callback receives nothing about which control fired. A null
        // listener drops the click without logging.
        try {
            // 检查是否设置了点击监听器
            if (clickListener != null) {
                // 触发点击回调
                clickListener.onClick();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider handleViewClick failed for: " + controlType, e);
        }
    }
    
    /**
     * 应用兜底策略
     * <p>
     * 当配置缺失、全局 enabled 为 false、controls 缺失或缺少该控件类型的配置时调用此方法。
     * 此时不限制点击区域，也不按点击计数过滤，常规点击（300ms 内按下并抬起）都会触发监听器。
     *
     * @param tagView 要应用兜底策略的视图对象
     * @param controlType 控件类型
     */
    public final void applyFallback(View tagView,String controlType) {
        // Visibility and clickable are not changed here, so the view keeps whatever state it had
        // before registration.
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider viewControl \u6267\u884c\u515c\u5e95\u7b56\u7565: " + controlType);
        // ========== 执行默认点击检测 ==========
        // 即使配置缺失或禁用，用户点击仍应生效
        // 设置一个基础的 OnTouchListener，保证最基本的点击功能
        // 注意：此监听器不限制点击区域，点击计数不影响点击是否生效
        View.OnTouchListener fallbackListener = new CustomTouchListener("click",null,null,controlType) {
            @Override
            public final void onViewClick(View v, String ct, float x, float y) {
                // 即使是兜底策略，用户点击也应该生效并触发监听器
                handleViewClick(v, ct, x, y);
            }
        };
        // Null area and count configs give full-view hits and clicks that isEffectiveClick always
        // accepts, yet incrementClickCount still runs on each qualifying release, so the count for
        // this control type keeps rising.
        tagView.setOnTouchListener(fallbackListener);
    }
    
    // ==================== 点击计数方法 ====================
    
    /**
     * 增加点击计数
     *
     * 功能：累计特定控件的点击次数，用于实现"第N次点击后生效"的业务逻辑
     *
     * 工作原理：
     * - 使用 ConcurrentHashMap 存储每个控件的点击次数
     * - 每次有效点击时，该控件的计数加 1
     * - 通过 isEffectiveClick 方法判断是否达到有效点击阈值
     *
     * @param controlType 控件类型，用作计数器的键
     */
    public final void incrementClickCount(String controlType) {
        // Example: a stored 2 becomes 3 and an absent key becomes 1. A null controlType makes the
        // map throw, which is logged and leaves the counts unchanged.
        try {
            // 检查 clickCounts 映射是否已初始化
            if (clickCounts != null) {
                // 获取该控件当前的点击次数（若不存在则默认为 0）
                int currentCount = clickCounts.getOrDefault(controlType, 0);
                // 将计数加 1 并更新到映射中
                clickCounts.put(controlType, currentCount + 1);
            }
        } catch (Exception e) {
            // 记录异常日志，避免影响主流程
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ViewControlApiProvider] incrementClickCount Failed: " + e);
        }
    }
    
    /**
     * 取消注册所有视图
     * 
     * 清理所有已注册的视图和监听器
     */
    public final void unregisterAllViews() {
        // Counts are left as they are; destroy pairs this with resetClickCounts. Iterating the
        // concurrent map's values does not throw if a view is registered or removed meanwhile.
        if (registeredViews != null) {
            try {
                // 移除所有视图的监听器
                for (View view : registeredViews.values()) {
                    view.setOnTouchListener(null);
                }
                // 清空注册表
                registeredViews.clear();
                registeredControlTypes.clear();
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider All views cleared");
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider clearAllViews failed for: ", e);
            }
        }
    }
    
    /**
     * 根据tag重置点击计数
     * 
     * @param tag 控件标签
     */
    private void resetClickCountsByTag(String tag) {
        // Callers pass a control type here, matching how clickCounts is keyed. An absent key is
        // not created, so a type that was never clicked stays absent instead of becoming 0.
        try {
            if (TextUtils.isEmpty(tag)) return;
            if (clickCounts != null && clickCounts.containsKey(tag)) {
                clickCounts.put(tag, 0);
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ViewControlApiProvider] resetClickCountsByTag Failed: " + e);
        }
    }

    /**
     * 重置所有点击计数
     * 
     * 清空所有控件的点击计数
     */
    public final void resetClickCounts() {
        // Clearing removes the keys, so the next qualifying click of any type starts again from 1
        // via getOrDefault.
        try {
            if(clickCounts != null) {
                clickCounts.clear();
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Click counts reset");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "ViewControlApiProvider Click counts reset failed", e);
        }
    }
    
    /**
     * 判断是否为有效点击
     * 
     * @param clickCount 点击计数配置
     * @param controlType 控件类型
     * @return true表示有效点击
     */
    public final boolean isEffectiveClick(ClickCountConfig clickCount,String controlType) {
        // Runs after incrementClickCount for the same release, so the stored count already
        // includes the current click.
        try {
            // 如果未配置，默认有效
            if (clickCount == null) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider clickCount controlType="+controlType+" " +
                        "\u529f\u80fd\u672a\u542f\u7528 \u9ed8\u8ba4\u70b9\u51fb\u751f\u6548");
                return true;
            }
            // 如果配置未启用，默认有效
            if (!clickCount.enabled) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider clickCount controlType="+controlType+" " +
                        "\u529f\u80fd\u672a\u542f\u7528 \u9ed8\u8ba4\u70b9\u51fb\u751f\u6548");
                return true;
            }

            int currentClick;
            Integer currentClickCount = clickCounts.get(controlType);

            int effectiveClick = clickCount.effectiveClick;
            // A threshold of zero or below is treated as no threshold, so every click counts.
            if(effectiveClick <=0){
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider clickCount controlType="+controlType+" effectiveClick \u914d\u7f6e\u5f02\u5e38\u6570\u636e \u9ed8\u8ba4\u70b9\u51fb\u751f\u6548");
                // With no count stored for the type, the release is treated as the first click and
                // 0 is seeded; it counts only when the threshold is 1.
                return true;
            }else if(currentClickCount==null){
                currentClick =1;
                clickCounts.put(controlType,0);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider clickCount controlType="+controlType+" currentClick=" +
                        "" + currentClick + " effectiveClick=" + effectiveClick);
                return currentClick == effectiveClick;
            }
            currentClick = currentClickCount;
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider clickCount controlType="+controlType+" currentClick=" +
                    "" + currentClick + " effectiveClick=" + effectiveClick);
            // Example: effectiveClick 3 rejects the first two qualifying releases, counts 1 and 2,
            // and accepts the third and every later one until the count is reset, because the test
            // is at-least rather than equal.
            return currentClick >= effectiveClick;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [ViewControlApiProvider] isEffectiveClick Failed: " + e);
            // Errors fail open, so the click is treated as effective.
            return true;
        }
    }
    
    // ==================== 内部类 ====================

    /**
     * 视图点击监听器接口
     * 
     * 当视图被点击时回调
     */
    public interface ViewControlClickListener {
        /**
         * Called on the thread that delivered the touch, after a release passes the timing, area
         * and count checks; it carries no arguments.
         */
        void onClick();
    }
}
