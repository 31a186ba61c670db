package app.ble.repository.accesslog.dto;

import cz.ixnenia.android.ble_reliable.facade.dto.State;

import java.util.Date;

public final class AccessLogSummary {
  public long accessLogId;

  public Date time;

  public State state;
}
