/*
 * Feedback UI events: ShowSelectionDialog lists its options and hands the chosen index and parent
 * back through callback.
 */
package com.telnolor.kone.residential.ui.feedback

sealed class FeedbackEvent {

    data class ShowSelectionDialog<E>(
            val title: String,
            val options: List<String>,
            val parent: E,
            val callback : (position: Int, parent: E) -> Unit): FeedbackEvent() {
    }
}
