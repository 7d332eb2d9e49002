package webui;

/**
 * What a page hands its web view.
 */
public class WebPayload {
}
