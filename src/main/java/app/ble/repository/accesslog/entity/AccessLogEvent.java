package app.ble.repository.accesslog.entity;

import cz.ixnenia.android.ble_reliable.facade.dto.State;

import java.util.Date;

public final class AccessLogEvent {
  public long accessLogEventId;

  public long accessLogId;

  public Date time;

  public State state;
}
