package app.ble.repository.accesslog.entity;

import cz.ixnenia.android.ble_reliable.facade.dto.State;
import cz.ixnenia.android.ble_reliable.shared.repository.access_log.dto.OpeningType;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class AccessLog {
  public long accessLogId;

  public String mac;

  public String deviceName;

  public Date scannedTime;

  @Nullable
  public Date connectionTime;

  public Date startOpeningTime;

  public Date endOpeningTime;

  public boolean success;

  public State state;

  public OpeningType openingType;
}
