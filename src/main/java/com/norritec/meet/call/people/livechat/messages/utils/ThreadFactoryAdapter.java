/*
 * Lets one ThreadFactory class serve three executors by delegating thread creation, by kind, to a
 * static newWorkerThread method.
 */
package com.norritec.meet.call.people.livechat.messages.utils;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryAdapter implements ThreadFactory {
    public final int kind;

    public ThreadFactoryAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kind 0 uses ActiveUserManager, kind 1 uses ActiveUsersListLoader, and any other value
        // uses UserProfileCacheHelper.
        switch (this.kind) {
            case 0: {
                return ActiveUserManager.newWorkerThread(runnable);
            }
            case 1: {
                return ActiveUsersListLoader.newWorkerThread(runnable);
            }
            default: {
                return UserProfileCacheHelper.newWorkerThread(runnable);
            }
        }
    }
}
