/*
 * Releases an arbitrary resource object by its type: AutoCloseable is closed, ExecutorService is
 * shut down and awaited, TypedArray is recycled, and MediaMetadataRetriever and MediaDrm are
 * released. Any other object causes an IllegalArgumentException.
 */
package jp.co.bravoro.alligatorxx.helper;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser {

    public static void closeResource(Object resource) throws Exception {
        // AutoCloseable is tested first, so the later branches run only for objects that do not
        // implement it.
        if (resource instanceof AutoCloseable) {
            ((AutoCloseable) resource).close();
        } else if (resource instanceof ExecutorService) {
            shutdownExecutor((ExecutorService) resource);
        } else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        } else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        } else {
            unsupportedType(resource);
        }
    }

    public static void shutdownExecutor(ExecutorService executor) {
        // The shared common pool is never shut down.
        if (executor == ForkJoinPool.commonPool()) return;

        boolean isDone = executor.isTerminated();
        if (isDone) return;

        executor.shutdown();
        boolean isInterrupted = false;
        while (!isDone) {
            try {
                // The loop waits in day-long slices until the executor terminates. On the first
                // interrupt it calls shutdownNow once and then keeps waiting.
                isDone = executor.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!isInterrupted) {
                    executor.shutdownNow();
                    isInterrupted = true;
                }
            }
        }
        // The interrupt flag swallowed by the catch is restored for the caller.
        if (isInterrupted) Thread.currentThread().interrupt();
    }

    public static void unsupportedType(Object resource) {
        // Also reached for null, since null fails every instanceof test.
        throw new IllegalArgumentException();
    }
}
