package app.ble.repository.converter;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class DateConverter {
  @Nullable
  public final Long toTimestamp(@Nullable final Date value) {
    return value == null ? null : value.getTime();
  }
}
