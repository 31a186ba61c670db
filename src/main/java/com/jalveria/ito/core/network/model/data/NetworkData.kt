/*
 * Holds an immutable, nested model of one account: its account settings, app settings and a list
 * of locations. Each location contains permissions, and each permission groups its own doors, lift
 * groups, users, bulletins, visit details and numeric limits. Nearly every field is nullable, so
 * any section can be absent. Code that reads the model has to handle null at each level. The few
 * non-null fields are the values that must be present to build an instance at all.
 */
package com.jalveria.ito.core.network.model.data

/**
 * All three top-level sections are nullable, and a null locations value is a different state from
 * an empty list. Data-class equality compares the nested lists element by element.
 */
data class NetworkData(
    val accountSettings: AccountSettings?,
    val appSettings: AppSettings?,
    val locations: List<Location>?
) {
    data class AccountSettings(
        val email: String?,
        val name: String?,
        val phone: Phone?,
        val username: String?,
        val walkingSpeed: String?
    )

    /**
     * Phone is shared by AccountSettings, Location.FacilityManager and Visit.Nameplate.AudioCall,
     * so a change here affects all three.
     */
    data class Phone(
        val countryCode: String?,
        val number: String?
    )

    /**
     * Each flag is a nullable Boolean and so has three states: true, false or null. No default is
     * applied here when a value is missing.
     */
    data class AppSettings(
        val bulletinNotificationsDisabledByUser: Boolean?,
        val help: Help?,
        val smartphoneKeyDisabledByUser: Boolean?,
        val videoCallDisabledByUser: Boolean?,
        val liftCallNotificationDisabledByUser: Boolean?,
        val udpActivated: Boolean?
    )

    data class Help(
        val country: String?,
        val language: String?
    )

    /**
     * name is the only non-null property of Location, so building one needs a name even when every
     * other field is null.
     */
    data class Location(
        val address: Address?,
        val facilityManager: FacilityManager?,
        val kenNumber: String?,
        val name: String,
        val permissions: List<Permission>?,
        val timeZone: String?,
        val bulletinFeatureEnabled: Boolean?
    ) {
        data class Address(
            val city: String?,
            val postalCode: String?,
            val street: String?,
            val country: String?
        )

        data class FacilityManager(
            val email: String?,
            val name: String?,
            val phone: Phone?,
            val title: String?
        )

        /**
         * id is the only required field of a permission. Every other section, from doors to visit
         * data, may be null.
         */
        data class Permission(
            val access: Access?,
            val alexaSettings: AlexaSettings?,
            val bulletins: List<Bulletin>?,
            val facility: Facility?,
            val id: String,
            val liftGroups: List<LiftGroup>?,
            val limits: Limits?,
            val facilityAdmin: Boolean?,
            val settings: PermissionSettings?,
            val managedUser: Boolean?,
            val users: List<User>?,
            val visit: Visit?
        ) {
            data class Access(
                val autoLiftCallDisabledByUser: Boolean?,
                val doors: List<Door>?
            ) {
                /**
                 * The key and device fields (publicKey, publicKeyId, securityMode, serialNo,
                 * twoNLocationId) are non-null, while authId, location and the flags may be
                 * missing. User.Door is a separate type that holds only id and name.
                 */
                data class Door(
                    val authId: String?,
                    val autoLiftCall: Boolean?,
                    val description: String,
                    val disabledByUser: Boolean?,
                    val id: String,
                    val location: LocationX?,
                    val publicKey: String,
                    val publicKeyId: String,
                    val securityMode: String,
                    val serialNo: String,
                    val twoNLocationId: String
                ) {
                    /**
                     * Latitude and longitude are nullable independently, so one coordinate can be
                     * present without the other.
                     */
                    data class LocationX(
                        val latitude: Double?,
                        val longitude: Double?
                    )
                }
            }

            data class AlexaSettings(
                val devices: List<AlexaDevice>?
            ) {
                data class AlexaDevice(
                    val id: String?,
                    val buildingId: String?,
                    val description: String?,
                    val sourceFloor: String?
                )
            }

            data class Bulletin(
                val body: String?,
                val id: String?,
                val read: Boolean?,
                val sender: String?,
                val title: String?,
                val validity: Validity?
            ) {
                /**
                 * This Validity stores its bounds as Long values plus a time zone.
                 * KeyCode.Validity uses Date objects instead, and nothing here checks that from is
                 * not after to.
                 */
                data class Validity(
                    val from: Long,
                    val to: Long,
                    val timeZone: String
                )
            }

            data class Facility(
                val homeFloor: String?,
                val number: String?,
                val siteBlock: String?,
                val type: String?,
                val availableFloors: List<String>?
            )

            /**
             * floors and favourite are non-null, but favouriteCalls may be null. No rule links a
             * favourite call's source or destination to the floors list.
             */
            data class LiftGroup(
                val favouriteCalls: List<FavouriteCall>?,
                val floors: List<String>,
                val id: String,
                val name: String,
                val favourite: Boolean
            ) {
                /**
                 * Nothing here keeps position unique or ordered, so callers that sort favourite
                 * calls rely on the values as given.
                 */
                data class FavouriteCall(
                    val destination: String,
                    val direction: String,
                    val position: Int,
                    val source: String
                )
            }

            /**
             * Limits is a plain class rather than a data class. Two instances with the same values
             * are therefore not equal, and it has no copy, componentN or value-based toString.
             */
            class Limits(
                val digitalKey: Int?,
                val rfidTag: Int?,
                val users: Int?,
                val videoCall: Int?,
                val user: Int?,
                val nameplate: Int?,
                val keyCode: Int?,
                val voiceCall: Int?
            )

            data class PermissionSettings(
                val autoLiftForIntercom: Boolean?,
                val missedCallPicture: Boolean?,
                val autoLiftForAccess: Boolean?,
                val smartphoneKey: Boolean?
            )

            /**
             * This User belongs to a permission and is distinct from Visit.Nameplate.User, which
             * only has id and name.
             */
            data class User(
                val admin: Boolean?,
                val doors: List<Door>?,
                val email: String?,
                val id: String?,
                val keyCode: KeyCode?,
                val keyTags: List<KeyTag>?,
                val mainUser: Boolean?,
                val name: String?,
                val nameplate: Boolean?,
                val status: String?
            ) {
                data class Door(
                    val id: String?,
                    val name: String?
                )

                data class KeyCode(
                    val code: String?,
                    val shared: String?,
                    val validity: Validity
                ) {
                    /**
                     * from and to are required Date values. Nothing here checks their order or
                     * that they form a valid range.
                     */
                    data class Validity(
                        val from: Date,
                        val to: Date,
                        val timeZone: String
                    ) {
                        /**
                         * day, month and year are plain Ints with no range check, so a value such
                         * as month 13 is accepted. Only id may be null.
                         */
                        data class Date(
                            val day: Int,
                            val id: Int?,
                            val month: Int,
                            val year: Int
                        )
                    }
                }

                data class KeyTag(
                    val name: String?,
                    val serial: String?
                )
            }

            data class Visit(
                val autoLiftCallDisabledByUser: Boolean?,
                val intercoms: List<Intercom>?,
                val missedCallPicture: Boolean?,
                val nameplates: List<Nameplate>?,
                val sipAccounts: List<SipAccount>?,
                val nameplatesEditable: Boolean?
            ) {
                data class Intercom(
                    val autoLiftCall: Boolean?,
                    val dtmfCode: String,
                    val id: String,
                    val name: String,
                    val sipNumber: String
                )

                /**
                 * id is the only required field of a nameplate. Its users list uses the nested
                 * two-field User type below, not Permission.User.
                 */
                data class Nameplate(
                    val id: String,
                    val name: String?,
                    val displayName: String?,
                    val shortcutNumber: String?,
                    val namePrefix: String?,
                    val audioCall: AudioCall?,
                    val users: List<User>?
                ) {
                    data class User(
                        val id: String?,
                        val name: String?
                    )

                    data class AudioCall(
                        val description: String?,
                        val phone: com.jalveria.ito.core.network.model.data.NetworkData.Phone?,
                        val type: String?
                    )
                }

                /**
                 * Every field of a SIP account is non-null. proxyPort is an Int with no range
                 * check, so it can hold values outside the valid port range.
                 */
                data class SipAccount(
                    val name: String,
                    val password: String,
                    val proxyHost: String,
                    val proxyPort: Int
                )
            }
        }
    }
}
