/*
 * Holds a lift call's state as mapped by Gson. The outer record pairs an id with an optional
 * tracking-service state, a state model and a current-call model. The nested state model keeps the
 * call, floor, direction, motion and door values, plus predicates that combine them. Enum
 * constants map from the wire strings in their SerializedName annotations, so call states arrive
 * as the digit strings "0" to "9".
 */
package com.jalveria.ito.core.data.entities

import com.google.gson.annotations.SerializedName
import com.jalveria.ito.core.elevator.LiftStateTrackingService

/**
 * The id defaults to 1 and every other part defaults to null, so a bare LiftCall() carries no lift
 * state.
 */
data class LiftCall(val id:Int = 1,val state: LiftStateTrackingService.LiftState? = null,val stateModel: LiftStateModel? = null, val model: CurrentLiftCallModel? = null) {

    data class LiftStateModel (
            var callState: CallState?,
            var currentFloor:Int,
            var currentFloorMark: String,
            var movingDirection: MovingDirection?,
            var movingState: MovingState?,
            var doorState: DoorState?,
            var currentProgress: Int,
            var totalFloorCount:Int,

            var assignedDoor: String?,

            val sourceFloorMark: String? = null,

            val destinationFloorMark: String? = null,

            val liftGroupDescription: String? = null
    ) {

        fun doorIsOpen(): Boolean = DoorState.OPEN == doorState

        private fun isLiftCallsServed(): Boolean = CallState.BEING_SERVED == callState

        fun liftArrivedAtFinalDestination(): Boolean = CallState.SERVED == callState

        /**
         * This compares the marks as strings, so a null sourceFloorMark never matches the non-null
         * currentFloorMark and the result is false.
         */
        private fun isStartingFloor(): Boolean = currentFloorMark == sourceFloorMark

        /**
         * This is true only when all three checks hold: the door is OPEN, the call is
         * BEING_SERVED, and the current mark equals the source mark. For example, a SERVED call
         * with the door open at the source floor gives false.
         */
        fun elevatorIsAtUserFloorAndDoorIsOpen(): Boolean = doorIsOpen() && isLiftCallsServed() && isStartingFloor()

        fun elevatorIsMoving(): Boolean = MovingState.MOVING == movingState

        /**
         * Of these states, only BEING_SERVED and SERVED are tested by the predicates above.
         */
        enum class CallState {
            @SerializedName("0")
            ACKNOWLEDGED,
            @SerializedName("1")
            REGISTERED,
            @SerializedName("2")
            ASSIGNED,
            @SerializedName("3")
            BEING_FIXED,
            @SerializedName("4")
            FIXED,
            @SerializedName("5")
            BEING_SERVED,
            @SerializedName("6")
            SERVED_SOON,
            @SerializedName("7")
            SERVED,
            @SerializedName("8")
            CANCELED,
            @SerializedName("9")
            REASSIGNED
        }
        enum class MovingDirection {
            @SerializedName("down")
            DOWN,
            @SerializedName("none")
            NONE,
            @SerializedName("up")
            UP
        }
        enum class MovingState {
            @SerializedName("moving")
            MOVING,
            @SerializedName("standing")
            STANDING
        }
        /**
         * doorIsOpen matches only OPEN, so OPENING and CLOSING both count as not open.
         */
        enum class DoorState {
            @SerializedName("opening")
            OPENING,
            @SerializedName("open")
            OPEN,
            @SerializedName("closing")
            CLOSING,
            @SerializedName("closed")
            CLOSED
        }
    }
}
