package app.ble.repository.converter;

public final class OpeningTypeConverter {
}
