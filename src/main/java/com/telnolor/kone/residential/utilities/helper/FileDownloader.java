/*
 * Declares a coroutine-style download method taking a progress channel, an OkHttp response body, a
 * target file and a progress callback that receives two Long values, with the Kotlin continuation
 * passed last.
 */
package com.telnolor.kone.residential.utilities.helper;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.SendChannel;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileDownloader {
   @Nullable
   public final Object download(@NotNull SendChannel<? super Integer> progress, @NotNull ResponseBody response, @NotNull File targetFile, @NotNull Function3<? super Long, ? super Long, ? super Continuation<? super Unit>, ? extends Object> publishProgress, @NotNull Continuation<? super Unit> uncompletedCompanion) {
      throw null;
   }
}
