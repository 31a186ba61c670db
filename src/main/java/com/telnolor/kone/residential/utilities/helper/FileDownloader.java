package com.telnolor.kone.residential.utilities.helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.SendChannel;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Writes the body of a download response into a file, reporting the percentage done to [progress] and the
 * bytes read / total to [publishProgress] after each chunk.
 */
public final class FileDownloader {
   @Nullable
   public final Object download(@NotNull SendChannel<? super Integer> progress, @NotNull ResponseBody response, @NotNull File targetFile, @NotNull Function3<? super Long, ? super Long, ? super Continuation<? super Unit>, ? extends Object> publishProgress, @NotNull Continuation<? super Unit> uncompletedCompanion) {
      final long total = response.contentLength();
      long read = 0L;
      final byte[] buffer = new byte[8 * 1024];
      try (InputStream input = response.byteStream(); OutputStream output = new FileOutputStream(targetFile)) {
         int count;
         while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
            read += count;
            final long bytesRead = read;
            if (total > 0L) {
               BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                       (scope, continuation) -> progress.send((int) (bytesRead * 100L / total), continuation));
            }
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> publishProgress.invoke(bytesRead, total, continuation));
         }
         output.flush();
      } catch (IOException e) {
         throw new RuntimeException(e);
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         throw new RuntimeException(e);
      }
      return Unit.INSTANCE;
   }
}
