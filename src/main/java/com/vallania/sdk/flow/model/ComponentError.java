/*
 * Carries an immutable error code, a user-facing message and an internal detail message for
 * component failures, plus the integer code constants grouped by their leading digits: 101xx init,
 * 201xx load, 301xx show and 400xx for the rest. Constructors and factories either take the text
 * from getDefaultMessage or use caller-supplied text. Only createCustomInternalMsg, through the
 * private constructor, fills internalMessage; every other path sets it to an empty string.
 */
package com.vallania.sdk.flow.model;

import androidx.annotation.Keep;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members.
 */
@Keep
public class ComponentError {

    // 初始化组件(INIT_*)错误码
    public static final int INIT_FAILED_INVALID_CONFIGURATION = 10100;
    public static final int INIT_FAILED_INTERNAL_ERROR = 10101;

    // 加载广告(LOAD_*)错误码
    public static final int LOAD_FAILED_EMPTY_UNIT_ID = 20100;
    public static final int LOAD_FAILED_SDK_NOT_INITIALIZED = 20101;
    public static final int LOAD_FAILED_IS_LOADING = 20102;
    public static final int LOAD_FAILED_BID_TOKEN_EMPTY = 20103;
    public static final int LOAD_FAILED_TIME_OUT = 20104;
    public static final int LOAD_FAILED_NO_FILL = 20105;
    public static final int LOAD_FAILED_INTERNAL_ERROR = 20106;
    public static final int LOAD_FAILED_PLACEMENT_NOT_FOUND = 20107;
    public static final int LOAD_FAILED_NETWORK_ERROR = 20108;
    public static final int LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION = 20109;
    public static final int LOAD_FAILED_BLACK_DEVICE = 20110;
    public static final int LOAD_FAILED_COMPONENT_TIME_OUT = 20111;
    public static final int LOAD_FAILED_NOT_TRACK_STATUS = 20112;
    public static final int LOAD_FAILED_TOO_MANY_TASKS = 20113;


    // 展示广告(SHOW_*)错误码
    public static final int SHOW_FAILED_AD_IS_SHOWING = 30100;
    public static final int SHOW_FAILED_AD_NOT_READY = 30101;
    public static final int SHOW_FAILED_INTERNAL_ERROR = 30102;
    /**
     * Codes are not contiguous, since no constant uses 30103. Lookups go through the switch in
     * getDefaultMessage, not through arithmetic on the value.
     */
    public static final int SHOW_FAILED_NETWORK_UNREACHABLE = 30104;
    public static final int SHOW_FAILED_MISSING_ACTIVITY = 30105;
    public static final int SHOW_FAILED_AD_INVALID = 30106;
    public static final int SHOW_FAILED_RENDER_FAIL = 30107;
    public static final int SHOW_FAILED_SDK_NOT_INITIALIZED = 30108;
    public static final int SHOW_FAILED_DISPLAY_FAILED = 30109;
    public static final int SHOW_FAILED_AD_NOT_IS_READY = 30110;
    public static final int SHOW_FAILED_MISS_NATIVE_VIEW = 30111;

    public static final int CODE_WEBVIEW_RECEIVED_ERROR = 40000;
    public static final int CODE_RENDER_PROCESS_GONE = 40001;

    public static final int CODE_LOAD_WEBVIEW_TIMEOUT = 40002;

    public static final int CODE_WEBVIEW_RENDER_FAIL  = 40003;

    public static final int CODE_WEBVIEW_UNLOAD = 40004;

    /**
     * Codes 40005 through 40008 have no case in getDefaultMessage, so create(40006) gives the
     * message "Unknown error".
     */
    public static final int SHOW_FAILED_AD_TYPE_INVALID  = 40005;

    public static final int SHOW_FAILED_APP_CONTEXT_IS_NULL  = 40006;

    public static final int SHOW_FAILED_APP_LAUNCH_FAILED = 40007;

    public static final int COMPONENT_CONTEXT_IS_NULL = 40008;

    private final int errorCode;
    private final String message;
    /**
     * toString prints this value without quotes, unlike message.
     */
    private final String internalMessage; // 内部错误信息，通常用于记录详细错误信息

    // 构造函数
    // 只允许类内部使用
    private ComponentError(int errorCode, String message,String internalMessage) {
        this.errorCode = errorCode;
        this.message = message;
        this.internalMessage = internalMessage;

    }

    // 1. 纯错误码 - 生成固定的错误信息
    public ComponentError(int errorCode) {
        this.errorCode = errorCode;
        this.message = getDefaultMessage(errorCode);
        this.internalMessage = "";
    }

    // 2. 自定义消息 - 使用指定错误码和自定义消息
    public ComponentError(int errorCode, String customMessage) {
        this.errorCode = errorCode;
        this.message = customMessage;
        this.internalMessage = "";
    }

    // 3. 错误码 + 格式化消息 - 使用SDK默认消息 + 动态拼接内容
    public static ComponentError createFormatMsg(int errorCode, String format, Object... args) {
        // Example: createFormatMsg(20104, "after %d ms", 500) gives "load failed time out - after
        // 500 ms". A format that does not match args makes String.format throw instead of
        // returning an error object.
        String defaultMessage = getDefaultMessage(errorCode);
        String formattedMessage = String.format(format, args);
        String finalMessage = defaultMessage + " - " + formattedMessage;
        return new ComponentError(errorCode, finalMessage);
    }

    // 4. 纯错误码创建
    public static ComponentError create(int errorCode) {
        // Produces the same fields as the one-argument constructor.
        String defaultMessage = getDefaultMessage(errorCode);
        return new ComponentError(errorCode, defaultMessage);
    }

    // 5. 自定义错误信息
    public static ComponentError createCustomMsg(int errorCode,String customMsg) {
        // Produces the same fields as the two-argument constructor, with no default text
        // consulted.
        return new ComponentError(errorCode, customMsg);
    }

    // 5. 自定义错误信息 - 使用SDK默认错误信息,再添加自定义内部错误信息
    public static ComponentError createCustomInternalMsg(int errorCode, String extraMsg) {
        // ComponentExecutor calls this with LOAD_FAILED_INTERNAL_ERROR, so the message is "load
        // failed unknown error occurred" and the component class name plus exception text go to
        // the internal message.
        String defaultMessage = getDefaultMessage(errorCode);
        return new ComponentError(errorCode, defaultMessage,extraMsg);
    }

    public static String getDefaultMessage(int errorCode) {
        // A newly added code needs its own case here, otherwise it falls through to "Unknown
        // error". SHOW_FAILED_AD_NOT_READY and SHOW_FAILED_AD_NOT_IS_READY are separate codes with
        // separate texts.
        switch (errorCode) {
            case SHOW_FAILED_AD_IS_SHOWING:
                return "show failed current ad is showing";
            case SHOW_FAILED_AD_NOT_READY:
                return "show failed ad not ready";
            case SHOW_FAILED_AD_NOT_IS_READY:
                return "show failed ad not is ready";
            case SHOW_FAILED_INTERNAL_ERROR:
                return "show failed unknown error occurred";
            case SHOW_FAILED_NETWORK_UNREACHABLE:
                return "show failed network unreachable";
            case SHOW_FAILED_MISSING_ACTIVITY:
                return "show failed activity not found or already destroyed";
            case SHOW_FAILED_AD_INVALID:
                return "show failed ad invalid";
            case SHOW_FAILED_RENDER_FAIL:
                return "show failed render fail";
            case SHOW_FAILED_SDK_NOT_INITIALIZED:
                return "show failed sdk not initialized";
            case SHOW_FAILED_DISPLAY_FAILED:
                return "show failed display failed";
            case SHOW_FAILED_MISS_NATIVE_VIEW:
                return "show failed miss ad view for native";
            case CODE_WEBVIEW_RECEIVED_ERROR:
                return "show failed received error";
            case CODE_RENDER_PROCESS_GONE:
                return "show failed render process gone error";
            case CODE_LOAD_WEBVIEW_TIMEOUT:
                return "show failed load webview timeout error";
            case CODE_WEBVIEW_RENDER_FAIL:
                return "show failed webview render error";
            case CODE_WEBVIEW_UNLOAD:
                return "show failed webview unload error";

            case INIT_FAILED_INVALID_CONFIGURATION:
                return "app key is empty";
            case INIT_FAILED_INTERNAL_ERROR:
                return "init unknown error occurred";
            case LOAD_FAILED_EMPTY_UNIT_ID:
                return "load failed unitId is empty";
            case LOAD_FAILED_SDK_NOT_INITIALIZED:
                return "load failed SDK not initialized";
            case LOAD_FAILED_IS_LOADING:
                return "load failed Ad is already loading";
            case LOAD_FAILED_BID_TOKEN_EMPTY:
                return "load failed bid token is empty";
            case LOAD_FAILED_TIME_OUT:
                return "load failed time out";
            case LOAD_FAILED_NO_FILL:
                return "load failed no ad fill";
            case LOAD_FAILED_INTERNAL_ERROR:
                return "load failed unknown error occurred";
            case LOAD_FAILED_PLACEMENT_NOT_FOUND:
                return "load failed placement not found or inactive";
            case LOAD_FAILED_NETWORK_ERROR:
                return "load failed network error";
            case LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION:
                return "load failed: current frequent request exceptions";
            case LOAD_FAILED_BLACK_DEVICE:
                return "load failed: black device";
            case LOAD_FAILED_COMPONENT_TIME_OUT:
                return "load failed: component time out";
            case LOAD_FAILED_NOT_TRACK_STATUS:
                return "load failed: user set doNotTrack";
            case LOAD_FAILED_TOO_MANY_TASKS:
                return "load failed: Too many tasks, reduce concurrency";
            default:
                return "Unknown error";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getInternalMessage() {
        return internalMessage;
    }

    @Override
    public String toString() {
        // The message is wrapped in single quotes and the internal message is not, so an empty
        // internal message shows as "internalMessage=}".
        return "ComponentError{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", internalMessage=" + internalMessage +
                '}';
    }
}
