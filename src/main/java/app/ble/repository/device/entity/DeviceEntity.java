package app.ble.repository.device.entity;

/** A row of the `device` table: a door reader seen and saved by GET_INFO. */
public final class DeviceEntity {
  public String address;
  public String name;
  public String version;
  public short counter;
  public boolean activated;
  public String location;
  public boolean show;
  public int minRssi;
  public int maxRssi;
  public boolean dynamicRssiThreshold;
  public int rssiThreashold;
}
