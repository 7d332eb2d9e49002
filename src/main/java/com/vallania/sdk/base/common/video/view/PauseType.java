/*
 * Only Normal exists; AdVideoView keeps the chosen value in its pauseType field.
 */
package com.vallania.sdk.base.common.video.view;

/**
 * Why a video was paused; a normal pause resumes when asked.
 */
public enum PauseType {
    Normal
}
