package app.ble.repository.device.entity;

/** A row of the `location` table: a location's key id, the reader's public key and the user's auth id. */
public final class LocationEntity {
  public String location;
  public byte[] keyId;
  public byte[] pubKey;
  public byte[] authId;
}
