/*
 * Models a feedback form as immutable nested data classes: categories with a selection tree, a
 * comment field, sentiment choices, settings checkboxes and plain labels. Only the top-level label
 * is required, so code reading a form must handle each missing section.
 */
package com.telnolor.kone.residential.ui.feedback

/**
 * Data class that defines the structure of the feedback form.
 */
data class FeedbackFormDefinition(
    val categories: Categories?,
    val comment: Comment?,
    val detailsLink: DetailsLink?,
    val information: Information?,
    val label: String,
    val language: String?,
    val sentiment: Sentiment?,
    val settings: Settings?,
    val successMessage: SuccessMessage?,
    val version: String?
) {
    data class Categories(
        val id: String,
        val label: String,
        val selectAction: SelectAction,
        val selection: Selection?
    )

    /**
     * Only the limit is stored here; nothing in this class checks comment length against it.
     */
    data class Comment(
        val id: String,
        val label: String,
        val maxCharacters: Int
    )

    data class DetailsLink(
        val label: String?
    )

    data class Information(
        val label: String?
    )

    data class Sentiment(
        val choices: List<Choice>?,
        val id: String,
        val label: String
    )

    data class Settings(
        val checkboxes: List<Checkboxe>?,
        val label: String
    )

    /**
     * An option may hold its own Selection, which nests further Options, so category choices can
     * go several levels deep.
     */
    data class Option(
        val label: String,
        val selection: Selection?,
        val value: String
    )

    /**
     * The options list is non-null but may be empty.
     */
    data class Selection(
        val label: String,
        val options: List<Option>
    )

    data class SuccessMessage(
        val label: String?
    )

    data class SelectAction(
        val label: String?
    )

    data class Choice(
        val label: String,
        val value: String
    )

    data class Checkboxe(
        val id: String,
        val label: String
    )
}
