package com.telnolor.kone.residential.utilities.helper;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.n;

import okhttp3.e0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileDownloader {
   @Nullable
   public final Object download(@NotNull n<? super Integer> progress, @NotNull e0 response, @NotNull File targetFile, @NotNull Function3<? super Long, ? super Long, ? super Continuation<? super Unit>, ? extends Object> publishProgress, @NotNull Continuation<? super Unit> uncompletedCompanion) {
      throw null;
   }
}
