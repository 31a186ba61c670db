// Stand-in for the PortSIP VoIP SDK (com.portsip), which is not served and talks to a SIP server:
// the constants and the audio-device type the app uses. See PortSipSdk.kt.
package com.portsip;

public class PortSipEnumDefine {
    public static final int ENUM_TRANSPORT_UDP = 0;
    public static final int ENUM_TRANSPORT_TLS = 1;
    public static final int ENUM_TRANSPORT_TCP = 2;

    public static final int ENUM_LOG_LEVEL_NONE = -1;

    public static final int ENUM_DTMF_MOTHOD_RFC2833 = 0;
    public static final int ENUM_DTMF_MOTHOD_INFO = 1;

    public static final int ENUM_DIRECTION_NONE = 0;
    public static final int ENUM_DIRECTION_SEND = 1;
    public static final int ENUM_DIRECTION_RECV = 2;
    public static final int ENUM_DIRECTION_SEND_RECV = 3;

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }
}
