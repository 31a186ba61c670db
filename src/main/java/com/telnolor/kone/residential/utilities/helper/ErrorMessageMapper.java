/*
 * Chooses the string resource id of a user-facing message for a failure, after passing the
 * exception to Logger.debug. Checks run top to bottom and the first matching type wins, so a null
 * exception matches none and gets the unknown-error message.
 */
package com.telnolor.kone.residential.utilities.helper;

import androidx.annotation.StringRes;

import com.telnolor.kone.residential.R;
import com.jalveria.ito.core.network.exception.InputValidationException;
import com.jalveria.ito.core.network.exception.MaintenanceModeException;
import com.jalveria.ito.core.network.exception.ParseWebserviceException;

import java.io.IOException;
import java.net.UnknownHostException;

import logging.core.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorMessageMapper {
   @NotNull
   public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

   private ErrorMessageMapper() {
   }

   @StringRes
   public static int toErrorMessageRes(@Nullable Exception exception) {
      Logger.debug(exception);
      int messageRes;
      if (exception instanceof IllegalArgumentException) {
         messageRes = R.string.general_technicalIssues_errorMessage;
      } else if (exception instanceof ParseWebserviceException) {
         messageRes = R.string.general_webserver_format_ErrorMessage;
      } else if (exception instanceof InputValidationException) {
         messageRes = R.string.input_validation_error_general;
      } else if (exception instanceof MaintenanceModeException) {
         messageRes = R.string.maintenance_mode_error_general;
      } else if (exception instanceof UnknownHostException) {
         messageRes = R.string.general_noPhoneConnection_ErrorMessage;
      } else if (exception instanceof IOException) {
         messageRes = R.string.general_networkConnection_errorMessage;
      } else {
         messageRes = R.string.general_unknownError_errorMessage;
      }

      return messageRes;
   }
}
