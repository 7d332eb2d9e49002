// Stand-in for com.bumptech.glide.load.data.i (Glide, R8 name of its rewinders): wraps a stream (c) or a file descriptor so a decode can start again from its beginning (d).
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.io.InputStream;

import decoding.RewindableStream;
import pools.BytePool;

public final class i {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final InputStream c;
    private final ParcelFileDescriptor descriptor;

    /** Buffers the stream with the pool and marks its start. */
    public i(InputStream stream, BytePool pool) {
        RewindableStream rewindable = new RewindableStream(stream, pool);
        rewindable.mark(MARK_LIMIT);
        this.c = rewindable;
        this.descriptor = null;
    }

    public i(ParcelFileDescriptor descriptor) {
        this.c = null;
        this.descriptor = descriptor;
    }

    /** Seeks the file descriptor back to its start and returns it. */
    public ParcelFileDescriptor d() throws IOException {
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return descriptor;
    }
}
