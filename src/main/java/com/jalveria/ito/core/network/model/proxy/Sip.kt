/*
 * Holds SIP and STUN connection settings, which Gson maps from snake_case JSON keys onto nullable
 * properties. Every property carries @Expose, so it is still read and written when Gson is built
 * with excludeFieldsWithoutExposeAnnotation.
 */
package com.jalveria.ito.core.network.model.proxy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, which gives the class a no-argument constructor. A JSON key
 * that is missing leaves its property null, so callers must null-check ports and credentials
 * before using them.
 */
data class Sip (

    @Expose
    @SerializedName("sip_name")
         var sipName: String?               = null,
    @Expose
    @SerializedName("sip_password")
         var sipPassword: String?           = null,
    @Expose
    @SerializedName("sip_address")
         var sipAddress: String?            = null,
    @Expose
    @SerializedName("sip_port")
         var sipPort: Int?                  = null,
    @Expose
    @SerializedName("stun_address")
         var stunAddress: String?           = null,
    @Expose
    @SerializedName("stun_port")
         var stunPort: Int?                 = null,
    @Expose
    @SerializedName("stun_refresh_rate")
         var stunRefreshRate: Int?          = null,
    @Expose
    @SerializedName("sip_hash")
         var sipHash: String?               = null,
    @Expose
    @SerializedName("sip_device_type")
         var sipDeviceType: String?         = null,

         )
